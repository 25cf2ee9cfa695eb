/*
 * Holds the item list, context, label and click action for a lazy-list item, but invoke emits no
 * UI; it only checks whether the group can be skipped.
 */
package com.belneno.android.ralberix

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * Merged item content of a lazy list (LambdaDispatcher kind 2 hands it to the list with
 * `items(count)`): [items], the [context], a [label] and the click action; [kind] picks the body.
 * No constructor of LambdaDispatcher selects kind 2 and no body of this item survives in the first
 * commit (as with ui.page.RowItemContent), so it composes nothing.
 */
class LazyItemContent(
    @JvmField val items: List<*>,
    @JvmField val context: Context,
    @JvmField val label: String,
    @JvmField val onClick: () -> Unit,
    @JvmField val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The group is skipped when there is no new input and the composer allows skipping; in
        // either case nothing is drawn.
        if ((changed and 0x93) == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
