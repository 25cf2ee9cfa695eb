/*
 * Holds the WeChat money task screen's state: a benefit list, an enabled flag and a pending count.
 * Refreshing and submitting each run in a launched coroutine and hand the work to task classes
 * that receive this view model.
 */
package com.belneno.android.ralberix.viewmodel

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.activity.ClickActionCallback

class WeChatMoneyViewModel : ApiViewModel() {
    val stateList = mutableStateListOf<com.belneno.android.ralberix.entity.NewerBenefit>()
    /**
     * The flag is read from the session user once, at construction, and does not follow later
     * session changes by itself.
     */
    val weChatMoneyEnabled = mutableStateOf(UserSession.userInfoState.value?.isGetWeChatMoney == true)
    val pendingCount = mutableIntStateOf(INITIAL_COUNT)

    /** The task the user picked (the same state as pendingCount). */
    @JvmField val selectedId = pendingCount

    fun refreshWeChatMoney(){
        launchWithErrorHandler {
            LoadFreshTasksContinuation(this@WeChatMoneyViewModel).invoke()
        }
    }

    companion object {
        const val INITIAL_COUNT = 0
    }

    fun submitAction(id: String, onSuccess: () -> Unit) {
        // The same onSuccess is also handed to the error callback.
        launchTracked(
            block = { ReceiveFreshTask(this, id, onSuccess).run() },
            onError = ClickActionCallback(onSuccess, 8)
        )
    }
}
