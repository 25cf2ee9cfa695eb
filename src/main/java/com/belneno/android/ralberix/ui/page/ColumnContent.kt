/*
 * Renders a centered ComposableLayouts.Column with PageComposables2.lambdaF as its content inside
 * a Box. It also exposes the same UI as an object that takes a Composer and a changed mask, so
 * callers that expect that function type can use it.
 */
package com.belneno.android.ralberix.ui.page
import com.belneno.android.ralberix.ui.page.ComposableSingletonSlots as PageComposables2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.O0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.cards.ComposableLayouts

@Composable
internal fun ColumnContent() {
    Box(
        modifier = O0_2.e(Modifier, 1f),
        contentAlignment = Alignment.Center,
    ) {
        ComposableLayouts.Column(
            content = PageComposables2.lambdaF,
        )
    }
}

/**
 * [ColumnContent] as the content object PageComposables2.columnLambda wraps (Java reads INSTANCE):
 * the compiled (Composer, Int) form.
 */
object ColumnContent : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * changed is not passed on; the composer goes to runComposable, and its block calls the
     * ColumnContent function.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) =
        androidx.compose.foundation.runComposable(composer) { ColumnContent() }
}
