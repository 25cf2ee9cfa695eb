package com.belneno.android.ralberix.activity

import androidx.activity.viewModels
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel

class ShopManageActivity : BaseEventActivity() {

    private val shopViewModelDelegate: StoreManageViewModel by viewModels()

    override fun initContent() {
        setContent {
            // The view model is created lazily on first access here and kept across configuration
            // changes.
            ScreenContent(activity = this, viewModel = shopViewModelDelegate)
        }
    }


}
