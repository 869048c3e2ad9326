/*
 * Mod entry point. When Forge constructs it, it registers the COMMON config spec, attaches a
 * biome-modifier serializer registry to the mod event bus, calls BiomeOreOverrides.load once, and
 * invalidates that state when the server stops. The single serializer, ore_modifier, decodes every
 * JSON into the shared OreGenHandler instance.
 */
package com.selroro;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("selroro")
public class SelroRoMod {

    public static final DeferredRegister<Codec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, "selroro");

    /**
     * Codec.unit reads no fields and always yields the same instance. A selroro:ore_modifier
     * JSON therefore carries no settings.
     */
    public static final RegistryObject<Codec<OreGenHandler>> ORE_MODIFIER_CODEC =
            BIOME_MODIFIER_SERIALIZERS.register("ore_modifier", () ->
                    Codec.unit(OreGenHandler.INSTANCE)
            );

    public SelroRoMod() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SelroRo.SPEC, "selroro.toml");
        // Must run in the constructor: the deferred entries are only added when the mod bus fires
        // its registry event, which comes after construction.
        BIOME_MODIFIER_SERIALIZERS.register(FMLJavaModLoadingContext.get().getModEventBus());

        BiomeOreOverrides.load();
        // A world loaded after this server reads biome_overrides.json again.
        MinecraftForge.EVENT_BUS.addListener((ServerStoppedEvent event) -> BiomeOreOverrides.invalidate());
    }
}
