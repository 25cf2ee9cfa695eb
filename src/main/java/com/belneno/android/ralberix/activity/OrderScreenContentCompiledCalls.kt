package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

/**
 * The order page content as the compiled Scaffold call (OrderWebViewContent) hands it on: a
 * (PaddingValues, Composer, $changed) content lambda that runs the composable invoke with the
 * caller's composer.
 */
fun OrderScreenContent.asScaffoldContent(): (PaddingValues, Composer, Int) -> Unit =
    { innerPadding, composer, _ -> runComposable(composer) { this(innerPadding) } }
