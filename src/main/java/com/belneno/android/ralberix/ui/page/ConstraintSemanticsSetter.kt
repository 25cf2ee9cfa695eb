/*
 * Hands the stored O_2 measurer to Q_2.a together with the semantics receiver, so an instance can
 * be used wherever a semantics lambda is expected.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.O_2
import androidx.constraintlayout.compose.Q_2

/**
 * 把约束布局的测量器写入语义属性
 */
class ConstraintSemanticsSetter(private val measurer: O_2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        Q_2.a(semantics, measurer)
    }
}
