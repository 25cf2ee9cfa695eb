/*
 * Returns a remembered PagerState to a caller holding a composer, after applying the default mask.
 */
package androidx.compose.foundation.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Renamed PagerStateKt: [b] is rememberPagerState(initialPage, pageCount) with the offset fraction
 * reduced away; $default bit 0 initialPage, bit 1 initialPageOffsetFraction.
 */
object Y_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(initialPage: Int, pageCount: Function0<Int>, composer: Composer, changed: Int, default: Int): PagerState {
        // Only bit 0 is read; it resets the initial page to 0.
        val page = if (default and 1 != 0) 0 else initialPage
        // The offset fraction is always 0f. pageCount stays a lambda, so the count can change
        // after the state is remembered.
        val body: @Composable () -> PagerState = { rememberPagerState(page, 0f, pageCount) }
        return (body as (Composer, Int) -> PagerState)(composer, 0)
    }
}
