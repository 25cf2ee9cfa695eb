/*
 * Receives WeChat SDK callbacks. Each intent is handed to the shared WeChat API object, and every
 * response is posted on the default EventBus under resultMsg.
 */
package com.belneno.android.ralberix.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.wechat.WeChatApiHolder
import com.belneno.android.ralberix.entity.EventMsg
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

/**
 * The activity WeChat answers through (sign-in, mini program): hands each answer to the screens
 * waiting for it as an EventMsg (MSG_WX_RESULT) and closes.
 */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {
    /** The EventMsg code under which this activity posts the answers. */
    open val resultMsg: Int get() = EventMsg.MSG_WX_RESULT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When no API object is set, handleIntent is skipped and the activity closes without
        // posting anything.
        WeChatApiHolder.api?.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the newest intent before that intent is handled.
        setIntent(intent)
        WeChatApiHolder.api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // A null response is still posted, wrapped in the EventMsg, so receivers must handle a
        // null payload.
        EventBus.getDefault().post(EventMsg(resultMsg, resp))
    }
}
