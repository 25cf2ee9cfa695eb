/*
 * Draws one price line inside a Row: a grey "quota单*price元" label, then RowSpacer, then the red
 * product of quota and price. The figures come from the plan's string values, and kind picks which
 * pair is read.
 */
package com.belneno.android.ralberix.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.entity.CustomFangAn
import widget.RowSpacer

// kind 0 shows the tuWen quota and price, any other kind the noTuWen ones
class PlanPriceRow(private val plan: CustomFangAn, private val kind: Int) {
    @Composable
    operator fun invoke(row: RowScope) {
        when (kind) {
            0 -> {
                val hd = plan.tuWenHdMinge.value
                val price = plan.tuWenShifuFanliMoney.value
                Text(
                    text = "${hd}单*${price}元",
                    color = Color(android.graphics.Color.parseColor("#666666")),
                    fontSize = 13.sp
                )
                row.RowSpacer()
                Text(
                    text = "￥${Integer.parseInt(hd) * price.toFloat()}",
                    color = Color(android.graphics.Color.parseColor("#FF201F")),
                    fontSize = 13.sp
                )
            }

            else -> {
                val hd = plan.noTuWenHdMinge.value
                val price = plan.noTWShifuFanliMoney.value
                Text(
                    text = "${hd}单*${price}元",
                    color = Color(android.graphics.Color.parseColor("#666666")),
                    fontSize = 13.sp
                )
                row.RowSpacer()
                Text(
                    text = "￥${hd.toFloat() * price.toFloat()}",
                    color = Color(android.graphics.Color.parseColor("#FF201F")),
                    fontSize = 13.sp
                )
            }
        }
    }
}
