// Stand-in for the mod loader's ModConfig: the kind of a registered config.
package net.minecraftforge.fml.config;

public final class ModConfig {

    public enum Type {
        COMMON
    }

    private ModConfig() {}
}
