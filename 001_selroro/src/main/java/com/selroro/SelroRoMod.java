/*
 * Mod entry point: its constructor registers SelroRo.SPEC as the COMMON config file selroro.toml.
 * It also attaches the biome-modifier-serializer register to the mod event bus, so that the
 * ore_modifier codec returned by OreGenHandler.codec() gets filled during loading.
 */
package com.selroro;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(SelroRoMod.MODID)
public class SelroRoMod {
    
    public static final String MODID = "selroro";
    
    public static final DeferredRegister<Codec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS =
        DeferredRegister.create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, MODID);
    
    /**
     * Decodes to OreGenHandler.INSTANCE whatever the JSON holds besides its type. A biome modifier
     * file selects it with type selroro:ore_modifier.
     */
    public static final RegistryObject<Codec<OreGenHandler>> ORE_MODIFIER_CODEC =
        BIOME_MODIFIER_SERIALIZERS.register("ore_modifier",
            () -> Codec.unit(OreGenHandler.INSTANCE));
    
    public SelroRoMod() {
        // Enregistrer la configuration
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SelroRo.SPEC, "selroro.toml");
        
        // The ore_modifier entry is added during static init, before this constructor runs;
        // without this call it is never registered and ORE_MODIFIER_CODEC stays empty.
        BIOME_MODIFIER_SERIALIZERS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
