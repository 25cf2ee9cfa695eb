/*
 * Builds the order detail screen as a scrolling column: a centered title with a back image at its
 * end, then the order card fed by the view model's statistics. A white panel follows that lists
 * the order's processes, shown only when there are any. Each process goes through
 * showOrderProcess, which wraps its card in showFramedContent so a small indicator is laid out
 * beside it. Items and statistics are collected as Compose state, so any new value from either
 * recomposes the screen.
 */
@file:JvmName("OrderDetailScreens")
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cards.ScaledResourceImage
import cards.SpacerSize
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.entity.OrderProcess
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import shapes.corner
import app.util.ClickableHelper

@Composable
fun showOrderProcess(loading: Boolean, orderProcess: OrderProcess) {
    val context = LocalContext.current
    showFramedContent(loading = loading) {
        // The context is read once in composable scope and handed to the card, which is not given
        // a way to read it itself.
        OrderProcessCard(orderProcess, context)
    }
}

@Composable
fun showOrderDetail(order: Order, status: String, createTime: String, orderListViewModel2: OrderListViewModel2, orderViewModel : SignUpViewModel, onBackPressed: () -> Unit) {
    // Collected here and read later for the process list, so a change in the view model's items
    // recomposes this screen.
    val orderInfo = orderListViewModel2.items.collectAsState()
    Column(modifier = Modifier
        .fillMaxWidth(1.0f)
        .verticalScroll(rememberScrollState())
        .padding(top = 11.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        Box(modifier = Modifier.fillMaxWidth(1.0f)) {
            // parseColor turns the hex string into an ARGB int, which the Color constructor wraps.
            Text(text = "订单详情",modifier = Modifier.align(Alignment.Center), style = LocalTextStyle.current.copy(color = Color(android.graphics.Color.parseColor("#222222")), fontSize = 19.sp, fontWeight = FontWeight.Bold))
            // The image sits at the end of the header row with end padding, and tapping it calls
            // onBackPressed.
            ScaledResourceImage(imageResId = R.drawable.ralberix_support, modifier = ClickableHelper.clickable(Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 22.dp), onBackPressed))
        }

        SpacerSize(20f)

        val statistics = orderListViewModel2.statistics.collectAsState()
        OrderCard(order, status, createTime, false, statistics.value, orderListViewModel2, orderViewModel)

        SpacerSize(10f)

        // Skipping the panel when the list is empty avoids drawing an empty white box.
        if (orderInfo.value.processes.isNotEmpty()) {
            // Modifiers apply in order, so the first padding is the outer margin, the background
            // fills the area inside it, and the second padding insets the rows within the white
            // area.
            Column (modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(start = 13.dp, end = 11.dp)
                .background(Color.White, corner(8f))
                .padding(start = 20.dp, top = 18.dp, end = 11.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                val processes = orderInfo.value.processes
                // Only the final item gets true; with three processes, indices 0 and 1 pass false
                // and index 2 passes true.
                processes.forEachIndexed { index, orderProcess ->
                    showOrderProcess(index == processes.size - 1, orderProcess)
                }
            }
        }

        SpacerSize(34f)
    }

}

@Composable
fun showFramedContent(loading : Boolean, content: @Composable () -> Unit) {
    // The Layout has two children: the boxed content and a 10dp SubcomposeLayout measured by
    // ProcessIndicatorMeasure(loading). TwoChildrenMeasurePolicy decides how the two are sized and
    // placed.
    Layout(
        content = {
            Box {
                content()
            }
            SubcomposeLayout(modifier = Modifier.size(10.dp), measurePolicy = ProcessIndicatorMeasure(loading))
        },
        measurePolicy = TwoChildrenMeasurePolicy
    )
}
