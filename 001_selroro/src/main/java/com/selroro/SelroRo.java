/*
 * Builds one Forge config spec holding, for each of eight ores, an on/off flag, a vein size, a
 * count per chunk and a Y range, nested under ores.<name> in the TOML file. The static block fills
 * the public value handles in a fixed push, define, pop pattern and only then builds SPEC, which
 * SelroRoMod registers as the COMMON config. OreGenHandler reads the handles with get() when it
 * modifies biomes, so the values in effect are those of the loaded file, each limited to its
 * declared range.
 */
package com.selroro;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Système de configuration
 */
public class SelroRo {
    
    /**
     * Assigned last in the static block, after every define; SelroRoMod passes it to
     * registerConfig, which links the handles below to the loaded file.
     */
    public static final ForgeConfigSpec SPEC;
    /**
     * Must stay declared above the static block: static initializers run top to bottom, and Java
     * rejects reading a static field by simple name before its declaration.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    
    static {
        // push and pop form a path stack, so a key defined after push("ores") and push("coal")
        // lands at ores.coal.<key>, for example ores.coal.vein_size.
        BUILDER.push("ores");
        
        // ========== CHARBON ==========
        BUILDER.push("coal");
        // The blank final fields declared further down may be assigned here before their
        // declaration, since Java allows a simple-name assignment as a forward reference; each
        // must be assigned exactly once in this block.
        COAL_ENABLED = BUILDER
            .comment("Activer la génération du charbon ? (défaut: true)")
            .define("enabled", true);
        // defineInRange takes default, minimum and maximum, here 17 within 1 to 64; a file value
        // outside that range fails the spec's validation.
        COAL_VEIN_SIZE = BUILDER
            .comment("Taille des veines de charbon (défaut vanilla: 17)")
            .defineInRange("vein_size", 17, 1, 64);
        // Zero is allowed for every count, so a section can stay enabled yet request no veins; the
        // upper bound is 128.
        COAL_COUNT = BUILDER
            .comment("Nombre de veines par chunk (défaut vanilla: 20)")
            .defineInRange("count_per_chunk", 20, 0, 128);
        // Each Y bound is range-checked on its own, from -64 to 320.
        COAL_MIN_Y = BUILDER
            .comment("Hauteur minimale de génération (défaut vanilla: 0)")
            .defineInRange("min_y", 0, -64, 320);
        // With defaults, coal tries fall between Y 0 and 192 once OreGenHandler passes these to
        // its height range.
        COAL_MAX_Y = BUILDER
            .comment("Hauteur maximale de génération (défaut vanilla: 192)")
            .defineInRange("max_y", 192, -64, 320);
        // Closes coal so that the next push opens ores.iron rather than ores.coal.iron.
        BUILDER.pop();
        
        // ========== FER ==========
        BUILDER.push("iron");
        IRON_ENABLED = BUILDER
            .comment("Activer la génération du fer ? (défaut: true)")
            .define("enabled", true);
        IRON_VEIN_SIZE = BUILDER
            .comment("Taille des veines de fer (défaut vanilla: 9)")
            .defineInRange("vein_size", 9, 1, 64);
        IRON_COUNT = BUILDER
            .comment("Nombre de veines par chunk (défaut vanilla: 12)")
            .defineInRange("count_per_chunk", 12, 0, 128);
        // The default equals the lower bound, -64, so it passes the range check right at its edge.
        IRON_MIN_Y = BUILDER
            .comment("Hauteur minimale de génération (défaut vanilla: -64)")
            .defineInRange("min_y", -64, -64, 320);
        IRON_MAX_Y = BUILDER
            .comment("Hauteur maximale de génération (défaut vanilla: 72)")
            .defineInRange("max_y", 72, -64, 320);
        BUILDER.pop();
        
        // ========== CUIVRE ==========
        BUILDER.push("copper");
        COPPER_ENABLED = BUILDER
            .comment("Activer la génération du cuivre ? (défaut: true)")
            .define("enabled", true);
        COPPER_VEIN_SIZE = BUILDER
            .comment("Taille des veines de cuivre (défaut vanilla: 10)")
            .defineInRange("vein_size", 10, 1, 64);
        COPPER_COUNT = BUILDER
            .comment("Nombre de veines par chunk (défaut vanilla: 6)")
            .defineInRange("count_per_chunk", 6, 0, 128);
        COPPER_MIN_Y = BUILDER
            .comment("Hauteur minimale de génération (défaut vanilla: -16)")
            .defineInRange("min_y", -16, -64, 320);
        COPPER_MAX_Y = BUILDER
            .comment("Hauteur maximale de génération (défaut vanilla: 112)")
            .defineInRange("max_y", 112, -64, 320);
        BUILDER.pop();
        
        // ========== OR ==========
        BUILDER.push("gold");
        GOLD_ENABLED = BUILDER
            .comment("Activer la génération de l'or ? (défaut: true)")
            .define("enabled", true);
        GOLD_VEIN_SIZE = BUILDER
            .comment("Taille des veines d'or (défaut vanilla: 9)")
            .defineInRange("vein_size", 9, 1, 64);
        GOLD_COUNT = BUILDER
            .comment("Nombre de veines par chunk (défaut vanilla: 4)")
            .defineInRange("count_per_chunk", 4, 0, 128);
        GOLD_MIN_Y = BUILDER
            .comment("Hauteur minimale de génération (défaut vanilla: -64)")
            .defineInRange("min_y", -64, -64, 320);
        GOLD_MAX_Y = BUILDER
            .comment("Hauteur maximale de génération (défaut vanilla: 32)")
            .defineInRange("max_y", 32, -64, 320);
        BUILDER.pop();
        
        // ========== REDSTONE ==========
        BUILDER.push("redstone");
        REDSTONE_ENABLED = BUILDER
            .comment("Activer la génération de la redstone ? (défaut: true)")
            .define("enabled", true);
        REDSTONE_VEIN_SIZE = BUILDER
            .comment("Taille des veines de redstone (défaut vanilla: 8)")
            .defineInRange("vein_size", 8, 1, 64);
        REDSTONE_COUNT = BUILDER
            .comment("Nombre de veines par chunk (défaut vanilla: 8)")
            .defineInRange("count_per_chunk", 8, 0, 128);
        REDSTONE_MIN_Y = BUILDER
            .comment("Hauteur minimale de génération (défaut vanilla: -64)")
            .defineInRange("min_y", -64, -64, 320);
        REDSTONE_MAX_Y = BUILDER
            .comment("Hauteur maximale de génération (défaut vanilla: 15)")
            .defineInRange("max_y", 15, -64, 320);
        BUILDER.pop();
        
        // ========== LAPIS ==========
        BUILDER.push("lapis");
        LAPIS_ENABLED = BUILDER
            .comment("Activer la génération du lapis ? (défaut: true)")
            .define("enabled", true);
        LAPIS_VEIN_SIZE = BUILDER
            .comment("Taille des veines de lapis (défaut vanilla: 7)")
            .defineInRange("vein_size", 7, 1, 64);
        LAPIS_COUNT = BUILDER
            .comment("Nombre de veines par chunk (défaut vanilla: 2)")
            .defineInRange("count_per_chunk", 2, 0, 128);
        LAPIS_MIN_Y = BUILDER
            .comment("Hauteur minimale de génération (défaut vanilla: -64)")
            .defineInRange("min_y", -64, -64, 320);
        LAPIS_MAX_Y = BUILDER
            .comment("Hauteur maximale de génération (défaut vanilla: 64)")
            .defineInRange("max_y", 64, -64, 320);
        BUILDER.pop();
        
        // ========== DIAMANT ==========
        BUILDER.push("diamond");
        DIAMOND_ENABLED = BUILDER
            .comment("Activer la génération du diamant ? (défaut: true)")
            .define("enabled", true);
        DIAMOND_VEIN_SIZE = BUILDER
            .comment("Taille des veines de diamant (défaut vanilla: 4)")
            .defineInRange("vein_size", 4, 1, 64);
        DIAMOND_COUNT = BUILDER
            .comment("Nombre de veines par chunk (défaut vanilla: 7)")
            .defineInRange("count_per_chunk", 7, 0, 128);
        DIAMOND_MIN_Y = BUILDER
            .comment("Hauteur minimale de génération (défaut vanilla: -64)")
            .defineInRange("min_y", -64, -64, 320);
        DIAMOND_MAX_Y = BUILDER
            .comment("Hauteur maximale de génération (défaut vanilla: 16)")
            .defineInRange("max_y", 16, -64, 320);
        BUILDER.pop();
        
        // ========== ÉMERAUDE ==========
        BUILDER.push("emerald");
        EMERALD_ENABLED = BUILDER
            .comment("Activer la génération de l'émeraude ? (défaut: true)")
            .define("enabled", true);
        EMERALD_VEIN_SIZE = BUILDER
            .comment("Taille des veines d'émeraude (défaut vanilla: 3)")
            .defineInRange("vein_size", 3, 1, 64);
        // The default of 100 is far above the other ores' defaults but still inside the 0 to 128
        // range shared by all counts.
        EMERALD_COUNT = BUILDER
            .comment("Nombre de veines par chunk (défaut vanilla: 100)")
            .defineInRange("count_per_chunk", 100, 0, 128);
        EMERALD_MIN_Y = BUILDER
            .comment("Hauteur minimale de génération (défaut vanilla: -16)")
            .defineInRange("min_y", -16, -64, 320);
        // Only this key allows up to 480 rather than 320, so its default of 480 passes; the
        // matching min_y keeps the usual -64 to 320.
        EMERALD_MAX_Y = BUILDER
            .comment("Hauteur maximale de génération (défaut vanilla: 480)")
            .defineInRange("max_y", 480, -64, 480);
        BUILDER.pop();
        
        // Closes the outer ores section; with every push matched by its pop, the nesting is back
        // at the root before build.
        BUILDER.pop();
        
        // build() fixes the spec from everything defined so far, so a define placed after this
        // line would not be part of SPEC.
        SPEC = BUILDER.build();
    }
    
    // ========== DÉFINITION DES VARIABLES ==========
    // Charbon
    public static final ForgeConfigSpec.BooleanValue COAL_ENABLED;
    /**
     * Each ore group holds the enabled flag above plus these four int handles, assigned once in
     * the static block and read through get() by OreGenHandler.modify; for example,
     * COAL_COUNT.get() gives 20 with defaults.
     */
    public static final ForgeConfigSpec.IntValue COAL_VEIN_SIZE;
    public static final ForgeConfigSpec.IntValue COAL_COUNT;
    public static final ForgeConfigSpec.IntValue COAL_MIN_Y;
    public static final ForgeConfigSpec.IntValue COAL_MAX_Y;
    
    // Fer
    public static final ForgeConfigSpec.BooleanValue IRON_ENABLED;
    /**
     * Iron handles map to the ores.iron section and give values through get() only once the config
     * has loaded.
     */
    public static final ForgeConfigSpec.IntValue IRON_VEIN_SIZE;
    public static final ForgeConfigSpec.IntValue IRON_COUNT;
    public static final ForgeConfigSpec.IntValue IRON_MIN_Y;
    public static final ForgeConfigSpec.IntValue IRON_MAX_Y;
    
    // Cuivre
    public static final ForgeConfigSpec.BooleanValue COPPER_ENABLED;
    public static final ForgeConfigSpec.IntValue COPPER_VEIN_SIZE;
    public static final ForgeConfigSpec.IntValue COPPER_COUNT;
    public static final ForgeConfigSpec.IntValue COPPER_MIN_Y;
    public static final ForgeConfigSpec.IntValue COPPER_MAX_Y;
    
    // Or
    public static final ForgeConfigSpec.BooleanValue GOLD_ENABLED;
    public static final ForgeConfigSpec.IntValue GOLD_VEIN_SIZE;
    public static final ForgeConfigSpec.IntValue GOLD_COUNT;
    public static final ForgeConfigSpec.IntValue GOLD_MIN_Y;
    public static final ForgeConfigSpec.IntValue GOLD_MAX_Y;
    
    // Redstone
    public static final ForgeConfigSpec.BooleanValue REDSTONE_ENABLED;
    public static final ForgeConfigSpec.IntValue REDSTONE_VEIN_SIZE;
    public static final ForgeConfigSpec.IntValue REDSTONE_COUNT;
    public static final ForgeConfigSpec.IntValue REDSTONE_MIN_Y;
    public static final ForgeConfigSpec.IntValue REDSTONE_MAX_Y;
    
    // Lapis
    public static final ForgeConfigSpec.BooleanValue LAPIS_ENABLED;
    public static final ForgeConfigSpec.IntValue LAPIS_VEIN_SIZE;
    public static final ForgeConfigSpec.IntValue LAPIS_COUNT;
    public static final ForgeConfigSpec.IntValue LAPIS_MIN_Y;
    public static final ForgeConfigSpec.IntValue LAPIS_MAX_Y;
    
    // Diamant
    public static final ForgeConfigSpec.BooleanValue DIAMOND_ENABLED;
    public static final ForgeConfigSpec.IntValue DIAMOND_VEIN_SIZE;
    public static final ForgeConfigSpec.IntValue DIAMOND_COUNT;
    public static final ForgeConfigSpec.IntValue DIAMOND_MIN_Y;
    public static final ForgeConfigSpec.IntValue DIAMOND_MAX_Y;
    
    // Émeraude
    public static final ForgeConfigSpec.BooleanValue EMERALD_ENABLED;
    /**
     * EMERALD_MAX_Y, further down, is the one handle whose allowed maximum is 480.
     */
    public static final ForgeConfigSpec.IntValue EMERALD_VEIN_SIZE;
    public static final ForgeConfigSpec.IntValue EMERALD_COUNT;
    public static final ForgeConfigSpec.IntValue EMERALD_MIN_Y;
    public static final ForgeConfigSpec.IntValue EMERALD_MAX_Y;
}
