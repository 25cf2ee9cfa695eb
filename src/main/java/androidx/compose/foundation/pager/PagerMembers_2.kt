@file:JvmName("PagerMembers_2")

package androidx.compose.foundation.pager

/** PagerState members called by their shrunk names. */

/** PagerState.animateScrollToPage(page) */
suspend fun PagerState.g(page: Int) = animateScrollToPage(page)

/** PagerState.currentPage */
fun PagerState.j(): Int = currentPage

/** PagerState.scrollToPage(page) */
suspend fun PagerState.t(page: Int) = scrollToPage(page)
