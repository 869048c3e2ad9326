// Stand-in for the mod loader's BiomeGenerationSettingsBuilder: keeps each added feature under its step.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BiomeGenerationSettingsBuilder {

    private final Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features =
            new EnumMap<>(GenerationStep.Decoration.class);

    public BiomeGenerationSettingsBuilder m_255419_(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
        features.computeIfAbsent(step, s -> new ArrayList<>()).add(feature);
        return this;
    }

    /**
     * Returns the whole map; the mod loader's getFeatures takes a step and returns that step's
     * list.
     */
    public Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> getFeatures() {
        return features;
    }
}
