package com.belneno.android.ralberix.activity

import androidx.compose.runtime.State
import com.belneno.android.ralberix.viewmodel.StoresState

// Total = sum over the selected types of (rebate per order × quota); 0 when Meituan is not selected
fun TotalMoneyUpdater(formState:State<StoresState>) {
    // Blank or non-numeric rebate and quota text counts as 0, so with rebate "2.5" and quota "4"
    // an IMG_TEXT_EVALUATE entry adds 10.0.
    formState.value.meituanFangan.totalMoney.value = if(formState.value.meituanSelected == true){
        if(formState.value.meituanFangan.typeList.isNotEmpty()) formState.value.meituanFangan.typeList.map {
            // Type codes other than the two handled add 0, and a duplicate code in typeList is
            // counted twice.
            if(it == "IMG_TEXT_EVALUATE"){
                (formState.value.meituanFangan.tuWenShifuFanliMoney.value?.toFloatOrNull()?:0f) *
                    (formState.value.meituanFangan.tuWenHdMinge.value?.toFloatOrNull()?:0f)
            }else if(it == "ONLY_DINE"){
                (formState.value.meituanFangan.noTWShifuFanliMoney.value?.toFloatOrNull()?:0f) *
                    (formState.value.meituanFangan.noTuWenHdMinge.value?.toFloatOrNull()?:0f)
            } else 0f
        }.sum() else 0f
    }else{
        // The result is stored as text, so an empty selection shows "0.0".
        0f
    }.toString()
}
