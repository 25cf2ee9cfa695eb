/*
 * Adapts a lazy-list item callback: it looks up the item at the given index and passes it, with
 * the composer, to itemContent.
 */
package com.belneno.android.ralberix
import app.util.compiledForm

/**
 * Item content of a lazy list over [items] (the compiled items(count) body): runs [itemContent]
 * with the item at the index; [mode] is the branch key the compiled code passes.
 */
class ListContentLambda(
    val mode: Int,
    val items: List<*>?,
    val itemContent: Any,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) {
        // items must be non-null, and index must be an Int inside its range, or this line throws.
        val item = items!![index as Int]
        (itemContent.compiledForm<Function3<Any?, Any?, Any?, Any?>>()).invoke(item, composer, 0)
    }
}
