/*
 * Memoizes loaded values per int key in a concurrent map, stamping each one with the
 * System.nanoTime taken when fetch began. fetch reads the map first. On a miss or a stale entry it
 * calls the loader and stores only values the check accepts.
 */
package cache

import com.alipay.sdk.m.a0.a
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Values kept for a while under an int key (h_2.g keeps the active NetworkInfo under key 2 for
 * ten seconds). [fetch] answers the kept value while it is fresh and the check accepts it, else
 * loads it anew.
 */
object ValueCache {
    class Entry(@JvmField val value: Any?, @JvmField val loadedAt: Long)

    @JvmField
    val cacheMap: ConcurrentHashMap<Int, Entry> = ConcurrentHashMap()

    /**
     * key, ttl/ttlUnit: how long a loaded value stays fresh; check: accepts a value of the right
     * kind; loader: loads it; fallback is answered when loading fails or yields nothing acceptable.
     * The flags and the second duration carry nothing this cache needs.
     */
    @JvmStatic
    fun fetch(
        key: Int,
        ttl: Long,
        ttlUnit: TimeUnit,
        check: a.a<Any?, Boolean>,
        loader: ValueLoader,
        flag: Boolean,
        waitTime: Long,
        waitUnit: TimeUnit,
        fallback: Any?,
        flag2: Boolean,
    ): Any? {
        val now = System.nanoTime()
        val entry = cacheMap[key]
        /**
         * Fresh means younger than ttl. With ttl 10 seconds, an entry stamped 4 s ago gives 4e9 <
         * 1e10 ns and is answered. A cached value the check now rejects falls through to a reload.
         */
        if (entry != null && now - entry.loadedAt < ttlUnit.toNanos(ttl) && check.a(entry.value)) {
            return entry.value
        }
        val value = try {
            loader.load()
        } catch (e: Exception) {
            return fallback
        }
        if (!check.a(value)) {
            return fallback
        }
        cacheMap[key] = Entry(value, now)
        return value
    }
}
