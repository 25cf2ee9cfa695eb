/*
 * Adapts a list and a per-item composable to the lazy-list item callback, so each invoke renders
 * items[index] through the supplied composer.
 */
package com.belneno.android.ralberix.ui.list
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class LazyItemsContent(
    private val items: List<Any?>,
    private val itemContent: @Composable (Any?) -> Unit
) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int, composer: Composer, changed: Int,
    ) = runComposable(composer) {
        // An index outside items throws IndexOutOfBoundsException.
        itemContent(items[index])
    }

}
