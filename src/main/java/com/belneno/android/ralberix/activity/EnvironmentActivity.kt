/*
 * Hosts a Compose screen whose single row holds an input that receives focus as soon as the row
 * first appears. initContent hands a wrapped EnvironmentSwitchContent to setContent. Content reads
 * the app controller from the composition and passes it, the caller's state and a focus requester
 * to the row's content lambda.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.dispatch.SwitchFunction
import app.ui.cards.ComposableLayouts
import app.ui.compose.EnvironmentInputLambda
import app.ui.local.LocalAppController

class EnvironmentActivity : BaseEventActivity() {
    override fun initContent() {
        setContent(
            androidx.compose.runtime.internal.f(EnvironmentSwitchContent(this), -588584903, true)
        )
    }

    @Composable
    fun Content(
        modifier: Modifier,
        state: MutableState<Any?>,
        switchFunction: SwitchFunction = androidx.compose.ui.text.input.O_2.d,
        content: @Composable (() -> Unit) = EnvironmentComposables.defaultContent
    ) {
        // Read from the composition, so it must be provided by an enclosing
        // CompositionLocalProvider.
        val appController = LocalAppController.current
        // remember keeps a single FocusRequester across recompositions, so the requester that the
        // row content attaches is the same one focused below.
        val focusRequester = remember { FocusRequester() }
        // The Unit key makes this run once when Content enters the composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        ComposableLayouts.Row(
            modifier = androidx.compose.foundation.y_2.a(
                androidx.compose.foundation.layout.O0_2.g(modifier, 40.0f),
                1.0f,
                androidx.compose.ui.graphics.w_2.d(4292204780L),
                o.d_2.a(6.0f)
            ),
            content = EnvironmentInputLambda(appController, state, focusRequester)
        )
    }
}
