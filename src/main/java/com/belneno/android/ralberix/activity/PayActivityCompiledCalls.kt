package com.belneno.android.ralberix.activity

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

// PayActivity's composables as their compiled Kotlin callers call them (explicit composer and
// $changed int); each runs the member with the caller's composer.

/** Restart of RechargeContent (ActionDispatcher kind 16). */
fun PayActivity.RechargeContent(composer: Composer, changed: Int) = runComposable(composer) { RechargeContent() }

/** The pay method items of the method row (PageSectionLambda kind 3). */
fun PayActivity.payMethodItem(name: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer) { payMethodItem(name, selected, onClick) }
