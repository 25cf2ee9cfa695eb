/*
 * Updates a Compose snapshot list of image URIs, with the action picked by mode. Because the list
 * is snapshot state, each change triggers recomposition of the composables that read it.
 */
package com.belneno.android.ralberix.activity

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList

class UriListUpdater(
    private val uris: SnapshotStateList<Uri>,
    private val mode: Int,
) : Function1<Any, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any) {
        // Modes 0 and 1 behave the same: they remove one matching Uri, and do nothing if it is
        // absent.
        when (mode) {
            0 -> {
                val uri  = value as Uri
                uris.remove(uri)
            }
            1 -> {
                val uri  = value as Uri
                uris.remove(uri)
            }
            2 -> {
                // Replaces the whole list and keeps at most the first 4 entries. Six picked URIs
                // leave 4.
                val list = value as List<Uri>
                uris.clear()
                uris.addAll(if (list.size > 4) list.take(4) else list)
            }
            else -> {
                // Any mode other than 0–2 caps the list at 3 instead. A value of the wrong type
                // throws ClassCastException.
                val list = value as List<Uri>
                uris.clear()
                uris.addAll(if (list.size > 3) list.take(3) else list)
            }
        }
    }
}
