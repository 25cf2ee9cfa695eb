/*
 * Adapts the message list's item renderer to the (LazyItemScope, index, Composer, changed) shape.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.entity.Message

/**
 * Item content of the customer-service message list (LambdaDispatcher kind 3) in the form a
 * ComposableLambda wraps (LazyItemScope, index, composer, changed): runs MessageItemContent, the
 * row drawn by message type, with the caller's composer.
 */
class KeFuItemContent(
    private val items: List<*>,
    private val activity: KeFuActivity,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = runComposable(composer) {
        // The list is cast without a check, so an element that is not a Message fails only when
        // its row reads it. The content object is rebuilt for each item and applied at once to the
        // item scope and index.
        MessageItemContent(items as List<Message>, activity)(scope, index)
    }
}
