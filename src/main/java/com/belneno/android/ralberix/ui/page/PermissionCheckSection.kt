/*
 * Checks the location permission once when the section enters composition and reports the result
 * through a callback, while always showing the wrapped content. An adapter lets callers that hold
 * a Composer and an untyped callback reach the same composable.
 */
package com.belneno.android.ralberix.ui.page

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.util.compiledForm
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * The home list's permission check section (DialogVisibility.PermissionGate in the compiled
 * callers): on entering it reports whether the app may read the location ([onTabSelected] gets
 * true or false; the hall list keeps it as its locating state), then lays out [content] (the list,
 * scrolled by [lazyListState]) in a box of [listModifier].
 */
@Composable
fun PermissionCheckSection(
    listModifier: Modifier,
    onTabSelected: (Boolean) -> Unit,
    lazyListState: LazyListState,
    content: @Composable BoxScope.() -> Unit,
) {
    val context = LocalContext.current
    // LaunchedEffect keyed on Unit runs once per entry into composition, not on each
    // recomposition. Leaving the composition and coming back runs the check again.
    LaunchedEffect(Unit) {
        // A grant of either fine or coarse location counts, so a user who allowed only approximate
        // location still yields true.
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        onTabSelected(granted)
    }
    // The content is laid out whatever the check returns. The result only goes to the callback and
    // never hides or delays the list.
    Box(listModifier) {
        content()
    }
}

/** [PermissionCheckSection] as the compiled caller (PageContentLambda) calls it. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun DialogVisibility.PermissionGate(
    modifier: Modifier,
    onPermission: Function1<Any?, Unit>,
    listState: LazyListState,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) = runComposable(composer) {
    // The untyped onPermission is wrapped to accept the Boolean, content is turned into a BoxScope
    // lambda by compiledForm, and the section composes under the supplied composer.
    PermissionCheckSection(modifier, { onPermission(it) }, listState, content.compiledForm())
}
