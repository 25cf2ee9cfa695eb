/*
 * Fetches one page of consult history for a ChatViewModel. When the page has items, it turns them
 * into chat messages and appends them to the view model's message state. The page number and page
 * size come from the view model. The API result is returned to the caller unchanged. onSuccess is
 * posted to the main thread only for a non-empty page.
 */
package com.belneno.android.ralberix.viewmodel

import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.api.ServiceAPI
import com.belneno.android.ralberix.entity.ConsultHistoryItem
import com.belneno.android.ralberix.entity.ConsumerServiceConfig
import com.belneno.android.ralberix.entity.Message
import com.belneno.baseui.viewmodel.runOnMain
import kotlinx.coroutines.flow.update
import network.ApiResult
import storage.PrefsUtil

class LoadConsultHistorySuspend(
    private val chatViewModel: ChatViewModel,
    private val onSuccess: () -> Unit
) {
    suspend operator fun invoke(): ApiResult<List<ConsultHistoryItem>?> {
        val serviceAPI = chatViewModel.api as ServiceAPI
        return serviceAPI.consultHistory(
            chatViewModel.currentPage().toString(),
            chatViewModel.paginationStrategy.value.size.toString()
        ).also { ret ->
            ret.data?.let { consultHistoryItems ->
                if (consultHistoryItems.isNotEmpty()) {
                    runOnMain { onSuccess() }
                    mutableListOf<Message>().apply {
                        // The consumerService preference holds the config as JSON; any parse
                        // exception is printed and gives null, so every sender falls back to
                        // "客服001".
                        val config = try {
                            JSONObject.parseObject(
                                PrefsUtil.prefs?.getString("consumerService", ""),
                                ConsumerServiceConfig::class.java
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        // Items keep their order; a missing createdTime uses
                        // ChatViewModel.defaultCreatedTime(), and an item is marked as customer
                        // service only when userQuestion is false.
                        consultHistoryItems.forEach {
                            add(
                                Message(
                                    sender = config?.name ?: "客服001",
                                    content = it.content.orEmpty(),
                                    time = it.createdTime ?: ChatViewModel.defaultCreatedTime(),
                                    isCustomerService = !it.userQuestion,
                                    routeMap = it.routeMap
                                )
                            )
                        }
                        // update retries its lambda if the state changed at the same time, and the
                        // new CustomerService holds the earlier messages followed by this page's.
                        chatViewModel.messagesState.update {
                            CustomerService(it.messages + this)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /** DelegatingCallback 22: the success callback, posted to the main thread. */
        @JvmStatic
        fun runOnSuccess(onSuccess: () -> Unit): Any? = onSuccess()
    }
}
