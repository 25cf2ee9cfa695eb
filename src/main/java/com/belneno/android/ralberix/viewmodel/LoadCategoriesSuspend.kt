/*
 * Fetches all categories and, if the response data is non-null, prepends one option-grid message
 * holding them to the chat messages, even when the list is empty.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.entity.ConsumerServiceConfig
import com.belneno.android.ralberix.entity.Message
import com.belneno.android.ralberix.entity.MessageType
import kotlinx.coroutines.flow.update
import prefs.PrefsHolder

suspend fun ChatViewModel.loadCategoriesSuspend() {
    val ret = api.listAllCategory()
    Log.i(logTag, "listAllCategory: ret = $ret")
    val categories = ret.data
    if (categories != null) {
        // The name comes from a JSON config stored under consumerService; a null preferences
        // holder, a parse exception or a null result all fall back to the fixed default name.
        val consumerServiceName = try { PrefsHolder.preferences?.getString("consumerService", "")
            ?.let { JSONObject.parseObject(it, ConsumerServiceConfig::class.java) }?.name
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: "客服001"
        uiState.update { it.copy(messages = listOf(Message(consumerServiceName, "选择您要咨询的业务", ChatViewModel.currentTime(), true, MessageType.OPTION_GRID, categories = categories)) + it.messages) }
        Log.i(logTag, "listAllCategory: categories.size = ${ret.data?.size}")
    }
}
