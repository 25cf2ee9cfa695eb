/*
 * A lazy-list item lambda that holds a list, a click action, a context and a state for its rows.
 * It receives the item scope, the index, the composer and the changed mask.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The item body of the lazy list that LambdaDispatcher's last branch (any kind outside 0..13) builds
 * from its fields: [items], the click action, the context and a state, handed to the list as a
 * composable lambda (LazyItemScope, index). No constructor of LambdaDispatcher selects that branch
 * and no body of this item survives in the first commit, so it composes nothing.
 */
class RowItemContent(
    @JvmField val items: List<*>,
    @JvmField val onClick: () -> Unit,
    @JvmField val context: Context,
    @JvmField val state: MutableState<*>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Whether or not the skip test passes, invoke emits nothing for the item. The held items,
        // click action, context and state are not read.
        if ((changed and 0x93) == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
