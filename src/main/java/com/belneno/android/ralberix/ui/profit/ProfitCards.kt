/*
 * Lets code that holds a Composer object draw ProfitItemRow: runComposable runs the row with that
 * composer, and RowScopeInstance supplies the RowScope receiver ProfitItemRow needs. The
 * file-level suppression is what allows the reference to RowScopeInstance, which the foundation
 * library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belneno.android.ralberix.ui.profit

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

/**
 * One profit entry ([ProfitItemRow]: image, amount, name, time) in the compiled form its restart
 * lambda calls it (activity.DispatchLambda2 kind 14), with the caller's composer; the row scope is
 * the one the compiled body lays out in.
 */
object ProfitCards {
    @JvmStatic
    fun ProfitRow(image: String, number: String, itemName: String, time: String, composer: Composer, changed: Int) =
        runComposable(composer) { with(RowScopeInstance) { ProfitItemRow(image, number, itemName, time) } }
}
