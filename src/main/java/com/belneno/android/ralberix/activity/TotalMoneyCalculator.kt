/*
 * Recomputes the plan's total from its listed evaluation types and writes it as a string into
 * totalMoney. When the plan is not selected, the total is 0.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.State
import com.belneno.android.ralberix.viewmodel.StoresState

// 计算总佣金
class TotalMoneyCalculator(private val state: State<StoresState>) {
    suspend operator fun invoke() {
        var total = 0f
        val fangan = state.value.meituanFangan
        val selected = state.value.meituanSelected

        // A null selected counts as not selected, giving "0.0".
        if (selected == true) {
            val list = fangan.typeList
            if (list.isNotEmpty()) {
                // Each known type adds the product of its two fields, and a type listed twice is
                // added twice. Unknown types add nothing, and null or unparsable fields count as
                // 0, so fields of 5.5 and 2 add 11.
                list.forEach {
                    when (it) {
                        "IMG_TEXT_EVALUATE" -> {
                            val tuwenMoney = fangan.tuWenShifuFanliMoney.value?.toFloatOrNull() ?: 0f
                            val tuwenMing = fangan.tuWenHdMinge.value.toFloatOrNull() ?: 0f
                            total += tuwenMoney * tuwenMing
                        }
                        "ONLY_DINE" -> {
                            val notuwenMoney = fangan.noTWShifuFanliMoney.value?.toFloatOrNull() ?: 0f
                            val notuwenMing = fangan.noTuWenHdMinge.value?.toFloatOrNull() ?: 0f
                            total += notuwenMoney * notuwenMing
                        }
                    }
                }
            }
        } else {
            total = 0f
        }
        fangan.totalMoney.value = total.toString()
    }
}
