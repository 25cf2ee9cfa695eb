@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.entity.Step

// OrderPageComposeKt's composables as ProfitContentUpdater's compiled body calls them, with its
// composer, under the names it uses.

/** [showOrderTip] (countdown hours, minutes, seconds, pay-time tip, amount). */
fun placeOrderInfo(hour: String, minute: String, second: String, payTime: String, amount: Double, composer: Composer, changed: Int) =
    runComposable(composer) { showOrderTip(hour, minute, second, payTime, amount) }

/** [showRecognizedOrder], the recognized-order steps, in the caller's column. */
fun scanSteps(packageList: List<Step>, composer: Composer, changed: Int) =
    runComposable(composer) { with(ColumnScopeInstance) { showRecognizedOrder(packageList) } }
