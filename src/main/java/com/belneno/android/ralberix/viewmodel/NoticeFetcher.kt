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
     * size is the list state's page size (PullUpListState.size, 10 by default; the loader's copies
     * keep it), not the number of items loaded; page comes from owner.nextPage().
     */
    suspend fun fetch(): ApiResult<List<MessageItem>> {
        return owner.api.pageNotice(
            current = owner.nextPage().toString(),
            size = owner.stateFlow.value.size.toString(),
            type = type
        )
    }
}
