/*
 * Loads on demand by kind. Kind 1 asks ConnectivityManager for the active network info; any other
 * kind, or a null context, yields null.
 */
package cache

import android.content.Context
import android.net.ConnectivityManager

/** Loads one value for [ValueCache]; kind 1 = the active NetworkInfo of [context]. */
class ValueLoader(
    @JvmField val context: Context?,
    @JvmField val kind: Int,
) {
    fun load(): Any? = when (kind) {
        1 -> {
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            @Suppress("DEPRECATION")
            manager?.activeNetworkInfo
        }
        else -> null
    }
}
