package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * widget.HCenterColumns for a compiled caller that hands it a ComposableLambda
 * (`rememberComposableLambda(key, true, block)`) as its column content: the lambda runs in the
 * column scope with the current composer.
 */
@Composable
fun HCenterColumns(modifier: Modifier, content: ComposableLambda) =
    widget.HCenterColumns(modifier) { content.invoke(this, currentComposer, 0) }
