/*
 * Wraps a click callback in one of two gates, chosen by the secondary constructor that built it
 * and stored as mode. Mode 0 holds a MutableState<Int> countdown. When enabled, it runs the
 * callback only at 0 and otherwise replaces any shown toast with a short hint; when disabled, it
 * runs the callback immediately. Mode 1 holds a status string and runs the callback only when
 * enabled and the string is not PROHIBIT_SIGN, logging instead when disabled.
 */
package com.belneno.android.ralberix.dialog

import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.APP

/**
 * 统一处理点击逻辑：倒计时关闭按钮（mode 0）与报名按钮（mode 1）。
 */
class ClickHandler private constructor(
    /** 点击回调 */
    private val action: () -> Unit,
    /** 是否启用 */
    private val enabled: Boolean,
    /** mode 0 为剩余秒数状态，mode 1 为报名状态字符串 */
    private val extra: Any,
    /** 模式：0=倒计时关闭, 1=报名点击 */
    private val mode: Int
) : () -> Unit {

    /**
     * 构造器1：mode=0（倒计时关闭模式）
     * @param enabled     是否启用倒计时校验，false 时直接执行回调
     * @param action      点击后执行的函数
     * @param showTime    剩余秒数，为 0 时才可关闭
     */
    constructor(
        enabled: Boolean,
        action: () -> Unit,
        showTime: MutableState<Int>
    ) : this(action = action, enabled = enabled, extra = showTime, mode = 0)

    /**
     * 构造器2：mode=1（报名点击模式）
     * @param enabled     是否启用点击，false 时表示已报名
     * @param extra       报名状态，为 "PROHIBIT_SIGN" 时不执行回调
     * @param action      点击后执行的函数
     */
    constructor(
        enabled: Boolean,
        extra: String,
        action: () -> Unit
    ) : this(action = action, enabled = enabled, extra = extra, mode = 1)

    override fun invoke() {
        when (mode) {
            0 -> {
                // The cast holds because only the mode-0 constructor stores a MutableState here.
                val showTime = extra as MutableState<Int>
                if (enabled) {
                    if (showTime.value == 0) {
                        action()
                    } else {
                        // 倒计时未结束时提示
                        ToastHolder.toast?.cancel()
                        // ToastHolder keeps the last toast and cancels it first, so repeated taps
                        // while showTime is, say, 3 show one hint rather than a queue.
                        ToastHolder.toast = Toast.makeText(
                            APP.instance,
                            "浏览5s后可关闭",
                            Toast.LENGTH_SHORT
                        )
                        ToastHolder.toast?.show()
                    }
                } else {
                    action()
                }
            }
            else -> {
                if (!enabled) {
                    Log.i("TAG", "BottomBaomingBar: already registered.")
                } else {
                    if (extra != "PROHIBIT_SIGN") {
                        action()
                    }
                }
            }
        }
    }
}
