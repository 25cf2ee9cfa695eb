/*
 * Before showing ScreenContent kind 4 with this activity, starts two requests on the
 * activity-scoped AddShopViewModel through launchRequest: getAttendant, whose result callback
 * ignores its argument, and backendFetch, which has no callback.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.launchRequest

import androidx.activity.viewModels
import com.belneno.android.ralberix.viewmodel.AddShopViewModel
import app.compose.ScreenContent

class AddShop2Activity : H5() {
	override fun initContent() {
		val shopViewModel = viewModel.value as AddShopViewModel
		shopViewModel.launchRequest({
			shopViewModel.getAttendant()
		},
			{
				_ ->
			}
		)
		val shopViewModel1 = viewModel.value as AddShopViewModel
		shopViewModel1.launchRequest {
			shopViewModel1.backendFetch()
		}
		setContent {
			ScreenContent(type = 4, instance = this)
		}
	}

	val viewModel = viewModels<AddShopViewModel>()
}
