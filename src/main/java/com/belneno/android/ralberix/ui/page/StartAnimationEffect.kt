/*
 * After 2500 ms, sets startAnim to true, but only if startAnim was false and the finger index
 * matched currentIndex when called; neither check is repeated after the delay.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun StartAnimationEffect(
    currentShowFingerIndex: MutableState<Int>,
    currentIndex: Int,
    startAnim: MutableState<Boolean>
) {
    if (startAnim.value || currentShowFingerIndex.value != currentIndex) return
    // 停留2.5秒再触发动画
    delay(2500)
    startAnim.value = true
}
