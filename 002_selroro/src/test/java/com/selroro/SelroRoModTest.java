/*
 * Starts the mod through the loader helper in a temporary game directory and checks the config
 * files it writes and the ore features its single biome modifier adds per biome. Besides the TOML
 * settings, the mod reads per-biome overrides from config/selroro/biome_overrides.json, which a
 * first start writes as an empty object. BiomeOreOverrides.invalidate() runs before each test so
 * that overrides read in an earlier test do not carry over. Posting a ServerStoppedEvent on the
 * game bus makes the overrides file be read again.
 */
package com.selroro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.fml.loading.LoaderStandIn;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SelroRoModTest {

    static final List<String> DEFAULTS = List.of(
        "UNDERGROUND_ORES minecraft:coal_ore in stone_ore_replaceables minecraft:deepslate_coal_ore in deepslate_ore_replaceables, vein 17, count 20, y 0..192",
        "UNDERGROUND_ORES minecraft:iron_ore in stone_ore_replaceables minecraft:deepslate_iron_ore in deepslate_ore_replaceables, vein 9, count 12, y -64..72",
        "UNDERGROUND_ORES minecraft:copper_ore in stone_ore_replaceables minecraft:deepslate_copper_ore in deepslate_ore_replaceables, vein 10, count 6, y -16..112",
        "UNDERGROUND_ORES minecraft:gold_ore in stone_ore_replaceables minecraft:deepslate_gold_ore in deepslate_ore_replaceables, vein 9, count 4, y -64..32",
        "UNDERGROUND_ORES minecraft:redstone_ore in stone_ore_replaceables minecraft:deepslate_redstone_ore in deepslate_ore_replaceables, vein 8, count 8, y -64..15",
        "UNDERGROUND_ORES minecraft:lapis_ore in stone_ore_replaceables minecraft:deepslate_lapis_ore in deepslate_ore_replaceables, vein 7, count 2, y -64..64",
        "UNDERGROUND_ORES minecraft:diamond_ore in stone_ore_replaceables minecraft:deepslate_diamond_ore in deepslate_ore_replaceables, vein 4, count 7, y -64..16",
        "UNDERGROUND_ORES minecraft:emerald_ore in stone_ore_replaceables minecraft:deepslate_emerald_ore in deepslate_ore_replaceables, vein 3, count 100, y -16..480");

    /**
     * Gold in the desert gets vein 15 and count 25 and keeps its Y range; diamond is disabled
     * there; no other biome or ore is named.
     */
    static final String DESERT_OVERRIDES =
        "{\"minecraft:desert\": {\"gold\": {\"vein_size\": 15, \"count\": 25}, \"diamond\": {\"enabled\": false}}}";

    @TempDir
    Path gameDir;

    @BeforeEach
    void forgetOverridesOfAnEarlierStart() {
        BiomeOreOverrides.invalidate();
    }

    /**
     * Paths are relative to the config dir, and folders are created as needed, so a file can exist
     * before the mod's first start.
     */
    private void write(String relativePath, String content) throws Exception {
        Path file = gameDir.resolve("config").resolve(relativePath);
        Files.createDirectories(file.getParent());
        Files.writeString(file, content);
    }

    @Test
    void firstStartWritesTheConfigFilesAndAddsEachOreToOverworldBiomesInAdd() throws Exception {
        List<BiomeModifier> modifiers = LoaderStandIn.start(gameDir, SelroRoMod.class);

        Path file = gameDir.resolve("config/selroro.toml");
        Config toml = new TomlParser().parse(Files.readString(file));
        assertTrue(toml.contains("general.use_per_biome_overrides"));
        for (String ore : List.of("coal", "iron", "copper", "gold", "redstone", "lapis", "diamond", "emerald")) {
            for (String key : List.of("enabled", "vein_size", "count_per_chunk", "min_y", "max_y")) {
                assertTrue(toml.contains("ores." + ore + "." + key), ore + "." + key);
            }
        }
        // With no overrides file present, the first start writes an empty JSON object and a readme
        // beside it.
        assertEquals("{}", Files.readString(gameDir.resolve("config/selroro/biome_overrides.json")));
        assertTrue(Files.exists(gameDir.resolve("config/selroro/README_biome_overrides.txt")));
        assertEquals(List.of(OreGenHandler.INSTANCE), modifiers);
        assertEquals(DEFAULTS, LoaderStandIn.features(modifiers, "minecraft:plains"));
        assertEquals(List.of(), LoaderStandIn.features(modifiers, "minecraft:nether_wastes"));
        for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) {
            if (phase == BiomeModifier.Phase.ADD) continue;
            ModifiableBiomeInfo.BiomeInfo.Builder builder = new ModifiableBiomeInfo.BiomeInfo.Builder();
            OreGenHandler.INSTANCE.modify(LoaderStandIn.biome("minecraft:plains"), phase, builder);
            assertEquals(List.of(), LoaderStandIn.describe(builder), phase.name());
        }

        // Setting the time to the epoch and starting again shows whether the file was rewritten:
        // ForgeConfigSpec.load saves only after correcting a value, so a file of defaults stays
        // untouched.
        Files.setLastModifiedTime(file, FileTime.fromMillis(0));
        LoaderStandIn.start(gameDir, SelroRoMod.class);
        assertEquals(FileTime.fromMillis(0), Files.getLastModifiedTime(file), "the defaults need no correction");
    }

    @Test
    void editedConfigIsUsedAndAnOutOfRangeValueSetBack() throws Exception {
        write("selroro.toml", "[ores.coal]\nvein_size = 25\ncount_per_chunk = 30\n"
                + "[ores.iron]\nenabled = false\n[ores.gold]\ncount_per_chunk = 500\n");

        List<BiomeModifier> modifiers = LoaderStandIn.start(gameDir, SelroRoMod.class);

        List<String> expected = new ArrayList<>(DEFAULTS);
        expected.set(0, DEFAULTS.get(0).replace("vein 17, count 20", "vein 25, count 30"));
        // Index 1 is iron, disabled in the file, so it is removed; coal above keeps its default Y
        // range.
        expected.remove(1);
        assertEquals(expected, LoaderStandIn.features(modifiers, "minecraft:plains"));
        Config toml = new TomlParser().parse(Files.readString(gameDir.resolve("config/selroro.toml")));
        // Gold's 500 is out of range and is saved back as the default 4.
        assertEquals(4, toml.<Integer>get("ores.gold.count_per_chunk"));
    }

    @Test
    void biomeOverrideChangesOnlyItsFieldsForItsBiomeAndOre() throws Exception {
        write("selroro/biome_overrides.json", DESERT_OVERRIDES);

        List<BiomeModifier> modifiers = LoaderStandIn.start(gameDir, SelroRoMod.class);

        List<String> expected = new ArrayList<>(DEFAULTS);
        // Index 3 is gold: only vein and count change, and its Y range stays -64..32 because the
        // override names no y keys.
        expected.set(3, DEFAULTS.get(3).replace("vein 9, count 4", "vein 15, count 25"));
        // Index 6 is diamond, disabled in the desert; removing it moves emerald up, and index 3
        // set above is not affected.
        expected.remove(6);
        assertEquals(expected, LoaderStandIn.features(modifiers, "minecraft:desert"));
        assertEquals(DEFAULTS, LoaderStandIn.features(modifiers, "minecraft:plains"));
    }

    @Test
    void overridesAreIgnoredWhenTurnedOff() throws Exception {
        write("selroro/biome_overrides.json", DESERT_OVERRIDES);
        // With the switch off, the existing overrides file is not applied, so the desert sees
        // DEFAULTS.
        write("selroro.toml", "[general]\nuse_per_biome_overrides = false\n");

        List<BiomeModifier> modifiers = LoaderStandIn.start(gameDir, SelroRoMod.class);

        assertEquals(DEFAULTS, LoaderStandIn.features(modifiers, "minecraft:desert"));
    }

    @Test
    void malformedOverridesLeaveTheGlobalsInForce() throws Exception {
        // The JSON is cut off mid-object; the start must still return the modifiers, with the
        // global values in force.
        write("selroro/biome_overrides.json", "{\"minecraft:desert\": {\"gold\": ");

        List<BiomeModifier> modifiers = LoaderStandIn.start(gameDir, SelroRoMod.class);

        assertEquals(DEFAULTS, LoaderStandIn.features(modifiers, "minecraft:desert"));
    }

    @Test
    void overridesAreReadAgainAfterTheServerStops() throws Exception {
        write("selroro/biome_overrides.json", DESERT_OVERRIDES);
        List<BiomeModifier> modifiers = LoaderStandIn.start(gameDir, SelroRoMod.class);
        assertEquals(DEFAULTS.get(3).replace("vein 9, count 4", "vein 15, count 25"),
                LoaderStandIn.features(modifiers, "minecraft:desert").get(3));

        // The new file sets only gold's count, so after the reload gold falls back to the global
        // vein 9 instead of the earlier 15.
        write("selroro/biome_overrides.json", "{\"minecraft:desert\": {\"gold\": {\"count\": 30}}}");
        // Posting the event is the only step between the two checks, and the same modifiers list
        // is queried again without a new start.
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent());

        assertEquals(DEFAULTS.get(3).replace("count 4", "count 30"), LoaderStandIn.features(modifiers, "minecraft:desert").get(3));
    }
}
