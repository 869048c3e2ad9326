// Stand-in for the mod loader's ModifiableBiomeInfo: what a biome modifier may change.
package net.minecraftforge.common.world;

public final class ModifiableBiomeInfo {

    private ModifiableBiomeInfo() {}

    public static final class BiomeInfo {

        private BiomeInfo() {}

        public static final class Builder {

            private final BiomeGenerationSettingsBuilder generationSettings = new BiomeGenerationSettingsBuilder();

            public Builder() {}

            public BiomeGenerationSettingsBuilder getGenerationSettings() {
                return generationSettings;
            }
        }
    }
}
