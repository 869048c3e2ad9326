// Stand-in for the game's BlockTags: the blocks that stone and deepslate ores replace.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public final class BlockTags {

    public static final TagKey<Block> f_144266_ = new TagKey<>("minecraft:stone_ore_replaceables");
    public static final TagKey<Block> f_144267_ = new TagKey<>("minecraft:deepslate_ore_replaceables");

    private BlockTags() {}
}
