/*
 * Fetches the problems under one category id and stores them in the chat state, either on an
 * existing message or as a new question-list message at the head of the list. Nothing changes when
 * the response data is null.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.entity.ConsumerServiceConfig
import com.belneno.android.ralberix.entity.Message
import com.belneno.android.ralberix.entity.MessageType
import kotlinx.coroutines.flow.update
import prefs.PrefsHolder

suspend fun ChatViewModel.loadProblemsSuspend(pid: String, time: String, content: String) {
    val ret = api.listProblem("5", pid)
    Log.i(logTag, "listProblem: ret = $ret")
    val problems = ret.data
    if (problems != null) {
        uiState.update {
            val consumerServiceName = try { PrefsHolder.preferences?.getString("consumerService", "")
                ?.let { JSONObject.parseObject(it, ConsumerServiceConfig::class.java) }?.name
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: "客服001"
            // A known time attaches the problems to that message; otherwise a new question list is posted
            if (time.isNotEmpty())
                // Every message whose time equals the given time gets the problems; if none match,
                // the list stays as it was and nothing new is posted.
                it.copy(it.messages.map { if (it.time == time) it.copy(problems = problems) else it })
            else {
                it.copy(listOf(Message(consumerServiceName, content, ChatViewModel.currentTime(), true, MessageType.QUESTION_LIST, id = pid, problems = problems)) + it.messages)
            }
        }
        Log.i(logTag, "listProblem: problems.size = ${ret.data?.size}")
    }
}
