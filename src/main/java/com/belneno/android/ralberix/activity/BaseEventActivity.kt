/*
 * Base activity that registers each instance with the default EventBus for its lifetime and
 * handles app-wide EventMsg broadcasts: MSG_USET_401 ends the activity through
 * finishOnUnauthorized, and MSG_60001 shows a title and content dialog on the foreground activity
 * only. Every Compose setContent call is also wrapped in ScreenContent.
 */
package com.belneno.android.ralberix.activity

import android.os.Bundle
import androidx.activity.compose.setContent as setComposeContent
import androidx.compose.runtime.Composable
import com.belneno.android.ralberix.activity.BaseActivity
import ralberix.compose.ScreenContent
import com.belneno.android.ralberix.entity.EventMsg
import app.compose.ComposeDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tool.ActivityTool
import app.util.AppLog

/**
 * 基类,统一弹窗
 */
abstract class BaseEventActivity : BaseActivity() {
    /**
     * Final, so no subclass can skip registration; the activity only receives messages posted
     * after this point.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistering here stops delivery and releases the bus's reference to the destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    final override fun setContent(content: @Composable () -> Unit) {
        setComposeContent {
            ScreenContent { content() }
        }
    }

    /**
     * MAIN mode delivers on the UI thread, so dialogs and finish() can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsg(msg: EventMsg) {
        when (msg.msg) {
            EventMsg.MSG_USET_401 -> {
                AppLog.w("--------onReceiveMsg 401----")
                finishOnUnauthorized()
            }
            EventMsg.MSG_60001 -> {
                AppLog.w("--------onReceiveMsg 60001----")
                // Every registered activity gets this message, and only the front one shows the
                // dialog, so stacked screens don't each show one.
                if (this == ActivityTool.currentActivity()) {
                    AppLog.w("------this is  currentActivity")
                    if (msg.obj.toString().isNotEmpty()) {
                        // obj must be a fastjson2 JSONObject; a missing "content" key throws at
                        // content!!.
                        val jsonObject: com.alibaba.fastjson2.JSONObject = msg.obj as com.alibaba.fastjson2.JSONObject
                        val title = jsonObject.getString("title")
                        val content = jsonObject.getString("content")
                        ComposeDialog(this, title, content!!).show()
                    }
                } else {
                    AppLog.w("------this is not currentActivity")
                }
            }
        }
    }

    open fun finishOnUnauthorized() {
        AppLog.w("---1111111-----onEvent401----ZxActivityTool.currentActivity().localClassName=" + ActivityTool.currentActivity().localClassName)
        finish()
    }
}
