// Stand-in for the game's TagKey: the id of a tag.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {

    TagKey(String id) {
        this(new ResourceLocation(id));
    }
}
