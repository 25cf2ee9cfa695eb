/*
 * Adapts a list's item renderer to the indexed slot of LazyListScope.items. Given the index,
 * composer and change mask, it records whether the index changed, then either skips the item or
 * renders items[index] with a fresh change mask of 0.
 */
package com.belneno.android.ralberix.ui.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The indexed item lambda of a paged list (LazyListScope.items(count) { index -> }): renders
 * items[index] with the list's item renderer, a composable lambda taking the item.
 */
class IndexedItemContent(
    private val items: List<Any>,
    private val itemRenderer: ComposableLambda,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        var dirty = changed
        if ((changed and 0x30) == 0) {
            // When the caller's mask says nothing about the index (bits 0x30 clear), the composer
            // compares it: 0x20 marks it changed, 0x10 unchanged.
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // The item is skipped only when the masked bits read exactly 0x90 (0x10 and 0x80 set, 0x01
        // clear) and the composer allows skipping. Otherwise items[index] is drawn, and an
        // out-of-range index throws.
        if ((dirty and 0x91) == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            itemRenderer.invoke(items[index], composer, 0)
        }
        return Unit
    }
}
