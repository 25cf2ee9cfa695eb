/*
 * Shows messages of the kind named by the "type" intent extra. The extra picks the title, the
 * screen content is set, and then the view model is reset before messages of that type are
 * fetched.
 */
package com.belneno.android.ralberix.activity

import android.util.Log
import androidx.activity.viewModels
import com.belneno.android.ralberix.viewmodel.MessageViewModel

class NoticeActivity: BaseEventActivity() {

    val viewModel: MessageViewModel by viewModels()

    override fun initContent() {
        Log.i(TAG, "onInit: ")
        // A missing extra counts as "1". Types other than "1" and "2" get an empty title but are
        // still fetched.
        val type = intent.getStringExtra("type") ?: "1"
        val title = when (type) {
            "1" -> "订单通知"
            "2" -> "服务通知"
            else -> ""
        }

        setContent { ScreenComposable(title, 1, type, this)() }
        viewModel.resetState()
        viewModel.getMessage(type)
    }


}
