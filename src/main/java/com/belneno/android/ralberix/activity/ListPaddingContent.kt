/*
 * Lays out a lazy list inside the given outer padding and fills the space left. The list items
 * come from a dispatcher built from the search text, the activity, an expanded flag and a scroll
 * index.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.foundation.lazy.LazyListScope

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ListPaddingContent(
    private val listState: LazyListState,
    private val searchState: MutableState<String>,
    private val activity: KeFuActivity,
    private val expanded: MutableState<Boolean>,
    private val scrollIndex: MutableIntState,
) {
    @Composable
    operator fun invoke(
        value: PaddingValues,
    ) {
        // reverseLayout puts item 0 at the bottom and stacks later items upward, and
        // Arrangement.Bottom keeps a short list against the bottom edge. The outer padding is
        // applied before fillMaxSize, and a further 16 dp surrounds the items.
        LazyColumn(
                modifier = Modifier
                    .padding(value)
                    .fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(16.dp),
                reverseLayout = true,
                verticalArrangement = Arrangement.Bottom,
                content = remember(searchState, activity, expanded) {
                    // searchState, activity and expanded are keys; scrollIndex is not. A different
                    // scrollIndex object passed later therefore reuses the dispatcher built with
                    // the first one.
                    LambdaDispatcher(searchState, activity, expanded, scrollIndex) as LazyListScope.() -> Unit
                }
            )
    }
}
