/*
 * Draws one settings row for a CustomFangAn, chosen by rowIndex, pairing labels with inputs whose
 * text is read from a fangAn field and whose edits go back through a FangAnFieldUpdater. The
 * activity supplies showSmallText and showInputField, so those calls run inside with(activity).
 */
package com.belneno.android.ralberix.activity
import androidx.compose.ui.b

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.cards.ComposableLayouts
import com.belneno.android.ralberix.entity.CustomFangAn

/**
 * 泛型签名：`RowScope -> Unit`
 */
internal class FangAnRowContent(
    private val activity: FabuByHandActivity,
    private val fangAn: CustomFangAn,
    private val rowIndex: Int,
) : Function3<RowScope, androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Entry point with the Composer and changed-flags shape of a composable RowScope lambda; it
     * hands over to Content through runComposable so the branches run as composable code.
     */
    override fun invoke(scope: RowScope, composer: androidx.compose.runtime.Composer, changed: Int) = androidx.compose.foundation.runComposable(composer) { Content(scope) }
    @Composable
    fun Content(scope: RowScope) {
        // Rows 0, 2 and the fallback show one label and one input, while rows 1 and 3 show a spend
        // threshold ("实付满") and a rebate ("返"); any rowIndex outside 0 to 3 takes the last branch.
        when (rowIndex) {
            0 -> {
                with(activity) { showSmallText("每日消耗名额上限") }
                ComposableLayouts.SpacerHeight(height = 13f)
                with(activity) {
                    // The cast throws if the field holds anything but a String.
                    val value = fangAn.dayXiaoHao.value as String
                    val modifier = androidx.compose.foundation.layout.O0_2.e(androidx.compose.ui.m_2.b, 1.0f)
                    // remember keyed on fangAn keeps one updater per call site across
                    // recompositions and builds a new one only for a different CustomFangAn; the
                    // index must match the field read above, here 0 for dayXiaoHao.
                    val onValueChange = remember(fangAn) { FangAnFieldUpdater(fangAn, 0) }
                    showInputField(value, modifier, onValueChange)
                }
            }

            1 -> {
                with(activity) { showSmallText("实付满") }
                ComposableLayouts.SpacerHeight(height = 12f)
                with(activity) {
                    val value = fangAn.tuWenShifuMoney.value as String
                    // Inputs in the two-field rows get no modifier, while single-input rows pass
                    // one built with 1.0f.
                    val modifier = null
                    val onValueChange = remember(fangAn) { FangAnFieldUpdater(fangAn, 1) }
                    showInputField(value, modifier, onValueChange)
                }
                ComposableLayouts.SpacerHeight(height = 13f)
                with(activity) { showSmallText("返") }
                ComposableLayouts.SpacerHeight(height = 13f)
                with(activity) {
                    val value = (fangAn.tuWenShifuFanliMoney.value as String).toString()
                    val modifier = null
                    // Two remember calls in one branch stay separate because remember keys by
                    // position, so this index-2 updater never replaces the index-1 one.
                    val onValueChange = remember(fangAn) { FangAnFieldUpdater(fangAn, 2) }
                    showInputField(value, modifier, onValueChange)
                }
            }

            2 -> {
                with(activity) { showSmallText("活动名额") }
                ComposableLayouts.SpacerHeight(height = 56f)
                with(activity) {
                    val value = fangAn.tuWenHdMinge.value as String
                    val modifier = androidx.compose.foundation.layout.O0_2.e(androidx.compose.ui.m_2.b, 1.0f)
                    val onValueChange = remember(fangAn) { FangAnFieldUpdater(fangAn, 3) }
                    showInputField(value, modifier, onValueChange)
                }
            }

            3 -> {
                with(activity) { showSmallText("实付满") }
                ComposableLayouts.SpacerHeight(height = 12f)
                with(activity) {
                    val value = (fangAn.noTWShifuMoney.value as String).toString()
                    val modifier = null
                    val onValueChange = remember(fangAn) { FangAnFieldUpdater(fangAn, 4) }
                    showInputField(value, modifier, onValueChange)
                }
                ComposableLayouts.SpacerHeight(height = 13f)
                with(activity) { showSmallText("返") }
                ComposableLayouts.SpacerHeight(height = 13f)
                with(activity) {
                    val value = (fangAn.noTWShifuFanliMoney.value as String).toString()
                    val modifier = null
                    val onValueChange = remember(fangAn) { FangAnFieldUpdater(fangAn, 5) }
                    showInputField(value, modifier, onValueChange)
                }
            }

            else -> {
                with(activity) { showSmallText("活动名额") }
                // Only this branch uses the RowScope, placing a RowSpacer where the other branches
                // use fixed heights.
                ComposableLayouts.RowSpacer(scope, modifier = null)
                with(activity) {
                    val value = (fangAn.noTuWenHdMinge.value as String).toString()
                    val modifier = androidx.compose.foundation.layout.O0_2.e(androidx.compose.ui.m_2.b, 1.0f)
                    // Index 6 has no case in FangAnFieldUpdater and reaches its else branch, which
                    // writes noTuWenHdMinge.
                    val onValueChange = remember(fangAn) { FangAnFieldUpdater(fangAn, 6) }
                    showInputField(value, modifier, onValueChange)
                }
            }
        }
    }
}
