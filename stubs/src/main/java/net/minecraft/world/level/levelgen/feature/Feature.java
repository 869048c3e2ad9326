// Stand-in for the game's Feature: the ore feature the mod configures.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

public class Feature<FC> {

    public static final Feature<OreConfiguration> f_65731_ = new Feature<>();
}
