// Stand-in for the game's BiomeTags: the one biome tag the mod tests.
package net.minecraft.tags;

import net.minecraft.world.level.biome.Biome;

public final class BiomeTags {

    public static final TagKey<Biome> f_215817_ = new TagKey<>("minecraft:is_overworld");

    private BiomeTags() {}
}
