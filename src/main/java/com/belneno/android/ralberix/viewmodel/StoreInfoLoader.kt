package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.StoreInfoBean

class StoreInfoLoader(
    private val viewModel: StoreInfoViewModel,
    private val shopId: Int?
) {
    suspend operator fun invoke() {
        // Parameter map; built but not passed to the request below
        val params = HashMap<String, Any?>()
        params["shopId"] = shopId
        // A null shopId is sent as an empty string, not skipped.
        val result = viewModel.getApi().getStoreInfo(shopId?.toString() ?: "")
        if (result.isSuccess) {
            val data = result.data as StoreInfoBean?
            viewModel.storeInfo.value = data
            // Without the category and meal-time lists, keyword and phone keep their previous
            // values.
            if (viewModel.getMtAndSc() != null) {
                // Look up the display names of the store's category and meal time
                viewModel.keyword.value = viewModel.getMtAndSc()?.shopCategoryVOList?.firstOrNull {
                    it.id == viewModel.getStoreInfo()?.shopCategorySystemId
                }?.name.toString()
                // The meal time's chineseName is written into phone.
                viewModel.phone.value = viewModel.getMtAndSc()?.shopMealTimeListVO?.firstOrNull {
                    it.mealName == viewModel.getStoreInfo()?.mealTime
                }?.chineseName.toString()
            }
        }
    }
}
