/*
 * Recomputes the Meituan plan's totalMoney from the form state. It writes the total back as the
 * string form of a Double.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.State
import java.math.BigDecimal
import com.belneno.android.ralberix.viewmodel.StoresState

// Total = sum over the selected types of (rebate per order × quota); 0 when Meituan is not selected
fun TotalMoneyUpdater(formState:State<StoresState>) {
    // A null meituanSelected counts as not selected, so the total becomes "0.0".
    formState.value.meituanFangan.totalMoney.value = if(formState.value.meituanSelected == true){
        if(formState.value.meituanFangan.typeList.isNotEmpty()) formState.value.meituanFangan.typeList.map {
            // Text that is blank or not numeric counts as zero, and any other type code adds zero.
            // For example, 2.5×10 for IMG_TEXT_EVALUATE plus 1×4 for ONLY_DINE gives "29.0".
            if(it == "IMG_TEXT_EVALUATE"){
                (formState.value.meituanFangan.tuWenShifuFanliMoney.value?.toBigDecimalOrNull()?:BigDecimal.ZERO) *
                    (formState.value.meituanFangan.tuWenHdMinge.value?.toBigDecimalOrNull()?:BigDecimal.ZERO)
            }else if(it == "ONLY_DINE"){
                (formState.value.meituanFangan.noTWShifuFanliMoney.value?.toBigDecimalOrNull()?:BigDecimal.ZERO) *
                    (formState.value.meituanFangan.noTuWenHdMinge.value?.toBigDecimalOrNull()?:BigDecimal.ZERO)
            } else BigDecimal.ZERO
        }.fold(BigDecimal.ZERO, BigDecimal::add).toDouble() else 0.0
    }else{
        0.0
    }.toString()
}
