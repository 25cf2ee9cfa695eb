package com.belneno.android.ralberix.ui.dialog

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.entity.ActivityItem

/**
 * The button row of the pay dialog (PayDialogContent): PayDialogSlotContent mode 0 (cancel |
 * divider | pay; pay info, cancel and confirm callbacks, the two selection lists, the pay-info
 * toggle and the shared rebate total, in that order).
 */
typealias PayDialogButtons = PayDialogSlotContent

/**
 * ActivityGroupCard (ActivityDialogs.kt) as the compiled body of PayDialogContent calls it: the
 * caller's composer and $changed; runs the composable with that composer.
 */
fun activityGroupCard(list: ArrayList<ActivityItem>, composer: Composer, changed: Int) =
    runComposable(composer) { ActivityGroupCard(list) }
