/*
 * Gives the list dialog a static Content entry that takes its arguments with a composer and change
 * mask and returns at once: nothing is drawn and neither callback is ever called.
 */
package com.belneno.android.ralberix.dialog

import androidx.compose.runtime.Composer

/**
 * The list dialog whose member composable activity.DispatchLambda case 5 restarts (title, items,
 * dismiss and a two-argument select callback). Nothing constructs that case and no body of this
 * composable survives in the tree (the title-and-list picker that does survive, DishDialog, takes a
 * one-argument callback and restarts through DispatchLambda2 kind 5), so it composes nothing.
 */
object ListDialog {
    @Suppress("UNUSED_PARAMETER")
    fun Content(
        title: String,
        items: List<*>,
        onDismiss: Function0<Unit>,
        onSelect: Function2<Any?, Any?, Unit>,
        composer: Composer,
        changed: Int,
    ) = Unit
}
