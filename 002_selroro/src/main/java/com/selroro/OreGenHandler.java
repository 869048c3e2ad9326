/*
 * Adds one ore feature per configured ore to the UNDERGROUND_ORES step of each biome, in the ADD
 * phase only and only where biome.m_203656_(BiomeTags.f_215817_) holds. modify reads each of eight
 * ores' global settings from SelroRo and passes them to processOre, which lays any per-biome
 * values from BiomeOreOverrides over them and drops disabled ores. addOre then builds the ore
 * configuration, its placement list and the placed feature. The record has no state; INSTANCE is a
 * shared instance, and codec hands back the codec held by SelroRoMod.
 */
package com.selroro;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;

public record OreGenHandler() implements BiomeModifier {

    public static final OreGenHandler INSTANCE = new OreGenHandler();

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // modify is called once per phase; features are added only in ADD, so every other phase
        // returns before the builder is touched.
        if (phase != Phase.ADD) return;
        // Biomes without the f_215817_ tag get no ores from this modifier.
        if (!biome.m_203656_(BiomeTags.f_215817_)) return;

        // String form of the key's m_135782_ value, matched against the top-level JSON keys; it is
        // null when the holder has no key, and then processOre skips the override lookup.
        String biomeId = biome.m_203543_()
                .map(ResourceKey::m_135782_)
                .map(Object::toString)
                .orElse(null);

        // When this setting is off, the JSON file is never read and every ore uses its global
        // values only.
        boolean perBiomeEnabled = SelroRo.USE_PER_BIOME_OVERRIDES.get();
        if (perBiomeEnabled) {
            // Loading once here means the eight later get calls find the cached map.
            BiomeOreOverrides.load();
        }

        // Each call passes the ore name used as the JSON key and the block to place; the order of
        // the calls is the order in which features are added to the step.
        processOre(builder, biomeId, perBiomeEnabled, "coal", Blocks.f_49997_,
                SelroRo.COAL_ENABLED.get(),
                SelroRo.COAL_VEIN_SIZE.get(),
                SelroRo.COAL_COUNT.get(),
                SelroRo.COAL_MIN_Y.get(),
                SelroRo.COAL_MAX_Y.get());

        processOre(builder, biomeId, perBiomeEnabled, "iron", Blocks.f_49996_,
                SelroRo.IRON_ENABLED.get(),
                SelroRo.IRON_VEIN_SIZE.get(),
                SelroRo.IRON_COUNT.get(),
                SelroRo.IRON_MIN_Y.get(),
                SelroRo.IRON_MAX_Y.get());

        processOre(builder, biomeId, perBiomeEnabled, "copper", Blocks.f_152505_,
                SelroRo.COPPER_ENABLED.get(),
                SelroRo.COPPER_VEIN_SIZE.get(),
                SelroRo.COPPER_COUNT.get(),
                SelroRo.COPPER_MIN_Y.get(),
                SelroRo.COPPER_MAX_Y.get());

        processOre(builder, biomeId, perBiomeEnabled, "gold", Blocks.f_49995_,
                SelroRo.GOLD_ENABLED.get(),
                SelroRo.GOLD_VEIN_SIZE.get(),
                SelroRo.GOLD_COUNT.get(),
                SelroRo.GOLD_MIN_Y.get(),
                SelroRo.GOLD_MAX_Y.get());

        processOre(builder, biomeId, perBiomeEnabled, "redstone", Blocks.f_50173_,
                SelroRo.REDSTONE_ENABLED.get(),
                SelroRo.REDSTONE_VEIN_SIZE.get(),
                SelroRo.REDSTONE_COUNT.get(),
                SelroRo.REDSTONE_MIN_Y.get(),
                SelroRo.REDSTONE_MAX_Y.get());

        processOre(builder, biomeId, perBiomeEnabled, "lapis", Blocks.f_50059_,
                SelroRo.LAPIS_ENABLED.get(),
                SelroRo.LAPIS_VEIN_SIZE.get(),
                SelroRo.LAPIS_COUNT.get(),
                SelroRo.LAPIS_MIN_Y.get(),
                SelroRo.LAPIS_MAX_Y.get());

        processOre(builder, biomeId, perBiomeEnabled, "diamond", Blocks.f_50089_,
                SelroRo.DIAMOND_ENABLED.get(),
                SelroRo.DIAMOND_VEIN_SIZE.get(),
                SelroRo.DIAMOND_COUNT.get(),
                SelroRo.DIAMOND_MIN_Y.get(),
                SelroRo.DIAMOND_MAX_Y.get());

        processOre(builder, biomeId, perBiomeEnabled, "emerald", Blocks.f_50264_,
                SelroRo.EMERALD_ENABLED.get(),
                SelroRo.EMERALD_VEIN_SIZE.get(),
                SelroRo.EMERALD_COUNT.get(),
                SelroRo.EMERALD_MIN_Y.get(),
                SelroRo.EMERALD_MAX_Y.get());
    }

    /**
     * Starts from the global values, replaces each field that the override sets, then adds a
     * feature unless the result is disabled. Example: with global gold vein size 9 and count 4, an
     * override { "vein_size": 20 } gives vein size 20 and count 4, with the Y range unchanged; {
     * "enabled": false } returns without adding anything, and "enabled": true turns on an ore that
     * is off globally.
     */
    private void processOre(ModifiableBiomeInfo.BiomeInfo.Builder builder, String biomeId, boolean perBiomeEnabled,
                            String oreName, Block oreBlock,
                            boolean globalEnabled, int globalVeinSize, int globalCount,
                            int globalMinY, int globalMaxY) {

        boolean enabled = globalEnabled;
        int veinSize = globalVeinSize;
        int count = globalCount;
        int minY = globalMinY;
        int maxY = globalMaxY;

        // A null biomeId skips the lookup, so such a biome always gets the global values.
        if (perBiomeEnabled && biomeId != null) {
            BiomeOreOverrides.OreOverride override = BiomeOreOverrides.get(biomeId, oreName);
            if (override != null) {
                if (override.enabled != null) enabled = override.enabled;
                if (override.vein_size != null) veinSize = override.vein_size;
                if (override.count != null) count = override.count;
                if (override.min_y != null) minY = override.min_y;
                if (override.max_y != null) maxY = override.max_y;
            }
        }

        if (!enabled) return;
        addOre(builder, oreBlock, veinSize, count, minY, maxY);
    }

    private void addOre(ModifiableBiomeInfo.BiomeInfo.Builder builder, Block oreBlock, int veinSize, int count, int minY, int maxY) {
        // Each target pairs a block test with the state to place there: blocks in f_144266_ become
        // the ore block, and blocks in f_144267_ become its partner from getDeepslateVariant.
        TagMatchTest stoneTest = new TagMatchTest(BlockTags.f_144266_);
        TagMatchTest deepslateTest = new TagMatchTest(BlockTags.f_144267_);
        Block deepslateVariant = getDeepslateVariant(oreBlock);

        List<OreConfiguration.TargetBlockState> targets;
        // All eight blocks passed by modify have a partner, so the single-target branch is reached
        // only for other blocks.
        if (deepslateVariant != null) {
            targets = List.of(
                    OreConfiguration.m_161021_(stoneTest, oreBlock.m_49966_()),
                    OreConfiguration.m_161021_(deepslateTest, deepslateVariant.m_49966_())
            );
        } else {
            targets = List.of(OreConfiguration.m_161021_(stoneTest, oreBlock.m_49966_()));
        }

        // veinSize is passed through without any range check in this method.
        OreConfiguration config = new OreConfiguration(targets, veinSize);

        ConfiguredFeature<OreConfiguration, Feature<OreConfiguration>> feature = new ConfiguredFeature<>(Feature.f_65731_, config);

        // Applied in list order: count attempts, each one moved by InSquarePlacement, given a
        // height between the minY and maxY anchors, and then checked by BiomeFilter.
        List<PlacementModifier> placement = List.of(
                CountPlacement.m_191628_(count),
                InSquarePlacement.m_191715_(),
                HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(minY), VerticalAnchor.m_158922_(maxY)),
                BiomeFilter.m_191561_()
        );

        // Each call wraps newly built objects with Holder.m_205709_, so no two biomes share a
        // feature instance.
        builder.getGenerationSettings().m_255419_(
                GenerationStep.Decoration.UNDERGROUND_ORES,
                Holder.m_205709_(new PlacedFeature(Holder.m_205709_(feature), placement))
        );
    }

    /**
     * Maps each of the eight blocks that modify passes to the block placed on f_144267_ positions
     * and returns null for any other block; identity comparison works because both sides are the
     * shared static fields of Blocks.
     */
    private Block getDeepslateVariant(Block ore) {
        if (ore == Blocks.f_49997_) return Blocks.f_152469_;
        if (ore == Blocks.f_49996_) return Blocks.f_152468_;
        if (ore == Blocks.f_152505_) return Blocks.f_152506_;
        if (ore == Blocks.f_49995_) return Blocks.f_152467_;
        if (ore == Blocks.f_50173_) return Blocks.f_152473_;
        if (ore == Blocks.f_50059_) return Blocks.f_152472_;
        if (ore == Blocks.f_50089_) return Blocks.f_152474_;
        if (ore == Blocks.f_50264_) return Blocks.f_152479_;
        return null;
    }

    @Override
    public Codec<? extends BiomeModifier> codec() {
        // Returns the codec held by SelroRoMod.ORE_MODIFIER_CODEC, which the BiomeModifier
        // contract requires.
        return SelroRoMod.ORE_MODIFIER_CODEC.get();
    }
}
