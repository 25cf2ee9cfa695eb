/*
 * Maps explicit-composer calls onto EnvironmentActivity.Content. It casts the untyped input state
 * to MutableState<Any?> and passes only the arguments that are present, so absent ones keep their
 * defaults.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.dispatch.SwitchFunction

/**
 * EnvironmentActivity.Content (the host-command input box) as ComposeLambda tag 1 calls it: the
 * caller's composer and $changed; a null transformation or content means Content's default.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun EnvironmentActivity.EnvironmentSelector(
    modifier: Modifier,
    state: MutableState<*>,
    switchFunction: SwitchFunction?,
    content: (@Composable () -> Unit)?,
    composer: Composer,
    changed: Int,
) = runComposable(composer) {
    val input = state as MutableState<Any?>
    // Each branch passes only the non-null arguments. For example, a null switchFunction with
    // content given calls Content(modifier, input, content = content), so the transformation keeps
    // its default.
    when {
        switchFunction != null && content != null -> Content(modifier, input, switchFunction, content)
        switchFunction != null -> Content(modifier, input, switchFunction)
        content != null -> Content(modifier, input, content = content)
        else -> Content(modifier, input)
    }
}

/** The same Content with all four arguments given (DispatchLambda case 0): the content is a composable lambda. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun EnvironmentActivity.EnvironmentContent(
    modifier: Modifier,
    state: MutableState<*>,
    switchFunction: SwitchFunction,
    content: androidx.compose.runtime.internal.ComposableLambda,
    composer: Composer,
    changed: Int,
) = runComposable(composer) {
    // Both casts are unchecked, so content must be a no-argument composable.
    Content(modifier, state as MutableState<Any?>, switchFunction, content as @Composable () -> Unit)
}
