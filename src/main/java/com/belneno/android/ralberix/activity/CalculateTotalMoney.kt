/*
 * Recomputes the JD plan's total money from the store state. When the JD option is selected, it
 * sums, for each listed type, the rebate amount times the quota. Otherwise it resets the total to
 * zero.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.State
import java.math.BigDecimal
import com.belneno.android.ralberix.viewmodel.StoresState

fun CalculateTotalMoney(s: State<StoresState>) {
    if (s.value.jdSelected == true){
        val fangan = s.value.jdFangan
        var vvv = BigDecimal.ZERO
        for (ty in fangan.typeList){
            // Types other than these two add nothing, and a type listed twice is counted twice.
            if (ty == "IMG_TEXT_EVALUATE"){
                // Null, blank or non-numeric text counts as zero, so a bad field drops only its
                // own term; for example, "5" and "3" add 15.
                val mm = fangan.tuWenShifuFanliMoney.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                val nn = fangan.tuWenHdMinge.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                vvv = vvv + (mm * nn)
            }else if (ty == "ONLY_DINE"){
                val mm = fangan.noTWShifuFanliMoney.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                val nn = fangan.noTuWenHdMinge.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                vvv = vvv + (mm * nn)
            }
        }
        // Storing the sum through a Double gives text like "15.0".
        fangan.totalMoney.value = vvv.toDouble().toString()
    }else{
        val fangan = s.value.jdFangan
        fangan.totalMoney.value = 0f.toString()
    }
}
