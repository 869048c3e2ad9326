// Stand-in for the game's GenerationStep: the feature step the mod adds to.
package net.minecraft.world.level.levelgen;

public final class GenerationStep {

    public enum Decoration {
        UNDERGROUND_ORES
    }

    private GenerationStep() {}
}
