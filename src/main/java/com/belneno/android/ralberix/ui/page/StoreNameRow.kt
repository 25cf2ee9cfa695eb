/*
 * Draws the store selector's label and arrow inside an existing Row. The text comes from the view
 * model's selected store and the arrow from its expansion flag.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.cards.ComposableLayouts
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel

@Composable
fun RowScope.StoreNameRow(viewModel: StoreManageViewModel) {
    // A null selection shows the all-stores label; otherwise the selected shop's name is shown.
    // The label takes the remaining row width through weight, right-aligned so it sits beside the
    // arrow, and it is cut to one ellipsized line.
    Text(
        text = if (viewModel.getStoreInfoState().currentSelectedStore == null) "全部店铺" else
            viewModel.getStoreInfoState().currentSelectedStore?.shopName.toString(),
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        color = Color(0xFF000000),
        modifier = Modifier.weight(1f),
        letterSpacing = 0.sp,
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
    ComposableLayouts.SpacerWidth(5f)
    // Reading isExpanded here picks the up arrow while the list is open and the down arrow while
    // it is closed. The arrow is 11.5dp wide and its height follows from FillWidth.
    ComposableLayouts.ResourceImage(
        resId = if (viewModel.isExpanded.value) R.drawable.arrow_up_gray else R.drawable.arrow_down,
        modifier = Modifier.width(11.5.dp).wrapContentHeight(),
        contentScale = ContentScale.FillWidth,
    )
}
