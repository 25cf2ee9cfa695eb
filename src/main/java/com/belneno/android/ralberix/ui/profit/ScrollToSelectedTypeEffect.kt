/*
 * Logs selectedInviteType, then passes its current value to pagerState.t. The value is read once
 * for each call, so later changes take effect only when this runs again.
 */
package com.belneno.android.ralberix.ui.profit
import androidx.compose.foundation.pager.t

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

import app.util.AppLog

internal suspend fun ScrollToSelectedTypeEffect(
    pagerState: PagerState,
    selectedInviteType: MutableIntState
) {
    AppLog.w("0000000selectedInviteType is ${selectedInviteType.intValue}")

    pagerState.t(selectedInviteType.intValue)
}
