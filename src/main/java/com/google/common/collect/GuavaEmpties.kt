/*
 * These objects return Guava's empty immutable map and list through static of() calls. Their
 * Nothing type arguments mean no element or entry can ever be read from them.
 */
package com.google.common.collect

// Shrunk Guava immutable collections, as media3's inlined MediaItem.DrmConfiguration.Builder()
// and MediaItem.Builder() use them (DemoActivity).

/** ImmutableMap ([of] is the empty map). */
object j0_2 {
    /**
     * JvmStatic lets Java callers write j0_2.of() without going through INSTANCE.
     */
    @JvmStatic
    fun of(): ImmutableMap<Nothing, Nothing> = ImmutableMap.of()
}

/** ImmutableList ([of] is the empty list). */
object d0_2 {
    /**
     * Works like j0_2.of: a static entry for Java callers.
     */
    @JvmStatic
    fun of(): ImmutableList<Nothing> = ImmutableList.of()
}
