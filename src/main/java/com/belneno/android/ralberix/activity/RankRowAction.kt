/*
 * Draws the gift image at the end of a rank row and makes it tappable without a ripple. A tap
 * stores the row's id in the shared state and then calls the view model's receive for that row.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.receive

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.cards.ComposableLayouts
import util.clickableNoRipple
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.entity.Ran
import com.belneno.android.ralberix.viewmodel.RankRewardViewModel

/**
 * The action at the end of a rank row (RankRowContent): the row's gift mark (off once status is
 * 2, as RankItemRow shows it); a tap records the row in [state] and asks the view model to
 * receive the reward.
 */
@Composable
fun RowContentLambda(ran: Ran, viewModel: RankRewardViewModel, state: MutableState<Int>) {
    // Any status other than 2, such as 0 or 1, shows the active gift.
    val icon = if (ran.status == 2) R.drawable.ic_gift_off else R.drawable.ic_gift_on
    ComposableLayouts.ScaledResourceImage(
        icon,
        Modifier.clickableNoRipple {
            // The id is written before receive is called, so the state already names this row when
            // the request starts.
            state.value = ran.id
            viewModel.receive(ran.id, ran.status)
        },
        contentScale = ContentScale.Fit,
    )
}
