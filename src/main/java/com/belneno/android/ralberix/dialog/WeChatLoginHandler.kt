/*
 * Turns a successful WeChat SendAuth result, delivered over EventBus on the main thread, into a
 * login request on OrderViewModel. Messages other than MSG_WX_RESULT, and responses without
 * ERR_OK, are ignored. The auth code goes to WxLoginSuspend, which is launched via launchTracked
 * with a success action built from setLoginState. One error action, built from setIsWxLoginError,
 * serves both WxLoginSuspend and the FailureAction. The instance must be registered with EventBus
 * before result is called.
 */
package com.belneno.android.ralberix.dialog

import android.content.Context
import callback.WxLoginErrorAction
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.belneno.android.ralberix.activity.ClickAction
import com.belneno.android.ralberix.entity.EventMsg
import com.belneno.android.ralberix.ui.page.FailureAction
import com.belneno.android.ralberix.viewmodel.OrderViewModel
import com.belneno.android.ralberix.viewmodel.WxLoginSuspend
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WeChatLoginHandler(
    private val orderViewModel: OrderViewModel, private val setLoginState: () -> Unit,
    private val context: Context, private val setIsWxLoginError: () -> Unit
) {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun result(msg: EventMsg) {
        if (msg.msg == EventMsg.MSG_WX_RESULT) {
            // The cast requires that MSG_WX_RESULT messages carry a SendAuth.Resp in obj.
            val resp = msg.obj as SendAuth.Resp
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                println("----code received")
                //授权登录成功
                val code = resp.code
                val onError = WxLoginErrorAction(19, context, setIsWxLoginError)
                orderViewModel.launchTracked(
                    WxLoginSuspend(
                        orderViewModel, code,
                        ClickAction(setLoginState, 23),
                        onError)
                    ,
                    FailureAction(onError, 1))
            }
        }
    }
}
