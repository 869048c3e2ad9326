// Stand-in for the mod loader's ForgeRegistries: here a key stands for its registry itself.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.world.BiomeModifier;

public final class ForgeRegistries {

    private ForgeRegistries() {}

    public static final class Keys {

        public static final ForgeRegistry<Codec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS = new ForgeRegistry<>();

        private Keys() {}
    }
}
