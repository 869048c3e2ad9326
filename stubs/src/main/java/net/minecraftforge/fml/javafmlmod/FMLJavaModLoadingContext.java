// Stand-in for the mod loader's FMLJavaModLoadingContext: gives the mod being constructed its mod bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;

public final class FMLJavaModLoadingContext {

    private static FMLJavaModLoadingContext current;

    private final EventBus modEventBus = new EventBus();

    private FMLJavaModLoadingContext() {}

    /** The loader opens a new context, with a new mod bus, before it constructs a mod. */
    public static FMLJavaModLoadingContext begin() {
        current = new FMLJavaModLoadingContext();
        return current;
    }

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public EventBus getModEventBus() {
        return modEventBus;
    }
}
