/*
 * Renders one selectable template card for the publish page and turns its publish tap into either
 * a no-store prompt or a confirmed selection. All state lives in the caller's holders, so a
 * selection made here changes what the other rows see, and the caller reacts to the two dialog
 * flags.
 */
package com.belneno.android.ralberix

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.activity.HuoDongCard
import com.belneno.android.ralberix.activity.PublishHuoDongActivity
import com.belneno.android.ralberix.activity.getFirstViewModel

/**
 * One row of the publish page's template list (PublishActivityInput kind 0 builds the rows with
 * it): the template at [index] as a [HuoDongCard], highlighted while it is [selectedIndex]. A tap
 * selects it; its publish button asks for a store first ([noStoreDialog]) or selects the
 * template in the view model, keeps the card's scroll percent and raises [confirmFreeze], as the
 * page's own list (PublishActivityContent) does.
 */
@Composable
fun PublishActivityItem(
    activity: PublishHuoDongActivity,
    noStoreDialog: MutableState<Boolean>,
    context: Context,
    selectedIndex: MutableIntState,
    confirmFreeze: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") requested: MutableState<Boolean>,
    scrollPercent: MutableFloatState,
    index: Int,
) {
    val viewModel = activity.getFirstViewModel()
    // A missing list or an index past its end draws nothing instead of throwing.
    val huoDong = viewModel.getItems()?.getOrNull(index) ?: return
    HuoDongCard(
        huoDong = huoDong,
        selected = selectedIndex.intValue == index,
        onSelect = { selectedIndex.intValue = index },
        onPublish = { percent ->
            if (viewModel.uiStateFlow.value.currentStore == null) {
                // The store is checked at tap time from the current UI state, not at composition,
                // so a store chosen after the card appeared still counts.
                noStoreDialog.value = true
            } else {
                // The view model gets the template first and the scroll percent is saved next.
                // Only then is the confirm flag raised, so the caller sees both when it reacts.
                viewModel.selectHuoDong(context, huoDong)
                scrollPercent.floatValue = percent
                confirmFreeze.value = true
            }
        }
    )
}
