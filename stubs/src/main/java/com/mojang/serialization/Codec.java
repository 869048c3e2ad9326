// Stand-in for the codec library's Codec: it only turns a biome modifier file's JSON into its value.
package com.mojang.serialization;

import com.google.gson.JsonElement;

@FunctionalInterface
public interface Codec<A> {

    A decode(JsonElement input);

    /** Decoding any input gives this value. */
    static <A> Codec<A> unit(A value) {
        return input -> value;
    }
}
