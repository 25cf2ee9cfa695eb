/*
 * Recomputes the ele plan's total from the prices and quotas held in StoresState and writes it
 * back as a string into the plan's totalMoney state.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.State
import java.math.BigDecimal
import com.belneno.android.ralberix.viewmodel.StoresState

object TotalMoneyCalculation {
    fun calculate(totalMoneyState: State<StoresState>) {
        val eleFangan=totalMoneyState.value.eleFangan
        // A sum is computed only when eleSelected is exactly true; false or null gives 0.0.
        val total= if (totalMoneyState.value.eleSelected==true)  {
                        var result=BigDecimal.ZERO
                        val eleList=eleFangan.typeList
                            // Each typeList entry adds price times quota for its kind. A repeated
                            // type is counted twice, unknown types add nothing, and unparseable
                            // strings count as zero. For example, price "2.5" and quota "4" under
                            // IMG_TEXT_EVALUATE add 10.
                            for (type in eleList){
                                if (type=="IMG_TEXT_EVALUATE"){
                                    val price = eleFangan.tuWenShifuFanliMoney.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                                    val num = eleFangan.tuWenHdMinge.value.toBigDecimalOrNull() ?: BigDecimal.ZERO
                                    result+=price*num
                                }else if (type=="ONLY_DINE"){
                                    val price = eleFangan.noTWShifuFanliMoney.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                                    val num = eleFangan.noTuWenHdMinge.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                                    result+=price*num
                                }
                            }
                        result.toDouble()
                    }else{
                        0.0
                    }
        // The sum becomes a Double before being stored, so 10 is written as "10.0".
        eleFangan.totalMoney.value=total.toString()
    }
}
