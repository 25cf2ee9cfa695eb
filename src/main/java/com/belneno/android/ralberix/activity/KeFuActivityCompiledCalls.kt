package com.belneno.android.ralberix.activity

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

// KeFuActivity's composables as the compiled restart lambdas (DispatchLambda kind 1) call them:
// explicit composer and $changed int; each runs the member with the caller's composer.

/** The input bar (text, input change, send, categories): the member renderInputBar. */
fun KeFuActivity.KeFuContent(
    userInput: String,
    onInputChange: Function1<Any?, Unit>,
    onSend: () -> Unit,
    onCategory: () -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer) { renderInputBar(userInput, onInputChange, onSend, onCategory) }
