// Stand-in for the game's PlacementModifier: one step of where and how often a feature is placed.
package net.minecraft.world.level.levelgen.placement;

public interface PlacementModifier {
}
