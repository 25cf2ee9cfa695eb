/*
 * Same shape as the semantics adapter above: every call hands its receiver and the constructor's
 * measurer to Q_2.a unchanged.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.O_2

class SecondMeasurerSemantics(
    private val measurer: O_2
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        androidx.constraintlayout.compose.Q_2.a(receiver, measurer)
    }
}
