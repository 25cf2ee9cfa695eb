package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The fixed composable lambdas of the environment-switch screen (its ComposableSingletons): the
 * label of the title bar's back button, the label of the confirm button, and the default content
 * of EnvironmentActivity.Content.
 */
object EnvironmentSingletons {
    /** Label of the title bar's button that closes the screen. */
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { Text("返回") }

    /** Label of the button that applies the chosen environment. */
    @JvmField
    val confirmText: @Composable RowScope.() -> Unit = { Text("确定") }

    /** EnvironmentActivity.Content's default content: nothing. */
    @JvmField
    val defaultContent: @Composable () -> Unit = {}
}

/** The same singletons under the name EnvironmentActivity.Content's default reads them by. */
typealias EnvironmentComposables = EnvironmentSingletons
