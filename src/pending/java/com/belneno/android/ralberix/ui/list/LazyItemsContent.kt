package com.belneno.android.ralberix.ui.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Adapts a plain list to the indexed item lambda that lazy lists call, passing each element as
 * Any?.
 */
class LazyItemsContent(
    private val items: List<Any?>,
    private val itemContent: @Composable (Any?) -> Unit
) :
    @Composable
    LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Throws IndexOutOfBounds if the lazy list reports more items than this list holds, so its
        // count must match items.size.
        itemContent(items[index])
    }

}
