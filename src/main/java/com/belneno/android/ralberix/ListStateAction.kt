/*
 * Wraps a LazyListState in a no-argument function that returns the same instance on every call;
 * kind is only stored.
 */
package com.belneno.android.ralberix

import androidx.compose.foundation.lazy.LazyListState

/**
 * A merged lambda ([kind] picks it; PageComposable2 makes kind 4): hands out the page's list state,
 * as the coordinator layout asks for the scrolling list it follows.
 */
class ListStateAction(@JvmField val listState: LazyListState, @JvmField val kind: Int) : () -> LazyListState {
    override fun invoke(): LazyListState = listState
}
