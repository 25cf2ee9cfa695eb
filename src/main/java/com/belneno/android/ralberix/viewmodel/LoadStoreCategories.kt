/*
 * Loads meal-time and shop-category options and, once store info is present, turns the store's
 * category id and meal name into display names stored in keyword and phone.
 */
package com.belneno.android.ralberix.viewmodel

class LoadStoreCategories(private val viewModel: StoreInfoViewModel) {
    suspend fun run() {
        val result = viewModel.api.getStoreMtAndSc()
        if (result.isSuccess) {
            viewModel.mtAndSc.value = result.data
            // A failed load or missing store info leaves both states untouched; an unmatched entry
            // stores the text null.
            if (viewModel.storeInfo.value != null) {
                viewModel.keyword.value = viewModel.mtAndSc.value?.shopCategoryVOList?.firstOrNull {
                        sc ->
                    sc.id == viewModel.storeInfo.value?.shopCategorySystemId
                }?.name.toString()
                viewModel.phone.value = viewModel.mtAndSc.value?.shopMealTimeListVO?.firstOrNull {
                        time ->
                    time.mealName == viewModel.storeInfo.value?.mealTime
                }?.chineseName.toString()
            }
        }
    }
}
