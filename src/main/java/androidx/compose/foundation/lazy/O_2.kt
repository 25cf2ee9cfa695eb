/*
 * Returns a remembered LazyListState to a caller holding a composer, after applying the
 * default-mask bits.
 */
package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Renamed LazyListStateKt: [a] is rememberLazyListState(index, offset) in the reduced compiled form
 * (composer, then the $default mask: bit 0 index, bit 1 offset).
 */
object O_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int, composer: Composer, default: Int): LazyListState {
        // A set bit replaces the argument with 0. For example, default 3 remembers index 0 at
        // offset 0, whatever values were passed.
        val index = if (default and 1 != 0) 0 else firstVisibleItemIndex
        val offset = if (default and 2 != 0) 0 else firstVisibleItemScrollOffset
        val body: @Composable () -> LazyListState = { rememberLazyListState(index, offset) }
        return (body as (Composer, Int) -> LazyListState)(composer, 0)
    }
}
