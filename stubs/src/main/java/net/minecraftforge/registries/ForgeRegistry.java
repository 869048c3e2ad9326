// Stand-in for the mod loader's ForgeRegistry: values held by id.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class ForgeRegistry<V> {

    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

    void register(ResourceLocation id, V value) {
        values.put(id, value);
    }

    /** Null when nothing is registered under the id. */
    public V getValue(ResourceLocation id) {
        return values.get(id);
    }
}
