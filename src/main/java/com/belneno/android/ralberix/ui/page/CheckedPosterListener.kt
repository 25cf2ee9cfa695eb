/*
 * Logs a poster checkbox change and stores the new checked flag in a shared snapshot list; index 0
 * and 1 write their own slots, any other index writes slot 2.
 */
package com.belneno.android.ralberix.ui.page

import android.util.Log
import androidx.compose.runtime.snapshots.SnapshotStateList

class CheckedPosterListener(
    private val checkedStates: SnapshotStateList<Boolean>,
    private val index: Int,
) : (String, Boolean) -> Unit {
    override fun invoke(url: String, checked: Boolean) {
        val name = when (index) {
            0 -> ""
            1 -> "1"
            else -> "2"
        }
        Log.i("TAG", "BottomSheetMenu2 CheckedPosterImage$name: url = $url, checked = $checked")
        checkedStates[if (index == 0 || index == 1) index else 2] = checked
    }
}
