/*
 * Places a CenteredLabelRow in a VCenterRow, sizing the row's text cap from the width the
 * enclosing BoxWithConstraints allows.
 */
package com.belneno.android.ralberix.common
import app.util.compiledForm

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import cards.VCenterRow

class ConstrainedLabelBox(
    private val label: String?
) : Function3<BoxWithConstraintsScope, Composer?, Int, Unit> {
    override fun invoke(boxScope: BoxWithConstraintsScope, composer: Composer?, index: Int) {
        val content: @Composable BoxWithConstraintsScope.() -> Unit = {
            val labelRow = CenteredLabelRow(label, maxWidth.value - 33 * 2f - 13.5f * 2f)
            VCenterRow { labelRow(this, currentComposer, 0) }
        }
        // A composable lambda runs as a Function3 of scope, composer and change flags
        @Suppress("UNCHECKED_CAST")
        (content.compiledForm<Function3<BoxWithConstraintsScope, Composer?, Int, Unit>>())(boxScope, composer, index)
    }
}
