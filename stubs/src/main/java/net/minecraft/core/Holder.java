// Stand-in for the game's Holder: a value with an optional registry key and the tags it is in.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public final class Holder<T> {

    private final T value;
    private final ResourceKey<T> key;
    private final Set<TagKey<T>> tags;

    public Holder(T value, ResourceKey<T> key, Set<TagKey<T>> tags) {
        this.value = value;
        this.key = key;
        this.tags = tags;
    }

    /** A direct holder: no key and no tags. */
    public static <T> Holder<T> m_205709_(T value) {
        return new Holder<>(value, null, Set.of());
    }

    public boolean m_203656_(TagKey<T> tag) {
        return tags.contains(tag);
    }

    public Optional<ResourceKey<T>> m_203543_() {
        return Optional.ofNullable(key);
    }

    public T value() {
        return value;
    }
}
