/*
 * Acts as a singleton three-argument function that a lazy list calls with its item scope, a
 * composer and a changed value; it ignores the scope and composes the loading spinner with the
 * composer, which must be a Composer because it is cast unchecked.
 */
package com.belneno.android.ralberix.ui.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Footer item of a lazy list while its next page loads (ListComposables.loadingFooter). */
object LoadingFooterContent : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val body: @Composable () -> Unit = { ListStatesKt.LoadingIndicator(Modifier) }
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
    }
}
