/*
 * Sets its Compose screen through ScreenContent on init and declares a store view model as a
 * public Lazy, created on first access.
 */
package com.belneno.android.ralberix.activity
import app.compose.ScreenContent

import androidx.activity.viewModels
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel

class ShopManageActivity : BaseEventActivity() {

    val shopViewModel = viewModels<StoreManageViewModel>()

    override fun initContent() {
        setContent {
            ScreenContent(25, this)
        }
    }


}
