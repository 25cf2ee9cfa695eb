/*
 * Loads the next page of fund items for the change types BALANCE and INVITE_BALANCE. It passes the
 * page size and the size of the list already held in stableObject.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.FundItem
import response.ViewModelContext

class ProfitLoadBlock(private val viewModel: StableConstants) : suspend () -> ViewModelContext<List<FundItem>> {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: StableConstants, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend operator fun invoke(): ViewModelContext<List<FundItem>> { // 无参数
        return viewModel.api.pageForChangeType(
            viewModel.getPageSize().toString(),
            (viewModel.stableObject.value as PullUpListState).size.toString(),
            "",
            "BALANCE,INVITE_BALANCE"
        )
    }
}
