/*
 * Sends the user's text to the consult endpoint and appends the returned answer to the chat as a
 * reply message. The sender name comes from the stored consumerService config when it parses and
 * has a name; otherwise a fixed default name is used.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.android.ralberix.entity.MessageType

import android.util.Log
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.entity.ConsumerServiceConfig
import com.belneno.android.ralberix.entity.Message
import storage.PrefsUtil

internal class ConsultAction(private val viewModel: ChatViewModel, private val content: String) {
    suspend operator fun invoke() {
        val json = JSONObject()
        json["content"] = content
        Log.i(viewModel.logTag, "consult: json = $json")
        val result = viewModel.api.consult(json)
        Log.i(viewModel.logTag, "consult: ret = $result")

        // A null data field ends the call without appending anything, whatever the result status.
        val res = result.data
        res?.let {


                var config: ConsumerServiceConfig? = null
                // Parse failures are caught and printed, which leaves config null, so the default
                // name is used.
                try {
                    config = JSONObject.parseObject(
                        PrefsUtil.prefs?.getString("consumerService", ""),
                        ConsumerServiceConfig::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                var consumerName = "客服001"
                if (config != null && config.name != null) {
                    consumerName = config.name!!
                }
                val answer = res.answer
                // A null answer becomes an empty string, and the message carries the route map
                // from the same response.
                viewModel.appendMessage(
                    Message(
                        consumerName,
                        answer ?: "",
                        ChatViewModel.currentTimeText,
                        true,
                        MessageType.TEXT,
                        res.routeMap
                    )
                )

        }
    }
}
