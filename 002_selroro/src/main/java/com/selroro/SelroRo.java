/*
 * Declares the mod's COMMON configuration as a ForgeConfigSpec, built once in a static
 * initializer. The block moves one shared builder through nested TOML tables: a general table,
 * then an ores table with one sub-table per ore. It stores a value handle for every key it
 * defines. Each ore gets the same five keys (enabled, vein_size, count_per_chunk, min_y and
 * max_y), each with its own default and allowed range. Once the last table is closed, the builder
 * becomes SPEC, which SelroRoMod registers as selroro.toml.
 */
package com.selroro;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Holds the mod's COMMON config spec. Each public field is a handle into selroro.toml, so its
 * value can only be read after Forge has loaded that file.
 */
public class SelroRo {

    /**
     * Assigned only at the very end of the static block, after every key is defined, because
     * build() captures the keys that exist at that moment.
     */
    public static final ForgeConfigSpec SPEC;
    /**
     * Must stay declared above the static block. Java runs static field initializers and static
     * blocks in textual order, so moving this below would leave it null when the block first calls
     * push.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // ---- General ----
    public static final ForgeConfigSpec.BooleanValue USE_PER_BIOME_OVERRIDES;

    // ---- Coal ----
    public static final ForgeConfigSpec.BooleanValue COAL_ENABLED;
    public static final ForgeConfigSpec.IntValue COAL_VEIN_SIZE;
    public static final ForgeConfigSpec.IntValue COAL_COUNT;
    public static final ForgeConfigSpec.IntValue COAL_MIN_Y;
    public static final ForgeConfigSpec.IntValue COAL_MAX_Y;

    // ---- Iron ----
    public static final ForgeConfigSpec.BooleanValue IRON_ENABLED;
    public static final ForgeConfigSpec.IntValue IRON_VEIN_SIZE;
    public static final ForgeConfigSpec.IntValue IRON_COUNT;
    public static final ForgeConfigSpec.IntValue IRON_MIN_Y;
    public static final ForgeConfigSpec.IntValue IRON_MAX_Y;

    // ---- Copper ----
    public static final ForgeConfigSpec.BooleanValue COPPER_ENABLED;
    public static final ForgeConfigSpec.IntValue COPPER_VEIN_SIZE;
    public static final ForgeConfigSpec.IntValue COPPER_COUNT;
    public static final ForgeConfigSpec.IntValue COPPER_MIN_Y;
    public static final ForgeConfigSpec.IntValue COPPER_MAX_Y;

    // ---- Gold ----
    public static final ForgeConfigSpec.BooleanValue GOLD_ENABLED;
    public static final ForgeConfigSpec.IntValue GOLD_VEIN_SIZE;
    public static final ForgeConfigSpec.IntValue GOLD_COUNT;
    public static final ForgeConfigSpec.IntValue GOLD_MIN_Y;
    public static final ForgeConfigSpec.IntValue GOLD_MAX_Y;

    // ---- Redstone ----
    public static final ForgeConfigSpec.BooleanValue REDSTONE_ENABLED;
    public static final ForgeConfigSpec.IntValue REDSTONE_VEIN_SIZE;
    public static final ForgeConfigSpec.IntValue REDSTONE_COUNT;
    public static final ForgeConfigSpec.IntValue REDSTONE_MIN_Y;
    public static final ForgeConfigSpec.IntValue REDSTONE_MAX_Y;

    // ---- Lapis ----
    public static final ForgeConfigSpec.BooleanValue LAPIS_ENABLED;
    public static final ForgeConfigSpec.IntValue LAPIS_VEIN_SIZE;
    public static final ForgeConfigSpec.IntValue LAPIS_COUNT;
    public static final ForgeConfigSpec.IntValue LAPIS_MIN_Y;
    public static final ForgeConfigSpec.IntValue LAPIS_MAX_Y;

    // ---- Diamond ----
    public static final ForgeConfigSpec.BooleanValue DIAMOND_ENABLED;
    public static final ForgeConfigSpec.IntValue DIAMOND_VEIN_SIZE;
    public static final ForgeConfigSpec.IntValue DIAMOND_COUNT;
    public static final ForgeConfigSpec.IntValue DIAMOND_MIN_Y;
    public static final ForgeConfigSpec.IntValue DIAMOND_MAX_Y;

    // ---- Emerald ----
    public static final ForgeConfigSpec.BooleanValue EMERALD_ENABLED;
    public static final ForgeConfigSpec.IntValue EMERALD_VEIN_SIZE;
    public static final ForgeConfigSpec.IntValue EMERALD_COUNT;
    public static final ForgeConfigSpec.IntValue EMERALD_MIN_Y;
    public static final ForgeConfigSpec.IntValue EMERALD_MAX_Y;

    static {
        // ================================================================
        // General
        // ================================================================
        BUILDER.push("general");
        // The key path is general.use_per_biome_overrides. Each string passed to comment becomes
        // its own TOML comment line above the key, and the leading space separates the text from
        // the comment marker.
        USE_PER_BIOME_OVERRIDES = BUILDER
            .comment(
                " If true, the mod reads config/selroro/biome_overrides.json",
                " and applies custom ore settings for the biomes listed there.",
                " Any ore setting NOT specified for a given biome falls back to",
                " the global values defined in the [ores] section below.",
                " If false, biome_overrides.json is ignored entirely and every",
                " biome uses the exact same global settings.",
                " Default: true"
            )
            .define("use_per_biome_overrides", true);
        // Closes the general table. Without it, the ores table below would nest inside general,
        // giving paths such as general.ores.coal.enabled.
        BUILDER.pop();

        // ================================================================
        // Global ore settings
        // ================================================================
        BUILDER.comment(
            " ============================================================",
            " GLOBAL ORE SETTINGS",
            " ============================================================",
            " These values apply to every biome in the game by default.",
            " enabled          -> whether this ore generates at all",
            " vein_size        -> how many ore blocks are placed per vein/cluster",
            " count_per_chunk  -> how many veins are attempted per chunk",
            " min_y / max_y    -> the vertical range (world height) the ore can spawn in"
        ).push("ores");

        // --- Coal ---
        BUILDER.push("coal");
        // Keys resolve against the current push stack, so this one is ores.coal.enabled. Every ore
        // reuses the same short key names, which stay distinct only because each ore is pushed
        // into its own table first.
        COAL_ENABLED    = BUILDER.comment("Enable coal ore generation? (default: true)")
                                 .define("enabled", true);
        // defineInRange accepts 1 to 64 inclusive. A value outside the bounds fails validation and
        // Forge corrects it back to the default, so vein_size = 0 in the file becomes 17.
        COAL_VEIN_SIZE  = BUILDER.comment("Coal vein size (vanilla default: 17)")
                                 .defineInRange("vein_size", 17, 1, 64);
        // The lower bound here is 0, unlike vein_size's 1, so a count of zero passes validation.
        // The enabled flag above remains a separate switch.
        COAL_COUNT      = BUILDER.comment("Number of veins attempted per chunk (vanilla default: 20)")
                                 .defineInRange("count_per_chunk", 20, 0, 128);
        // min_y and max_y are each checked alone against -64 to 320. The spec never compares the
        // two, so a file holding min_y above max_y is not corrected by this code.
        COAL_MIN_Y      = BUILDER.comment("Minimum generation height (vanilla default: 0)")
                                 .defineInRange("min_y", 0, -64, 320);
        COAL_MAX_Y      = BUILDER.comment("Maximum generation height (vanilla default: 192)")
                                 .defineInRange("max_y", 192, -64, 320);
        // Every push is paired with a pop. The pairs must balance, or the next ore's keys would be
        // defined inside the coal table.
        BUILDER.pop();

        // --- Iron ---
        BUILDER.push("iron");
        IRON_ENABLED    = BUILDER.comment("Enable iron ore generation? (default: true)")
                                 .define("enabled", true);
        IRON_VEIN_SIZE  = BUILDER.comment("Iron vein size (vanilla default: 9)")
                                 .defineInRange("vein_size", 9, 1, 64);
        IRON_COUNT      = BUILDER.comment("Number of veins attempted per chunk (vanilla default: 12)")
                                 .defineInRange("count_per_chunk", 12, 0, 128);
        // This default equals the range's lower bound of -64. Gold, redstone, lapis and diamond
        // follow the same pattern, so their default ranges start at the very bottom of what the
        // spec allows.
        IRON_MIN_Y      = BUILDER.comment("Minimum generation height (vanilla default: -64)")
                                 .defineInRange("min_y", -64, -64, 320);
        IRON_MAX_Y      = BUILDER.comment("Maximum generation height (vanilla default: 72)")
                                 .defineInRange("max_y", 72, -64, 320);
        BUILDER.pop();

        // --- Copper ---
        BUILDER.push("copper");
        // Same five-key layout as coal and iron, and only the defaults differ. A new ore added
        // here needs its own push, five defines and a matching pop, plus five new static fields
        // above.
        COPPER_ENABLED    = BUILDER.comment("Enable copper ore generation? (default: true)")
                                   .define("enabled", true);
        COPPER_VEIN_SIZE  = BUILDER.comment("Copper vein size (vanilla default: 10)")
                                   .defineInRange("vein_size", 10, 1, 64);
        COPPER_COUNT      = BUILDER.comment("Number of veins attempted per chunk (vanilla default: 6)")
                                   .defineInRange("count_per_chunk", 6, 0, 128);
        COPPER_MIN_Y      = BUILDER.comment("Minimum generation height (vanilla default: -16)")
                                   .defineInRange("min_y", -16, -64, 320);
        COPPER_MAX_Y      = BUILDER.comment("Maximum generation height (vanilla default: 112)")
                                   .defineInRange("max_y", 112, -64, 320);
        BUILDER.pop();

        // --- Gold ---
        BUILDER.push("gold");
        GOLD_ENABLED    = BUILDER.comment("Enable gold ore generation? (default: true)")
                                 .define("enabled", true);
        GOLD_VEIN_SIZE  = BUILDER.comment("Gold vein size (vanilla default: 9)")
                                 .defineInRange("vein_size", 9, 1, 64);
        // A default of 4 inside the shared 0 to 128 range; every ore uses that same count range.
        GOLD_COUNT      = BUILDER.comment("Number of veins attempted per chunk (vanilla default: 4)")
                                 .defineInRange("count_per_chunk", 4, 0, 128);
        GOLD_MIN_Y      = BUILDER.comment("Minimum generation height (vanilla default: -64)")
                                 .defineInRange("min_y", -64, -64, 320);
        GOLD_MAX_Y      = BUILDER.comment("Maximum generation height (vanilla default: 32)")
                                 .defineInRange("max_y", 32, -64, 320);
        BUILDER.pop();

        // --- Redstone ---
        BUILDER.push("redstone");
        REDSTONE_ENABLED    = BUILDER.comment("Enable redstone ore generation? (default: true)")
                                     .define("enabled", true);
        REDSTONE_VEIN_SIZE  = BUILDER.comment("Redstone vein size (vanilla default: 8)")
                                     .defineInRange("vein_size", 8, 1, 64);
        REDSTONE_COUNT      = BUILDER.comment("Number of veins attempted per chunk (vanilla default: 8)")
                                     .defineInRange("count_per_chunk", 8, 0, 128);
        REDSTONE_MIN_Y      = BUILDER.comment("Minimum generation height (vanilla default: -64)")
                                     .defineInRange("min_y", -64, -64, 320);
        REDSTONE_MAX_Y      = BUILDER.comment("Maximum generation height (vanilla default: 15)")
                                     .defineInRange("max_y", 15, -64, 320);
        BUILDER.pop();

        // --- Lapis ---
        BUILDER.push("lapis");
        LAPIS_ENABLED    = BUILDER.comment("Enable lapis lazuli ore generation? (default: true)")
                                  .define("enabled", true);
        LAPIS_VEIN_SIZE  = BUILDER.comment("Lapis vein size (vanilla default: 7)")
                                  .defineInRange("vein_size", 7, 1, 64);
        LAPIS_COUNT      = BUILDER.comment("Number of veins attempted per chunk (vanilla default: 2)")
                                  .defineInRange("count_per_chunk", 2, 0, 128);
        LAPIS_MIN_Y      = BUILDER.comment("Minimum generation height (vanilla default: -64)")
                                  .defineInRange("min_y", -64, -64, 320);
        LAPIS_MAX_Y      = BUILDER.comment("Maximum generation height (vanilla default: 64)")
                                  .defineInRange("max_y", 64, -64, 320);
        BUILDER.pop();

        // --- Diamond ---
        BUILDER.push("diamond");
        DIAMOND_ENABLED    = BUILDER.comment("Enable diamond ore generation? (default: true)")
                                    .define("enabled", true);
        DIAMOND_VEIN_SIZE  = BUILDER.comment("Diamond vein size (vanilla default: 4)")
                                    .defineInRange("vein_size", 4, 1, 64);
        DIAMOND_COUNT      = BUILDER.comment("Number of veins attempted per chunk (vanilla default: 7)")
                                    .defineInRange("count_per_chunk", 7, 0, 128);
        DIAMOND_MIN_Y      = BUILDER.comment("Minimum generation height (vanilla default: -64)")
                                    .defineInRange("min_y", -64, -64, 320);
        DIAMOND_MAX_Y      = BUILDER.comment("Maximum generation height (vanilla default: 16)")
                                    .defineInRange("max_y", 16, -64, 320);
        BUILDER.pop();

        // --- Emerald ---
        BUILDER.push("emerald");
        EMERALD_ENABLED    = BUILDER.comment("Enable emerald ore generation? (default: true)")
                                    .define("enabled", true);
        EMERALD_VEIN_SIZE  = BUILDER.comment("Emerald vein size (vanilla default: 3)")
                                    .defineInRange("vein_size", 3, 1, 64);
        // At 100, this is the largest count default in the file, and it still lies within the
        // shared 0 to 128 range.
        EMERALD_COUNT      = BUILDER.comment("Number of veins attempted per chunk (vanilla default: 100)")
                                    .defineInRange("count_per_chunk", 100, 0, 128);
        EMERALD_MIN_Y      = BUILDER.comment("Minimum generation height (vanilla default: -16)")
                                    .defineInRange("min_y", -16, -64, 320);
        // Unlike every other ore, this max_y range reaches 480 rather than 320. That covers the
        // default of 480, which would fall outside the common -64 to 320 bound.
        EMERALD_MAX_Y      = BUILDER.comment("Maximum generation height (vanilla default: 480)")
                                    .defineInRange("max_y", 480, -64, 480);
        BUILDER.pop();

        // Closes the ores table that was pushed together with its header comment, returning the
        // push stack to the root before the spec is built.
        BUILDER.pop(); // end [ores]

        // Turns every key defined above into the spec. Until Forge loads selroro.toml against it,
        // none of the handles can be read.
        SPEC = BUILDER.build();
    }
}
