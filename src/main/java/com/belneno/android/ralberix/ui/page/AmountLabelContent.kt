/*
 * Draws one column of text for a single tab: a small caption, a spacer, and a large money amount
 * formatted with formatMoney. Tab 0 shows "今日收益" with SalesSummary.todayAmount, and any other
 * index shows "往日收益" with historyAmount. Colors depend on whether selectedTabState matches the
 * tab: a darker caption and opaque red amount when selected, a lighter caption and
 * semi-transparent grey amount when not. Both state values are read during composition, so a
 * change to the selection or the summary redraws the text.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.ui.text.font.i
import androidx.compose.ui.text.font.h

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.cards.ComposableLayouts
import app.ui.compose.formatMoney
import com.belneno.android.ralberix.viewmodel.SalesSummary

class AmountLabelContent(
    private val selectedTabState: MutableIntState,
    private val viewModelState: MutableState<SalesSummary>,
    private val tabIndex: Int,
    ) {

    @Composable
    fun ColumnScope.Content() {
        // tabIndex is fixed when the instance is built. Only 0 takes the first branch, and every
        // other value falls into else, which checks for selection against 1. For example, tabIndex
        // 2 shows the history amount but always uses the unselected colors.
        when (tabIndex) {
            0 -> {
                // 第一个Tab内容
                Text(
                    text = "今日收益",
                    color = if (selectedTabState.intValue == 0) Color(
                        AndroidColor.parseColor(
                            "#666666"
                        )
                    ) else Color(AndroidColor.parseColor("#999999")),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.h,
                )

                ComposableLayouts.SpacerSize(3f, null)

                // The amount is read through viewModelState.value at this point, so replacing the
                // SalesSummary in the state redraws this text with the new todayAmount.
                Text(
                    text = formatMoney(viewModelState.value.todayAmount),
                    color = if (selectedTabState.intValue == 0) Color(0xffff0000) else Color(
                        0xb3333333,
                    ),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.i
                )
            }

            else -> {
                // 第二个Tab内容
                Text(
                    text = "往日收益",
                    color = if (selectedTabState.intValue == 1) Color(
                        AndroidColor.parseColor(
                            "#666666"
                        )
                    ) else Color(AndroidColor.parseColor("#999999")),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.h,
                )

                ComposableLayouts.SpacerSize(3f, null)

                // This mirrors the first branch but formats historyAmount, and it is highlighted
                // only while selectedTabState.intValue equals 1.
                Text(
                    text = formatMoney(viewModelState.value.historyAmount),
                    color = if (selectedTabState.intValue == 1) Color(0xffff0000) else Color(
                        0xb3333333,
                    ),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.i
                )
            }
        }
    }
}
