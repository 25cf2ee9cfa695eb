/*
 * Draws one entry of a list that wraps around items. The index is shifted by startIndex and
 * wrapped by columns to pick a string. The entry's placement in the layout info sets a scale and
 * can report it as the entry crossing viewportHeight.
 */
package com.belneno.android.ralberix.dialog
import androidx.compose.foundation.lazy.h
import androidx.compose.foundation.lazy.b
import androidx.compose.foundation.lazy.c
import androidx.compose.foundation.lazy.i

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.callbacks.DispatchLambda

class LazyListItemContent(val startIndex: Int, val columns: Int, val viewportHeight: Float, val listState: androidx.compose.foundation.lazy.L_2, val onItemVisible: (Int, String) -> Unit, val items: List<String>, val bottomPadding: Float, val layoutInfoState: State<LazyListLayoutInfo>, val itemContent: @Composable (String) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Example with startIndex 5 and columns 3: index 4 gives -1, quotient 0 drops to -1 since
        // the signs differ and the division is inexact, so position is 2. Index 2 gives -3, which
        // divides exactly, so position is 0. When columns is 0, the shifted index is used
        // unwrapped.
        var position = index - startIndex
        val columnCount = columns
        // floor modulo of the shifted index by the column count
        if (columnCount != 0) {
            val quotient = position / columnCount
            position -= (if ((position xor columnCount) < 0 && quotient * columnCount != position) quotient - 1 else quotient) * columnCount
        }

        var found: LazyListItemInfo? = null
        val iterator = layoutInfoState.value.i().iterator()
        while (true) {
            if (!iterator.hasNext()) break
            val next = iterator.next()
            if (next.index == index) {
                found = next
                break
            }
        }
        val info = found
        // scale stays 1 when no layout entry matches, and is passed by reference to the
        // DispatchLambda below.
        val scale = kotlin.jvm.internal.Ref.FloatRef()
        scale.element = 1f
        if (info != null) {
            val offset = info.c()
            val center = (offset + info.b() / 2).toFloat()
            // With viewportHeight 400, centers 200 and 600 both give 0.5 and center 400 gives 1.
            scale.element = if (center < viewportHeight) center / viewportHeight else 1f - (center - viewportHeight) / viewportHeight

            // This runs in composition, so the callback fires on each recomposition that passes
            // the test.
            if (!listState.h.b() && info.c() < viewportHeight && (info.c() + info.b()) > viewportHeight) {
                onItemVisible(position, items[position])
            }
        }

        val modifier = androidx.compose.foundation.layout.O0_2.g(androidx.compose.foundation.layout.O0_2.e(androidx.compose.ui.graphics.w_2.q(Modifier, DispatchLambda(scale, 13)), 1f), bottomPadding)
        Box(modifier = modifier, contentAlignment = androidx.compose.ui.c_2.e) {
            itemContent(items[position])
        }
    }
}
