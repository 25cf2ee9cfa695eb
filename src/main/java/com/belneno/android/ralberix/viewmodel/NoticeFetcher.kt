package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.MessageItem
import network.ApiResult

/**
 * 分页获取指定类型的消息通知
 */
class NoticeFetcher(
    private val owner: MessageViewModel,
    private val type: String
) {
    /**
     * pageSize is taken from the number of items already loaded, not from a fixed constant; page
     * comes from owner.nextPage().
     */
    suspend fun fetch(): ApiResult<List<MessageItem>> {
        return owner.api.pageNotice(
            current = owner.nextPage().toString(),
            size = owner.stateFlow.value.size.toString(),
            type = type
        )
    }
}
