package com.belneno.android.ralberix.activity

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

// OrderWebViewActivity's composables as the compiled restart lambdas (DispatchLambda kind 2) call
// them: explicit composer and $changed int; each runs the member with the caller's composer.

/** The order web page (title, url, show order list, into detail page): the member WebViewContent. */
fun OrderWebViewActivity.OrderWebViewContent(
    title: String,
    url: String,
    onShowOrderList: () -> Unit,
    onIntoDetailPage: () -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer) { WebViewContent(title, url, onShowOrderList, onIntoDetailPage) }
