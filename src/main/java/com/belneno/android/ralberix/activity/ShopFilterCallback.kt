/*
 * Applies a selected filter string to the store info. Index 0 treats the string as a shop category
 * name, and any other index treats it as a meal time name. In both cases the matching entry is
 * looked up in the view model's MtAndSc lists and copied into a new StoreInfoBean assigned to
 * storeInfo, and the shared Boolean state is then set to false.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.entity.MealTime
import com.belneno.android.ralberix.entity.MtAndSc
import com.belneno.android.ralberix.entity.ShopCategoryVO
import com.belneno.android.ralberix.entity.StoreInfoBean
import com.belneno.android.ralberix.viewmodel.StoreInfoViewModel

class ShopFilterCallback(
    private val viewModel: StoreInfoViewModel,
    private val state: MutableState<Boolean>,
    private val index: Int
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        when (index) {
            // Category picked: store the matching category id on the store info
            0 -> {
                val bean: StoreInfoBean? = viewModel.getStoreInfo()
                // If getStoreInfo returns null, storeInfo becomes null. If no category name
                // matches, the copy sets shopCategorySystemId to null. When names are duplicated,
                // the first match wins.
                viewModel.storeInfo.value = bean?.let { info ->
                    val lists: MtAndSc? = viewModel.getMtAndSc()
                    val categoryId = lists?.shopCategoryVOList
                        ?.firstOrNull { category: ShopCategoryVO -> category.name == it }
                        ?.id
                    info.copy(shopCategorySystemId = categoryId)
                }
                viewModel.keyword.value = it
                state.value = false
            }
            // Meal time picked: store the matching meal name on the store info
            else -> {
                // Unlike the category branch, this one records the selection before the lookup and
                // leaves keyword unchanged.
                viewModel.selectedMealTime.value = it
                val bean: StoreInfoBean? = viewModel.getStoreInfo()
                viewModel.storeInfo.value = bean?.let { info ->
                    val lists: MtAndSc? = viewModel.getMtAndSc()
                    val mealName = lists?.shopMealTimeListVO
                        ?.firstOrNull { meal: MealTime -> meal.chineseName == it }
                        ?.mealName
                    info.copy(mealTime = mealName)
                }
                state.value = false
            }
        }
    }
}
