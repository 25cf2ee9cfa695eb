/*
 * Suspends for 200 ms, then sets the given loading flag to false.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun LoadingResetCoroutine(
    loading: MutableState<Boolean>
) {
    delay(200)
    loading.value = false
}
