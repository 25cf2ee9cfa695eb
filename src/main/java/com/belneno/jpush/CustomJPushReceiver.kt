/*
 * Handles JPush callbacks. Custom messages and arriving notifications are only logged. Opening a
 * notification reads targetType from its JSON extras and launches NoticeActivity; every target
 * other than ACTIVITY_ORDER also passes a type extra of "2". Both launches set the new-task flag
 * so the start also works from a non-activity context.
 */
package com.belneno.jpush

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.belneno.android.ralberix.activity.NoticeActivity
import org.json.JSONObject
import app.util.AppLog

class CustomJPushReceiver : JPushMessageReceiver() {
    override fun onMessage(context: Context?, message: CustomMessage?) {
        Log.d("JPush", "收到自定义消息: ${message?.message}")
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
        AppLog.w("0---------onNotifyMessageArrived ${message?.notificationContent}${""}${message}")
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)

        // 解析 notificationExtras 中的 JSON 数据
        val extras = message?.notificationExtras
        // Null or empty extras parse as an empty object, so targetType is absent and the else
        // branch runs. Extras that are not a JSON object make the JSONObject constructor throw
        // JSONException.
        val pi = JSONObject(if (extras.isNullOrEmpty()) "{}" else extras).optString("targetType")
        AppLog.w("------type is $pi")
        if ("ACTIVITY_ORDER".equals(pi.toString())) {
            AppLog.w("-----goToNoticeActivity")
            val intent = Intent(context, NoticeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(intent)
        } else {
            AppLog.w("-----goToNoticeActivity type 2")
            val intent = Intent(context, NoticeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val bundle = Bundle()
            // Only this branch passes the type extra; the ACTIVITY_ORDER launch starts
            // NoticeActivity with no extras.
            bundle.putString("type", "2")
            intent.putExtras(bundle)
            context?.startActivity(intent)
        }
        // 添加日志
        AppLog.w("-------onNotifyMessageOpened pi ${message?.notificationContent}${""}${message}")

    }


}
