/*
 * Shows content built from ScreenLambda with kind 28, and lazily obtains a ShopDetailViewModel
 * scoped to this activity through viewModels.
 */
package com.belneno.android.ralberix.activity

import androidx.activity.viewModels
import com.belneno.android.ralberix.viewmodel.ShopDetailViewModel
import screens.ScreenLambda

/**
 * WithdrawalDetailsActivity — 提现明细页面
 */
class WithdrawalDetailsActivity: BaseEventActivity(){
    val viewModel by viewModels<ShopDetailViewModel>()

    override fun initContent() {
        setContent(androidx.compose.runtime.internal.f(ScreenLambda(this, 28), 874183685, true))
    }
}
