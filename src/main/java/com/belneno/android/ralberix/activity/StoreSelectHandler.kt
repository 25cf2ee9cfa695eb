/*
 * Handles two callbacks for PublishHuoDongActivity, chosen by caseIndex. Case 0 reacts to a picked
 * PlateformStore, and any other value saves the current store and closes the activity.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableState
import com.alibaba.fastjson2.JSON
import com.belneno.android.ralberix.entity.PlateformStore
import com.belneno.android.ralberix.viewmodel.StoresState

class StoreSelectHandler(
    @JvmField val activity: PublishHuoDongActivity,
    @JvmField val state: MutableState<*>,
    @JvmField val caseIndex: Int
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        when (caseIndex) {
            0 -> {
                val shop = o as PlateformStore
                val st = state as MutableState<Any?>
                // Each pick flips the Boolean held in state before updating the selection. When
                // the selected list is non-empty, its first entry and the picked shop go to
                // fillFromActivity.
                st.value = !(st.value as Boolean)
                val act = activity
                val vm = act.viewModel
                vm.changeSelectedShop(shop)
                if (!act.viewModel.selectedShopList.isNullOrEmpty()) {
                    val vm2 = act.viewModel
                    vm2.fillFromActivity(act.viewModel.selectedShopList!![0], shop)
                }
            }
            else -> {
                // The argument must be a String or this cast throws. The current store is saved as
                // JSON under currentStore only when it is non-null, and the activity finishes
                // either way.
                o as String
                if ((state.value as StoresState).currentStore != null) {
                    R3.a_2.c("currentStore", JSON.toJSONString((state.value as StoresState).currentStore))
                }
                activity.finish()
            }
        }
    }
}
