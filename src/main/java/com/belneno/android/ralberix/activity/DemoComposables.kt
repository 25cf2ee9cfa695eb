/*
 * Holds one shared, empty composable block as a static field, so every read returns the same
 * instance.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.Composable

/**
 * DemoActivity's fixed composable content (its ComposableSingletons): [floatBottomContent] fills the
 * Compose strip laid over the bottom of the tutorial video. No caller shows what the strip holds, so
 * it draws nothing.
 */
object DemoComposables {
    @JvmField
    val floatBottomContent: @Composable () -> Unit = {}
}
