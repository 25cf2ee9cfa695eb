@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package androidx.media3.exoplayer

import coil3.memory.RealStrongMemoryCache
import coil3.memory.StrongMemoryCache
import coil3.memory.WeakMemoryCache

/** Not media3: coil3.memory.RealStrongMemoryCache's constructor, which the shrinker moved under this name. */
fun H_2(maxSize: Long, weakMemoryCache: WeakMemoryCache): StrongMemoryCache = RealStrongMemoryCache(maxSize, weakMemoryCache)
