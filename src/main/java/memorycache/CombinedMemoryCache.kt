@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package memorycache

/** coil3.memory.RealMemoryCache (strong + weak cache) under a made-up name. */
typealias CombinedMemoryCache = coil3.memory.RealMemoryCache
