// Stand-in for the game's Blocks: the eight ores the mod adds and their deepslate forms.
package net.minecraft.world.level.block;

/**
 * Holds only these sixteen ore blocks, unlike the game's Blocks, which has a field for every
 * vanilla block.
 */
public final class Blocks {

    public static final Block f_49997_ = new Block("minecraft:coal_ore");
    public static final Block f_152469_ = new Block("minecraft:deepslate_coal_ore");
    public static final Block f_49996_ = new Block("minecraft:iron_ore");
    public static final Block f_152468_ = new Block("minecraft:deepslate_iron_ore");
    public static final Block f_152505_ = new Block("minecraft:copper_ore");
    public static final Block f_152506_ = new Block("minecraft:deepslate_copper_ore");
    public static final Block f_49995_ = new Block("minecraft:gold_ore");
    public static final Block f_152467_ = new Block("minecraft:deepslate_gold_ore");
    public static final Block f_50173_ = new Block("minecraft:redstone_ore");
    public static final Block f_152473_ = new Block("minecraft:deepslate_redstone_ore");
    public static final Block f_50059_ = new Block("minecraft:lapis_ore");
    public static final Block f_152472_ = new Block("minecraft:deepslate_lapis_ore");
    public static final Block f_50089_ = new Block("minecraft:diamond_ore");
    public static final Block f_152474_ = new Block("minecraft:deepslate_diamond_ore");
    public static final Block f_50264_ = new Block("minecraft:emerald_ore");
    public static final Block f_152479_ = new Block("minecraft:deepslate_emerald_ore");

    private Blocks() {}
}
