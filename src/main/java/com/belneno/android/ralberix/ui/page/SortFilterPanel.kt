/*
 * Builds the sort and filter panel: a full-width column on the given color, with its bottom
 * corners rounded by 13 dp. From top to bottom it holds a sort heading, chip group 0, a row built
 * by RalbeRixDialogContent(3, sortIndex), chip group 1, a platform heading, chip group 2, and a 44
 * dp bottom bar from ModeContent. All three FlowRows read sortIndex.intValue as maxLines during
 * composition, so any write to sortIndex recomposes the panel and changes the line limit of every
 * group at once. isExpanded is only passed on to the bottom bar.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.runtime.currentComposer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.viewmodel.FilterViewModel
import com.belneno.android.ralberix.ui.dialog.RalbeRixDialogContent
import layouts.SpacerHeight
import layouts.VCenterRow

/**
 * 排序和筛选面板
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SortFilterPanel(
    color: Color,
    sortIndex: MutableIntState,
    viewModel: FilterViewModel,
    isExpanded: MutableState<Boolean>
) {

    Column(
        modifier = Modifier
            .background(
                color = color,
                shape = RoundedCornerShape(bottomEnd = 13.dp, bottomStart = 13.dp)
            )
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        SpacerHeight(10f)
//排序规则
        Text(
            "排序规则",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 13.dp),
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        SpacerHeight(10f)
        // Each row holds at most 4 chips, and lines past maxLines are not shown. For example, with
        // 7 chips and sortIndex at 1 only the first 4 appear; at 2, all 7 fit in two rows. This
        // first group uses 8 dp horizontal spacing, while the other two use 6 dp.
        FlowRow(
            modifier = Modifier.padding(start = 13.dp, end = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            maxItemsInEachRow = 4,
            maxLines = sortIndex.intValue
        ) {
            // Passes the view model, the color's packed value and group index 0. Color.value is a
            // ULong, and toLong keeps the same 64 bits as a signed Long. Content() is then called
            // inside the FlowRow's scope.
            FilterChipsContent(viewModel, color.value.toLong(), 0).run { Content() }
        }
        SpacerHeight(10f)
        VCenterRow(modifier = Modifier.padding(horizontal = 12.dp)) {
            // The object built from 3 and sortIndex is called directly with the row scope,
            // currentComposer and 0. Because of that, it must stay inside this VCenterRow's
            // composable block.
            RalbeRixDialogContent(3, sortIndex)(this, currentComposer, 0)
        }
        SpacerHeight(10f)
        FlowRow(
            modifier = Modifier.padding(start = 13.dp, end = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            maxItemsInEachRow = 4,
            maxLines = sortIndex.intValue
        ) {
            // Same call as above but with group index 1, so this row shows the second chip group.
            FilterChipsContent(viewModel, color.value.toLong(), 1).run { Content() }
        }

        SpacerHeight(10f)
//外卖平台
        Text(
            "外卖平台",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 13.dp),
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        SpacerHeight(10f)
        FlowRow(
            modifier = Modifier.padding(start = 13.dp, end = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            maxItemsInEachRow = 4,
            maxLines = sortIndex.intValue
        ) {
            // Group index 2 fills the platform section under the second heading.
            FilterChipsContent(viewModel, color.value.toLong(), 2).run { Content() }
        }

        // Leaves a larger 23 dp gap before the bottom bar.
        SpacerHeight(23f)
        // Clips the bar to the same 13 dp bottom corners as the column, so its content does not
        // draw past the panel's rounded edge.
        VCenterRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .clip(RoundedCornerShape(bottomEnd = 13.dp, bottomStart = 13.dp))
        ) {
            RalbeRixDialogContent.ModeContent(viewModel, isExpanded)
        }
    }
}
