/*
 * Hosts InviteProfitContent and reloads the user data when event code 6 or 7 arrives on the main
 * thread. Code 7 also shows a short toast first.
 */
package com.belneno.android.ralberix.activity

import android.widget.Toast
import androidx.activity.viewModels
import com.belneno.android.ralberix.entity.EventMsg
import com.belneno.android.ralberix.viewmodel.UserViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.AppContextHolder
import app.util.AppLog

class InviteProfitActivity : BaseEventActivity() {

    /**
     * The view model is scoped to this activity and is created on the first read of value.
     */
    private val viewModelLazy = viewModels<UserViewModel>()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(msg: EventMsg) {
        AppLog.w("------invite Profit onMessage msg = $msg")
        if (msg.msg == 6) {
            viewModelLazy.value.requestData()
        }
        if (msg.msg == 7) {
            // Any toast still held in A_2.d is cancelled before the new one is stored there, so
            // repeated code-7 events don't pile up toasts.
            kotlin.collections.A_2.d?.cancel()
            val toast = Toast.makeText(AppContextHolder.getContext(), "提现成功", Toast.LENGTH_SHORT)
            kotlin.collections.A_2.d = toast
            toast?.show()
            viewModelLazy.value.requestData()
        }
    }

    override fun initContent() {
        setContent { InviteProfitContent(activity = this) }
    }
}
