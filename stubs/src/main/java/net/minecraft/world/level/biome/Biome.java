// Stand-in for the game's Biome: the mod only reaches it through a holder.
package net.minecraft.world.level.biome;

public final class Biome {
}
