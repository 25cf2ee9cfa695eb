/*
 * Routes single-argument callbacks into one MutableState, with index choosing how the argument is
 * checked and converted before it is stored. Most branches cast to String and store it. Others
 * take isFocused from a FocusState, a phone from a Userinfo, an account extra from an activity
 * result, or a whole PayInfo.
 */
package com.belneno.android.ralberix.activity
import androidx.activity.result.e
import androidx.activity.result.d
import org.greenrobot.eventbus.e

import android.app.Activity.RESULT_OK
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.belneno.android.ralberix.entity.EventMsg
import com.belneno.android.ralberix.entity.PayInfo
import com.belneno.android.ralberix.entity.Userinfo
import app.util.AppLog

class StateUpdateLambda(
    val state: MutableState<Any?>,
    val index: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {
            0 ->
                (p1 as androidx.activity.result.a_2).let {
                    // The state changes only when d equals RESULT_OK and e carries a non-empty
                    // alipayAccount extra; any other result leaves it as it was.
                    if (it.d == RESULT_OK) {
                        it.e?.let {
                            if (it.getStringExtra("alipayAccount")?.isNotEmpty() == true) {
                                state.value = it.getStringExtra("alipayAccount")
                            }
                        }
                    }
                }

            1 ->
                state.value = (p1 as Userinfo).phone
            2 ->
                state.value = p1 as String
            3 -> {
                val it = p1 as String
                // Only digits are accepted
                for (element in it)
                    // A single non-digit rejects the whole input and keeps the old value: "123" is
                    // stored but "12a" is not, and an empty string passes and is stored.
                    if (!Character.isDigit(element)) return
                state.value = it
            }
            // Index 4 ignores its argument and always stores false.
            4 ->
                state.value = false
            5 ->
                state.value = p1 as String
            6 ->
                state.value = p1 as String
            7 ->
                state.value = (p1 as FocusState).isFocused
            8, 9, 10 ->
                state.value = p1 as String
            11, 12 ->
                state.value = p1 as String
            13, 14, 15 ->
                state.value = p1 as String
            16 ->
                state.value = (p1 as FocusState).isFocused
            17 ->
                state.value = p1 as String
            18 ->
                state.value = p1 as String
            19 ->
                if ((p1 as String).length <= 400) {
                    state.value = p1
                }
            20 ->
                state.value = p1 as String
            21 ->
                (p1 as PayInfo).let {
                    // The PayInfo is stored and logged before the tripartiteTradeType check, which
                    // decides whether an EventMsg with code 10 carrying it is handed to the
                    // org.greenrobot.eventbus call.
                    state.value = it
                    AppLog.w("------payInfo = $it")
                    if (it.tripartiteTradeType == "") {
                        org.greenrobot.eventbus.e_2.b().e(EventMsg(10, it))
                    }
                    it.tradeInfo
                }
            22 ->
                state.value = (p1 as FocusState).isFocused
            // A null Uri leaves the state unchanged.
            23 ->
                (p1 as Uri?)?.let { state.value = it }
            24 ->
                state.value = (p1 as FocusState).isFocused
            25, 26 ->
                state.value = p1 as String
            27, 28 ->
                state.value = p1 as String
            else ->
                state.value = p1 as String
        }
    }
}
