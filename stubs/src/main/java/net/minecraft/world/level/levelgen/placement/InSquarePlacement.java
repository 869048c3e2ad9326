// Stand-in for the game's InSquarePlacement: spreads each attempt in the chunk.
package net.minecraft.world.level.levelgen.placement;

public record InSquarePlacement() implements PlacementModifier {

    public static InSquarePlacement m_191715_() {
        return new InSquarePlacement();
    }
}
