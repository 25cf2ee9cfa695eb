/*
 * initContent reads the activity id, builds the grievance dialog and hands drawing to
 * ScreenContent. ScreenContent holds the selected review tab as state. Changing it through
 * selectReviewTab restarts the load effect, while the view model's details and pager flows feed
 * the header and the order list. A rejected order's button stores the order id in counter, then
 * opens mDialog, whose submit callback reads it back.
 */
package com.belneno.android.ralberix.activity

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.runComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ScreenContent
import com.belneno.android.ralberix.common.UrlImage
import com.belneno.android.ralberix.dialog.DualModeDialog
import com.belneno.android.ralberix.entity.ShopActivityOrderDetailDTOS
import com.belneno.android.ralberix.viewmodel.ActivityDetailsViewModel
import com.belneno.android.ralberix.viewmodel.EventDetailsUiState
import util.fullUrlOf

/**
 * A merchant's activity: its statistics card and the review records of the orders placed under it,
 * by review state (待审核 / 已通过 / 未通过), with a grievance for a rejected order. Opened with
 * the Int extra "activityId" (DeferredAction kind 13); its page is ScreenContent kind 10.
 */
class EventDetailsActivity : BaseEventActivity() {
    /**
     * Created on first access and scoped to this activity, so it survives configuration changes.
     */
    val viewModel: ActivityDetailsViewModel by viewModels()

    /** The activity shown, from the extra "activityId". */
    @JvmField var activityId: Int? = null

    /** The order whose grievance is being written; GrievanceSubmitLambda sends it with the grievance. */
    var counter: Int = 0

    /** The grievance dialog; DismissDialogAction closes it. */
    lateinit var mDialog: DualModeDialog

    override fun initContent() {
        // A missing extra reads as 0, so activityId is never null once initContent has run.
        activityId = intent.getIntExtra("activityId", 0)
        // Built before setContent, so the lateinit is set before any card can call mDialog.show().
        mDialog = DualModeDialog(this, GrievanceSubmitLambda(this))
        setContent { ScreenContent(10, this) }
    }

    /** The page: the statistics card and tabs (EventDetailsContent), then the orders of the selected tab. */
    @Composable
    fun ScreenContent() {
        // Starts on tab 0. It is remembered, not saved, so the tab survives recomposition but not
        // a configuration change.
        val reviewTabIndex = remember { mutableIntStateOf(0) }
        val details = viewModel.details.collectAsState()
        val uiState = remember { mutableStateOf(EventDetailsUiState(null)) }
        // Reassigned on every recomposition with the latest activityDetail, so EventDetailsContent
        // sees the current statistics through one stable state object.
        uiState.value = EventDetailsUiState(details.value.activityDetail)
        val listState = viewModel.pager.stateFlowReadonly.collectAsState()
        // Tab index 0..2 is review state 1..3; the first load runs on entering the page.
        LaunchedEffect(reviewTabIndex.intValue) {
            // The effect is keyed on the tab index, so a tab change cancels the running load and
            // starts one for the new tab.
            EventDetailsIndexUpdater(this@EventDetailsActivity, reviewTabIndex).invoke()
        }
        // Index 2, or any other value, gives 未通过. The same label later decides whether a card
        // shows the grievance button: tab 1 gives 已通过, so no button appears.
        val statusLabel = when (reviewTabIndex.intValue) {
            0 -> "待审核"
            1 -> "已通过"
            else -> "未通过"
        }
        Column(Modifier.fillMaxSize().background(Color(0xFFF5F5F5))) {
            EventDetailsContent(uiState, this@EventDetailsActivity, reviewTabIndex)
            // Pager items are untyped. Anything that is not an order record is dropped here, so
            // index and lastIndex count orders only.
            val orders = listState.value.items.filterIsInstance<ShopActivityOrderDetailDTOS>()
            // weight(1f) gives the list all the height left under the header.
            LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
                itemsIndexed(orders) { index, order ->
                    showOrderCard(index, statusLabel, order)
                    // The last card asks for the next page.
                    if (index == orders.lastIndex && listState.value.hasMore) {
                        // Keyed on the list size, so it fires once per length; when new records
                        // arrive the size changes and the new last card can fire again. The review
                        // state sent is the tab index plus one, so tab 2 sends 3.
                        LaunchedEffect(orders.size) {
                            viewModel.setFilterAndReload(activityId, reviewTabIndex.intValue + 1)
                        }
                    }
                }
            }
        }
    }

    /** Selects a review tab; the page loads that tab's orders (ScreenContent's effect on the index). */
    fun selectReviewTab(reviewTabIndex: MutableIntState, index: Int) {
        // Only writes the state, and the load follows from ScreenContent's effect. Passing the
        // current index changes nothing, so nothing reloads.
        reviewTabIndex.intValue = index
    }

    /** One cell of the statistics row: the count above its label. */
    @Composable
    fun activityStat(modifier: Modifier, value: String, label: String) {
        Column(modifier.padding(top = 4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(value, color = Color.Black, fontSize = 16.sp)
            Text(label, modifier = Modifier.padding(top = 4.dp), color = Color(0xFF999999), fontSize = 11.sp)
        }
    }

    /** One review record: the order's state, task, times, amounts, pictures and, for a rejected order, the grievance button. */
    @Composable
    fun showOrderCard(index: Int, status: String, order: ShopActivityOrderDetailDTOS) {
        // The first card has no top gap and every later card has 10dp. The inner 12dp padding
        // comes after the white rounded background, so it pads the content, not the card.
        Column(
            Modifier.fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp, top = if (index == 0) 0.dp else 10.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(12.dp)
        ) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("订单号：${order.orderId}", color = Color.Black, fontSize = 13.sp)
                Text(status, color = Color(0xFFFF3C42), fontSize = 13.sp)
            }
            // The task block appears only for non-null, non-empty content. The audit note below
            // follows the same rule.
            order.content?.takeIf { it.isNotEmpty() }?.let { DetailRow(Modifier.padding(top = 8.dp), "任务内容", it) }
            showInfoRow("实付金额", "￥${order.userPayMoney}")
            showInfoRow("返款金额", "￥${order.rebateMoney}")
            showTimes(Modifier.padding(top = 4.dp), order)
            order.auditContent?.takeIf { it.isNotEmpty() }?.let { showInfoRow("审核说明", it) }
            val context = LocalContext.current
            Row(Modifier.padding(top = 8.dp)) {
                // The list position is the NavigationAction kind: 0 is the placed-order picture, 1
                // the evaluation picture, 2 the image. An empty entry is skipped without shifting
                // the kinds. The thumbnail loads fullUrlOf(url), while the click gets the raw url.
                listOf(order.placeOrderImg, order.evaluateImg, order.image).forEachIndexed { kind, url ->
                    if (!url.isNullOrEmpty()) {
                        // NavigationAction kinds 0..2 open the picture in the image viewer.
                        UrlImage(
                            Modifier.padding(end = 8.dp).size(64.dp).clickable(onClick = NavigationAction(context, url, kind) as () -> Unit),
                            fullUrlOf(url)
                        )
                    }
                }
            }
            // Shown only on the 未通过 tab, and only while the order's grievanceId is 0.
            if (status == "未通过" && order.grievanceId == 0) {
                Text(
                    "申诉",
                    modifier = Modifier.padding(top = 8.dp).align(Alignment.End)
                        .background(Color(0xFFFF3C42), RoundedCornerShape(14.dp))
                        .clickable {
                            // Stored before show(), so the dialog's submit callback sends this
                            // order's id. A later click on another card overwrites it.
                            counter = order.orderId
                            mDialog.show()
                        }
                        .padding(horizontal = 16.dp, vertical = 5.dp),
                    color = Color.White,
                    fontSize = 12.sp
                )
            }
        }
    }

    /** A label and its value on one line. */
    @Composable
    fun showInfoRow(label: String, value: String) {
        Row(Modifier.fillMaxWidth().padding(top = 4.dp)) {
            Text("$label：", color = Color(0xFF666666), fontSize = 12.sp)
            Text(value, color = Color(0xFF333333), fontSize = 12.sp)
        }
    }

    /** The order's times: placed, finished, reviewed and, when there is one, the grievance. */
    @Composable
    fun showTimes(modifier: Modifier, order: ShopActivityOrderDetailDTOS) {
        // Each time is drawn only when non-null; an empty string still gets a row.
        Column(modifier) {
            order.createdTime?.let { showInfoRow("下单时间", it) }
            order.successTime?.let { showInfoRow("完成时间", it) }
            order.auditTime?.let { showInfoRow("审核时间", it) }
            order.grievanceCreatedTime?.let { showInfoRow("申诉时间", it) }
        }
    }

    /** A labelled block of text (the order's task). */
    @Composable
    fun DetailRow(modifier: Modifier, label: String, text: String) {
        Column(modifier.fillMaxWidth()) {
            Text(label, color = Color(0xFF666666), fontSize = 12.sp)
            Text(text, modifier = Modifier.padding(top = 2.dp), color = Color(0xFF333333), fontSize = 12.sp)
        }
    }

    /** DetailRow as DispatchLambda2 kind 0 calls it: $changed and the composer first. */
    @Suppress("UNUSED_PARAMETER")
    fun DetailRow(changed: Int, composer: Composer, modifier: Modifier, label: String, text: String) =
        runComposable(composer) { DetailRow(modifier, label, text) }

    /** The grievance dialog's title area. */
    @Composable
    fun GrievanceTitle() {
        Column(Modifier.fillMaxWidth().padding(vertical = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("订单申诉", color = Color.Black, fontSize = 16.sp, textAlign = TextAlign.Center)
            Text("请描述申诉原因并上传凭证", modifier = Modifier.padding(top = 4.dp), color = Color(0xFF999999), fontSize = 12.sp)
        }
    }

    /** GrievanceTitle as GrievanceSubmitLambda mode 1 calls it, with its composer. */
    @Suppress("UNUSED_PARAMETER")
    fun showTitleSubtitle(composer: Composer, changed: Int) = runComposable(composer) { GrievanceTitle() }
}
