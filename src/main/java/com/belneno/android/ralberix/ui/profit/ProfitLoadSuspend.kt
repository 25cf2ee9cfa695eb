/*
 * Starts a new ProfitLoadBlock, built with the view model and null, through launchBlock.
 */
package com.belneno.android.ralberix.ui.profit
import com.belneno.android.ralberix.viewmodel.launchBlock

import com.belneno.android.ralberix.viewmodel.ProfitLoadBlock
import com.belneno.android.ralberix.viewmodel.StableConstants

/**
 * 通过视图模型启动加载任务
 */
suspend fun profitLoadSuspend(viewModel: StableConstants) {
    viewModel.launchBlock(ProfitLoadBlock(viewModel, null))
}
