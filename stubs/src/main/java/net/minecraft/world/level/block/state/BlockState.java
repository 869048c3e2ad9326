// Stand-in for the game's BlockState: a state of one block.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public record BlockState(Block block) {

    public Block m_60734_() {
        return block;
    }
}
