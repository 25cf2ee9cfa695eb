@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package weakcache

import coil3.memory.RealWeakMemoryCache
import coil3.memory.WeakMemoryCache

/** coil3.memory.RealWeakMemoryCache's constructor, under a made-up name (its two compiled arguments carry nothing). */
fun WeakMemoryStore(@Suppress("UNUSED_PARAMETER") a: Int, @Suppress("UNUSED_PARAMETER") b: Byte): WeakMemoryCache =
    RealWeakMemoryCache()
