/*
 * Narrows a platform store's list to shops the API reports as existing, then reports through
 * onResult whether any remain. ShopExistBatch starts one ShopExistCheck per entry on the IO
 * dispatcher and awaits all of them in list order. Each check pairs its entry with an exists flag.
 * The filtered list overwrites valueList on the passed store object itself.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.PlateFormInfo
import com.belneno.android.ralberix.entity.PlateformStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class PlateFormFilter(private val plateformStore: PlateformStore,
    private val onResult: (hasList: Boolean, data: PlateformStore) -> Unit,
    private val viewModel: DiscountPlanViewModel
) {
    suspend fun run() {
        // A null list returns without calling onResult; null entries are dropped before checking.
        val list = plateformStore.valueList ?: return
        // 并发去筛选店
        val platformResult = ShopExistBatch(list.filterNotNull(), viewModel).run()

        plateformStore.valueList = platformResult.filter { it.second }.map { it.first }
        if (plateformStore.valueList?.size == 0) {
            onResult(false, plateformStore)
        } else {
            onResult(true, plateformStore)
        }
    }

    class ShopExistBatch(private val list: List<PlateFormInfo>,
                         private val viewModel: DiscountPlanViewModel) {
        suspend fun run() : List<Pair<PlateFormInfo/*data*/, Boolean/*is exist*/>> =
            coroutineScope {
                list.map { info ->
                    async(Dispatchers.IO) {
                        ShopExistCheck(info, viewModel).run()
                    }
                }.awaitAll()
            }
    }


    class ShopExistCheck(private val info: PlateFormInfo,
                         private val viewModel: DiscountPlanViewModel) {
        suspend fun run(): Pair<PlateFormInfo, Boolean>{
            // A missing userShopId, data or exists flag counts as not existing.
            val userShopId =  info.userShopId ?: return Pair(info, false)
            val result = viewModel.api.isShopExist(userShopId)
            return result.data?.exists?.let {
                Pair(info, it)
            }?: Pair(info, false)
        }
    }

}
