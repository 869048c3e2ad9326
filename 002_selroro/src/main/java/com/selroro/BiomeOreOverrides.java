/*
 * Loads a per-biome, per-ore override table from a JSON file under the Forge config directory and
 * caches it in a static map. load creates the file, holding an empty JSON object, plus a README
 * when the file is absent, then parses it; any read or parse failure leaves an empty table, so
 * lookups simply find nothing. get calls load lazily and looks up the biome first, then the ore.
 * invalidate clears the cache so that the next load or get reads the file again.
 */
package com.selroro;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.fml.loading.FMLPaths;

public final class BiomeOreOverrides {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_RELATIVE_PATH = "selroro/biome_overrides.json";

    /**
     * Outer key is a biome id string and inner key an ore name. null means not yet loaded; once
     * load has run it stays non-null, even after a failure, until invalidate resets it.
     */
    private static Map<String, Map<String, OreOverride>> DATA = null;

    private BiomeOreOverrides() {}

    /**
     * Every field is boxed so that a key missing from the JSON stays null, which processOre reads
     * as "keep the global value". Field names must match the JSON keys exactly, e.g. "vein_size".
     */
    public static class OreOverride {
        public Boolean enabled;
        public Integer vein_size;
        public Integer count;
        public Integer min_y;
        public Integer max_y;
    }

    public static synchronized void load() {
        // Also returns when an earlier failed load stored an empty map, so a broken file is not
        // read again until invalidate runs.
        if (DATA != null) return;

        Path configDir = FMLPaths.CONFIGDIR.get();
        Path file = configDir.resolve(FILE_RELATIVE_PATH);

        try {
            if (!Files.exists(file)) {
                // The selroro subfolder must exist before the file can be written into it.
                Files.createDirectories(file.getParent());
                writeDefaultFile(file);
            }

            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                Type type = new TypeToken<Map<String, Map<String, OreOverride>>>() {}.getType();
                Map<String, Map<String, OreOverride>> parsed = GSON.fromJson(reader, type);
                // Gson returns null for an empty file, so that case also becomes an empty table
                // instead of a null that get would dereference.
                DATA = parsed != null ? parsed : new LinkedHashMap<>();
            }
        } catch (IOException e) {
            System.err.println("[SelroRo] Could not read biome_overrides.json, per-biome overrides disabled: "
                    + e.getMessage());
            DATA = new LinkedHashMap<>();
        } catch (Exception e) {
            System.err.println("[SelroRo] biome_overrides.json is malformed, per-biome overrides disabled: "
                    + e.getMessage());
            DATA = new LinkedHashMap<>();
        }
    }

    private static void writeDefaultFile(Path file) throws IOException {
        // Serialized empty, so the new file holds just {} and adds no overrides; the example
        // appears only in the README.
        Map<String, Map<String, OreOverride>> example = new LinkedHashMap<>();

        try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
            GSON.toJson(example, writer);
        }

        Path readme = file.getParent().resolve("README_biome_overrides.txt");
        // An existing README is left as it is, so any edits to it survive.
        if (!Files.exists(readme)) {
            String content =
                    "SelroRo - Per-biome ore overrides\n"
                            + "======================================\n\n"
                            + "biome_overrides.json lets you customize ore generation for specific\n"
                            + "biomes only. Anything you do NOT specify here falls back to the\n"
                            + "global settings in selroro.toml.\n\n"
                            + "This system only works if 'use_per_biome_overrides' is set to true\n"
                            + "in selroro.toml (it is true by default).\n\n"
                            + "EXAMPLE:\n\n"
                            + "{\n"
                            + "  \"minecraft:desert\": {\n"
                            + "    \"gold\": { \"enabled\": true, \"vein_size\": 15, \"count\": 25, \"min_y\": -64, \"max_y\": 32 }\n"
                            + "  },\n"
                            + "  \"minecraft:badlands\": {\n"
                            + "    \"gold\": { \"vein_size\": 20 },\n"
                            + "    \"diamond\": { \"enabled\": false }\n"
                            + "  }\n"
                            + "}\n\n"
                            + "- Top-level keys are biome IDs (e.g. \"minecraft:desert\").\n"
                            + "- Ore names: coal, iron, copper, gold, redstone, lapis, diamond, emerald.\n"
                            + "- Per-ore fields (all optional): enabled, vein_size, count, min_y, max_y.\n"
                            + "- Restart the game (or reload the world) after editing this file.\n";
            Files.write(readme, content.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static OreOverride get(String biomeId, String oreName) {
        // Covers callers that never called load first.
        if (DATA == null) load();
        Map<String, OreOverride> perOre = DATA.get(biomeId);
        // An unknown biome, or a known biome without this ore, yields null, meaning no override.
        if (perOre == null) return null;
        return perOre.get(oreName);
    }

    public static synchronized void invalidate() {
        DATA = null;
    }
}
