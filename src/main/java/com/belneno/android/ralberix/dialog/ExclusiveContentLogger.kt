/*
 * Selection callback: stores the chosen index in the shared switch state, then logs the item's
 * label at info level.
 */
package com.belneno.android.ralberix.dialog

import android.util.Log
import androidx.compose.runtime.MutableIntState

class ExclusiveContentLogger(
    val switchState: MutableIntState,
) : (Int, String) -> Unit {
    override fun invoke(selectedIndex: Int, item: String) {
        switchState.intValue = selectedIndex
        Log.i("ExclusiveContent", "ExclusiveContent: $item")
    }
}
