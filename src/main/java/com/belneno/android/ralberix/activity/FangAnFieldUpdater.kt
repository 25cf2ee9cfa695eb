/*
 * Text-change callback that writes an input's raw string into one mutable field of a CustomFangAn,
 * chosen by the field index fixed at construction; FangAnRowContent creates one per input.
 */
package com.belneno.android.ralberix.activity

import com.belneno.android.ralberix.entity.CustomFangAn

internal class FangAnFieldUpdater(
    private val fangAn: CustomFangAn,
    private val field: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Indices 0 to 5 each name one field, and every other index, including the 6 that
        // FangAnRowContent passes, writes noTuWenHdMinge; text is stored unparsed, so numeric
        // checks must happen elsewhere.
        when (field) {
            0 -> {
                fangAn.dayXiaoHao.value = text
            }

            1 -> {
                if (text.isEmpty()) {
                    fangAn.tuWenShifuMoney.value = ""
                } else {
                    fangAn.tuWenShifuMoney.value = text
                }
            }

            2 -> {
                if (text.isEmpty()) {
                    fangAn.tuWenShifuFanliMoney.value = ""
                } else {
                    fangAn.tuWenShifuFanliMoney.value = text
                }
            }

            3 -> {
                if (text.isEmpty()) {
                    fangAn.tuWenHdMinge.value = ""
                } else {
                    fangAn.tuWenHdMinge.value = text
                }
            }

            4 -> {
                fangAn.noTWShifuMoney.value = text
            }

            5 -> {
                fangAn.noTWShifuFanliMoney.value = text
            }

            else -> {
                fangAn.noTuWenHdMinge.value = text
            }
        }
    }
}
