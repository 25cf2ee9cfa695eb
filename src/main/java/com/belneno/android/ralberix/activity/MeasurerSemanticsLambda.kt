/*
 * Semantics block that passes each SemanticsPropertyReceiver, together with the measurer fixed at
 * construction, to Q_2.a and adds nothing of its own.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.O_2
import androidx.constraintlayout.compose.Q_2
import kotlin.jvm.functions.Function1

class MeasurerSemanticsLambda(private val measurer: O_2) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        Q_2.a(receiver, measurer)
    }
}
