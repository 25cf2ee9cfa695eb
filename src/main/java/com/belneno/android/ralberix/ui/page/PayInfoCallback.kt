/*
 * Records the PayInfo it receives and raises one of two flags according to index and the info's
 * payTarget. Indices 0 and 1 map inventory and rebate targets the opposite way to indices 2 to 5.
 * Any other index treats rebateOrEmptyFlag as a list and sets inventoryFlag from whether it is
 * non-empty.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.entity.PayInfo

class PayInfoCallback(
    @JvmField val payInfo: MutableState<PayInfo?>,
    @JvmField val rebateOrEmptyFlag: MutableState<Any>,
    @JvmField val inventoryFlag: MutableState<Boolean>,
    @JvmField val index: Int
) : Function1<PayInfo?, Unit> {
    override fun invoke(payInfoParam: PayInfo?) {
        when (index) {
            // A null info or an ACTIVITY_REBATE target raises rebateOrEmptyFlag, and
            // ACTIVITY_INVENTORY raises inventoryFlag. Any other target sets neither, and flags
            // are never cleared here.
            0, 1 -> {
                payInfo.value = payInfoParam
                if (payInfo.value == null) {
                    rebateOrEmptyFlag.value = true
                } else if ("ACTIVITY_INVENTORY" == payInfo.value!!.payTarget) {
                    inventoryFlag.value = true
                } else if ("ACTIVITY_REBATE" == payInfo.value!!.payTarget) {
                    rebateOrEmptyFlag.value = true
                }
            }

            // Here the mapping is swapped: ACTIVITY_INVENTORY raises rebateOrEmptyFlag and
            // ACTIVITY_REBATE raises inventoryFlag.
            2, 3, 4, 5 -> {
                payInfo.value = payInfoParam
                if (payInfo.value == null) {
                    rebateOrEmptyFlag.value = true
                } else if ("ACTIVITY_INVENTORY" == payInfo.value!!.payTarget) {
                    rebateOrEmptyFlag.value = true
                } else if ("ACTIVITY_REBATE" == payInfo.value!!.payTarget) {
                    inventoryFlag.value = true
                }
            }

            else -> {
                payInfo.value = payInfoParam
                // rebateOrEmptyFlag must hold an ArrayList at this point, or the cast throws.
                val list = rebateOrEmptyFlag.value as ArrayList<*>
                inventoryFlag.value = !list.isEmpty()
            }
        }
    }
}
