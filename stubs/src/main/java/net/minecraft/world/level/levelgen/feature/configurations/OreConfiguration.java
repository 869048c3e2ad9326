// Stand-in for the game's OreConfiguration: the blocks an ore vein places and its size.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.List;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public record OreConfiguration(List<TargetBlockState> targetStates, int size) {

    /** The state placed over the blocks that the test matches. */
    public record TargetBlockState(TagMatchTest target, BlockState state) {
    }

    public static TargetBlockState m_161021_(TagMatchTest target, BlockState state) {
        return new TargetBlockState(target, state);
    }
}
