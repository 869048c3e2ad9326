/*
 * Adds configurable ore veins to biomes as a Forge biome modifier. In the ADD phase, modify checks
 * the biome against a tag. For each of the eight ore entries whose enabled flag is set, it reads
 * vein size, count and Y bounds from SelroRo and passes them to addOre. addOre pairs the ore
 * block, and its counterpart from getDeepslateVariant when there is one, with replacement tests.
 * It wraps them in a configured and a placed feature and appends that to the biome's
 * underground-ore step. The record holds no state, and every setting comes from the config handles
 * at call time.
 */
package com.selroro;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.Holder;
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

/**
 * Handler de génération de filons de minerais personnalisé
 */
public record OreGenHandler() implements BiomeModifier {
    
    /**
     * The record has no components, so it carries no per-file settings and every copy behaves the
     * same; one shared object is enough.
     */
    public static final OreGenHandler INSTANCE = new OreGenHandler();
    
    /**
     * Runs for each biome and phase with that biome's mutable info; each enabled ore adds one
     * freshly built placed feature to this biome.
     */
    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // Other phases return at once, so the veins are added only in ADD and not again in later
        // phases.
        if (phase != Phase.ADD) return;
        
        // Vérifier que le biome fait partie de l'Overworld
        if (!biome.m_203656_(BiomeTags.f_215817_)) return;
        
        // ===== CHARBON =====
        if (SelroRo.COAL_ENABLED.get()) {
            // Config getters are read here, at modify time, so only values loaded before biome
            // modification takes effect count. With defaults, this call gets vein size 17, count
            // 20 and Y 0 to 192.
            addOre(builder, Blocks.f_49997_,
                SelroRo.COAL_VEIN_SIZE.get(),
                SelroRo.COAL_COUNT.get(),
                SelroRo.COAL_MIN_Y.get(),
                SelroRo.COAL_MAX_Y.get());
        }
        
        // ===== FER =====
        if (SelroRo.IRON_ENABLED.get()) {
            // Every block passed in these calls has an entry in getDeepslateVariant; a block
            // without one would get only the first replacement target.
            addOre(builder, Blocks.f_49996_,
                SelroRo.IRON_VEIN_SIZE.get(),
                SelroRo.IRON_COUNT.get(),
                SelroRo.IRON_MIN_Y.get(),
                SelroRo.IRON_MAX_Y.get());
        }
        
        // ===== CUIVRE =====
        if (SelroRo.COPPER_ENABLED.get()) {
            addOre(builder, Blocks.f_152505_,
                SelroRo.COPPER_VEIN_SIZE.get(),
                SelroRo.COPPER_COUNT.get(),
                SelroRo.COPPER_MIN_Y.get(),
                SelroRo.COPPER_MAX_Y.get());
        }
        
        // ===== OR =====
        if (SelroRo.GOLD_ENABLED.get()) {
            addOre(builder, Blocks.f_49995_,
                SelroRo.GOLD_VEIN_SIZE.get(),
                SelroRo.GOLD_COUNT.get(),
                SelroRo.GOLD_MIN_Y.get(),
                SelroRo.GOLD_MAX_Y.get());
        }
        
        // ===== REDSTONE =====
        if (SelroRo.REDSTONE_ENABLED.get()) {
            addOre(builder, Blocks.f_50173_,
                SelroRo.REDSTONE_VEIN_SIZE.get(),
                SelroRo.REDSTONE_COUNT.get(),
                SelroRo.REDSTONE_MIN_Y.get(),
                SelroRo.REDSTONE_MAX_Y.get());
        }
        
        // ===== LAPIS =====
        if (SelroRo.LAPIS_ENABLED.get()) {
            addOre(builder, Blocks.f_50059_,
                SelroRo.LAPIS_VEIN_SIZE.get(),
                SelroRo.LAPIS_COUNT.get(),
                SelroRo.LAPIS_MIN_Y.get(),
                SelroRo.LAPIS_MAX_Y.get());
        }
        
        // ===== DIAMANT =====
        if (SelroRo.DIAMOND_ENABLED.get()) {
            addOre(builder, Blocks.f_50089_,
                SelroRo.DIAMOND_VEIN_SIZE.get(),
                SelroRo.DIAMOND_COUNT.get(),
                SelroRo.DIAMOND_MIN_Y.get(),
                SelroRo.DIAMOND_MAX_Y.get());
        }
        
        // ===== ÉMERAUDE =====
        if (SelroRo.EMERALD_ENABLED.get()) {
            // This is the only ore whose max_y range reaches 480, and its default count of 100 is
            // far above the others.
            addOre(builder, Blocks.f_50264_,
                SelroRo.EMERALD_VEIN_SIZE.get(),
                SelroRo.EMERALD_COUNT.get(),
                SelroRo.EMERALD_MIN_Y.get(),
                SelroRo.EMERALD_MAX_Y.get());
        }
    }
    
    /**
     * Ajoute un filon personnalisé
     */
    private void addOre(
        ModifiableBiomeInfo.BiomeInfo.Builder builder,
        Block oreBlock,
        int veinSize,
        int countPerChunk,
        int minY,
        int maxY
    ) {
        // Cibles de remplacement (stone et deepslate)
        TagMatchTest stoneTest = new TagMatchTest(BlockTags.f_144266_);
        // Each target pairs one of these tests with the state placed where the test matches, so
        // the two tags decide which block each spot receives.
        TagMatchTest deepslateTest = new TagMatchTest(BlockTags.f_144267_);
        
        // Récupérer la variante deepslate si elle existe
        Block deepslateVariant = getDeepslateVariant(oreBlock);
        
        // When getDeepslateVariant returns null, the list keeps only the first pair, and blocks
        // that match only the second test are left unchanged by this vein.
        List<OreConfiguration.TargetBlockState> targets = deepslateVariant != null ? List.of(
            OreConfiguration.m_161021_(stoneTest, oreBlock.m_49966_()),
            OreConfiguration.m_161021_(deepslateTest, deepslateVariant.m_49966_())
        ) : List.of(
            OreConfiguration.m_161021_(stoneTest, oreBlock.m_49966_())
        );
        
        // Configuration du filon
        OreConfiguration oreConfig = new OreConfiguration(targets, veinSize);
        
        // Feature configurée
        ConfiguredFeature<OreConfiguration, Feature<OreConfiguration>> configuredFeature = 
            new ConfiguredFeature<>(Feature.f_65731_, oreConfig);
        
        // Placement modifiers (où et combien de fois)
        List<PlacementModifier> placements = List.of(
            CountPlacement.m_191628_(countPerChunk),    // Nombre par chunk
            InSquarePlacement.m_191715_(),              // Répartition aléatoire
            HeightRangePlacement.m_191680_(
                VerticalAnchor.m_158922_(minY),
                VerticalAnchor.m_158922_(maxY)
            ),
            BiomeFilter.m_191561_()                     // Filtre biome
        );
        
        // Placement modifiers apply in list order. CountPlacement yields countPerChunk positions,
        // and InSquarePlacement spreads each across the chunk. HeightRangePlacement then gives
        // each position a Y between the anchors built from minY and maxY. BiomeFilter drops
        // positions whose biome does not carry this feature. Example: coal defaults give 20 tries
        // per chunk between Y 0 and 192.
        PlacedFeature placedFeature = new PlacedFeature(
            Holder.m_205709_(configuredFeature),
            placements
        );
        
        // Ajouter aux réglages de génération du biome
        builder.getGenerationSettings().m_255419_(
            GenerationStep.Decoration.UNDERGROUND_ORES,
            Holder.m_205709_(placedFeature)
        );
    }
    
    /**
     * Maps the eight ore blocks used in modify to a second block by identity comparison; any other
     * block yields null, which addOre treats as no second target.
     */
    private Block getDeepslateVariant(Block oreBlock) {
        if (oreBlock == Blocks.f_49997_) return Blocks.f_152469_;
        if (oreBlock == Blocks.f_49996_) return Blocks.f_152468_;
        if (oreBlock == Blocks.f_152505_) return Blocks.f_152506_;
        if (oreBlock == Blocks.f_49995_) return Blocks.f_152467_;
        if (oreBlock == Blocks.f_50173_) return Blocks.f_152473_;
        if (oreBlock == Blocks.f_50059_) return Blocks.f_152472_;
        if (oreBlock == Blocks.f_50089_) return Blocks.f_152474_;
        if (oreBlock == Blocks.f_50264_) return Blocks.f_152479_;
        return null;
    }
    
    @Override
    public Codec<? extends BiomeModifier> codec() {
        // This is the codec registered as selroro:ore_modifier. The RegistryObject is filled
        // only once the deferred register has run, so calling this earlier is invalid.
        return SelroRoMod.ORE_MODIFIER_CODEC.get();
    }
}
