/*
 * From a coroutine, runs pagerState.g for one tab index and then reports that index through
 * onTabClick. It can also be launched directly as a CoroutineScope block.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.foundation.pager.g

import androidx.compose.foundation.pager.U_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class TabClickScrollAction(
    private val pagerState: U_2,
    private val index: Int,
    private val onTabClick: (Int) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /** The compiled launch sites (AnswerSelectionAction) pass an empty continuation slot. */
    constructor(pagerState: U_2, index: Int, onTabClick: (Int) -> Unit, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(pagerState, index, onTabClick)

    /** As a launch block (kotlinx.coroutines launch). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // onTabClick waits for this suspend call to return, and it is skipped if the call throws
        // or the coroutine is cancelled here.
        pagerState.g(index)
        onTabClick(index)
    }
}
