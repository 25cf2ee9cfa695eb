/*
 * Draws one price row for a CustomFangAn: a label, a spacer, the text "A*B=" built from two of its
 * state strings, and then their product or a placeholder. The kind field picks the field pair: 0
 * uses the tuWen fields, and any other value uses the noTW and noTuWen fields. invoke lets the row
 * be passed where a RowScope content lambda is expected, and it only runs Content.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.cards.RowSpacer
import com.belneno.android.ralberix.entity.CustomFangAn

class FangAnPriceRow(
    val activity: FabuByHandActivity,
    val label: String,
    val fangAn: CustomFangAn,
    val kind: Int,
) : Function3<RowScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: androidx.compose.runtime.Composer, changed: Int) = androidx.compose.foundation.runComposable(composer) { Content(scope) }
    @Composable
    fun Content(scope: RowScope) {
        when (kind) {
            0 -> {
                activity.showContentText(label + "")
                RowSpacer(scope)
                Text(
                    text = fangAn.tuWenShifuFanliMoney.value + "*" + fangAn.tuWenHdMinge.value + "="
                )
                var moneyText = "-"
                // If either string is empty, the row shows "-" instead of a product. For example,
                // with commission "2.5" and a quota that parseFloatOrZero turns into 4.0, the row
                // reads "2.5*4=" and then "10.0".
                if (fangAn.tuWenShifuFanliMoney.value != "" && fangAn.tuWenHdMinge.value != "") {
                    val commission = fangAn.tuWenShifuFanliMoney.value.toFloatOrNull()
                    // A commission that toFloatOrNull cannot read, such as "abc", shows "*". The
                    // quota gets no such check and goes straight through parseFloatOrZero.
                    moneyText = if (commission != null) {
                        (FabuByHandActivity.parseFloatOrZero(fangAn.tuWenHdMinge.value) * commission).toString()
                    } else {
                        "*"
                    }
                }
                Text(
                    text = moneyText
                )
            }
            else -> {
                activity.showContentText(label + "")
                RowSpacer(scope)
                Text(
                    text = fangAn.noTWShifuFanliMoney.value + "*" + fangAn.noTuWenHdMinge.value + "="
                )
                var moneyText = "-"
                if (fangAn.noTWShifuFanliMoney.value != "" && fangAn.noTuWenHdMinge.value != "") {
                    val commission = fangAn.noTWShifuFanliMoney.value
                    // Unlike kind 0, the commission is not tested with toFloatOrNull here. Both
                    // non-empty strings go through parseFloatOrZero, so a non-numeric commission
                    // yields whatever that method returns rather than "*".
                    moneyText = if (commission != null) {
                        val hdMinge = fangAn.noTuWenHdMinge.value
                        (FabuByHandActivity.parseFloatOrZero(commission) * (if (hdMinge != null) FabuByHandActivity.parseFloatOrZero(hdMinge) else 0.0f)).toString()
                    } else {
                        "*"
                    }
                }
                Text(
                    text = moneyText
                )
            }
        }
    }
}
