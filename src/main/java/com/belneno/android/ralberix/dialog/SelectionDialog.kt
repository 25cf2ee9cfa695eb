/*
 * An object whose one composable entry point takes a select callback plus the composer arguments,
 * yet draws nothing and never calls the callback.
 */
package com.belneno.android.ralberix.dialog

import androidx.compose.runtime.Composer

/**
 * The selection dialog whose member composable app.ui.compose.UiActionLambda kind 17 restarts
 * (a one-argument select callback). Nothing constructs that kind and no body of this composable
 * survives in the tree (as with [ListDialog]), so it composes nothing.
 */
object SelectionDialog {
    @Suppress("UNUSED_PARAMETER")
    fun Content(onSelect: (Any?) -> Unit, composer: Composer, changed: Int) = Unit
}
