/*
 * Composable screens for a shop's activity detail: ShopDetailScreen reads shop info from
 * SignUpViewModel, turns it into display strings, and passes them to RebateInfoCard, which lays
 * out the shop card and action buttons. A title bar sits over the scrolling content and fades in
 * as the user scrolls. ActivityListScreen shows campaign data in a dialog, and millisUntilStepEnd
 * turns a formatted end-time string into the milliseconds remaining.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.common.ImageLoaders
import com.belneno.android.ralberix.entity.ShopActivity
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import app.ui.compose.formatMoney
import kit.ComposeButtonKit
import kit.ComposeTextKit
import app.util.ClickableHelper
import util.logw
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.min

/**
 * A fixed 50dp-tall tile on a light grey rounded background that shows two lines of text and runs
 * onClick when tapped.
 */
@Composable
fun ActionButton(
    text1: String,
    text2: String,
    onClick: () -> Unit
    ){
    ComposeButtonKit.Column(
        modifier = ClickableHelper.clickableModifier(
            Modifier
                .height(50.dp)
                .background(Color(0xFFF7F7F7), RoundedCornerShape(7.dp))
                .padding(vertical = 7.dp),
            { onClick() }
        )
    ) {
        Text(text = text1)
        Text(text = text2)
    }
}
@Composable
fun ShopDetailScreen(
    signUpViewModel: SignUpViewModel,
    onEnterShop: () -> Unit,
    onErrorUpload: () -> Unit,
    onToHomePageClick: () -> Unit
){

    // Read once on each recomposition and may be null, so each field below falls back to an empty
    // string when it is missing.
    val shopInfo = signUpViewModel.getShopInfo()

    Box(modifier = Modifier.fillMaxSize()

    ){
        // The scroll state is shared: the Column scrolls with it, and the title alpha below is
        // computed from its pixel offset.
        val scrollState = rememberScrollState()

        // 标题栏随滚动渐显，滚动300像素后完全显示
        val progress = min(scrollState.value / 300f, 1f)
        println("-----progress is $progress")

        // Both gradient stops blend from transparent toward red by the same fraction; for example,
        // at 150px of scroll, progress is 0.5 and each stop is half-way between the two.
        val titleBrush = Brush.horizontalGradient(
            listOf(
                lerp(Color.Transparent, Color(0xFFFF4340), progress),
                lerp(Color.Transparent, Color(0xFFFF1818), progress)
            )
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            // The header image fills the width and keeps its aspect ratio, so its height follows
            // the screen width.
            ComposeButtonKit.ResourceImage(2131689496, Modifier.fillMaxWidth(), ContentScale.FillWidth)

            // 卡片上移，压在头图上
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-66).dp)
            ) {

                println("----avater url is ${shopInfo?.avatar?.let { ClickableHelper.imageUrl(it) }}")

                // Only the first activity is used; if the list is null or empty, activity is null
                // and both amount texts fall back to 0.
                val activity = shopInfo?.shopActivityList?.firstOrNull()

                val shopName = shopInfo?.shopName ?: ""
                val address = shopInfo?.address ?: ""
                val shopScore = shopInfo?.shopScore ?: ""
                val deliveryDistance = shopInfo?.deliveryDistance ?: ""

                // 活动金额计算
                val amountText = if (activity?.rebateRate == true) {
                    "\u6700\u9ad8\u8fd4\uffe5${activity.estimateRebateMoney?.let { formatMoney(it) } ?: 0}"
                } else {
                    "\u6ee1\uffe5${activity?.requireMoney?.let { formatMoney(it) } ?: 0}\u8fd4\uffe5${activity?.estimateRebateMoney?.let { formatMoney(it) } ?: 0}"
                }
                val shopInfoHomepage= shopInfo?.auditType ?: ""

                // This is true only when the session's user info exists and its flag is true; null
                // user info counts as false.
                val viewNewUserTutorial = UserSession.userInfoState.value?.viewNewUserTutorial == true

                val avatar = shopInfo?.avatar


                // This stays null when the shop has no avatar.
                val img =
                    avatar?.let { ClickableHelper.imageUrl(it) }
                RebateInfoCard(
                    shopName = shopName,
                    shopAddress = address,
                    shopScore = shopScore,
                    deliveryDistance = deliveryDistance,
                    rebate = amountText,
                    shopInfoHomepage =shopInfoHomepage,
                    avatar = img.toString(),
                    viewNewUserTutorial = viewNewUserTutorial,
                    onRightButtonClick = onErrorUpload,
                    onLeftButtonClick = onEnterShop
                )
                ComposeButtonKit.Spacer(height = 20.dp)

                // The home-page action sits 20dp below the card, inside the same shifted column.
                ActionButtons.ActionButton(onNavigate = { onToHomePageClick() })

            }

        }

        // The title is declared after the scrolling Column inside the same Box, so it is drawn on
        // top of the content; its brush makes it transparent at scroll 0 and fully opaque from
        // 300px on.
        ComposeTextKit.Text(
            "\u6d3b\u52a8\u8be6\u60c5",
            Modifier.fillMaxWidth(),
            0,
            true,
            titleBrush
        )

    }

}



/**
 * 活动列表弹窗
 */
@Composable
fun ActivityListScreen(
    campaigns: List<ShopActivity>,
    imageUrl: String,
    onNavigate: () -> Unit
){
    val context = LocalContext.current
    // Dismissing the dialog and navigating from its content both call the same onNavigate
    // callback, so the caller decides whether the dialog closes.
    Dialog(onDismissRequest = onNavigate) {
        PageSectionLambda(
            campaigns = campaigns,
            imageUrl = imageUrl,
            onNavigate = onNavigate,
            context = context
        )
    }

}

/**
 * 返利信息卡片组件
 * @param shopName 店铺名称
 * @param shopAddress 店铺地址
 * @param rebate 下单金额文本（如"满￥15返￥1.5"）
 * @param rebateDetails 返利详情文本（未传入时显示默认文案）
 */
@Composable
fun RebateInfoCard(
    shopName: String,
    shopAddress: String,
    shopScore: String,
    deliveryDistance: String,
    rebate: String,
    shopInfoHomepage: String,
    avatar: String,
    viewNewUserTutorial: Boolean = UserSession.userInfoState.value?.viewNewUserTutorial == true,
    rebateDetails: String = "100%\u771f\u5b9e\u8fd4\u73b0\u00b7\u4f18\u60e0\u53e0\u52a0\u00b7\u54c1\u8d28\u4fdd\u8bc1\u00b7\u552e\u540e\u65e0\u5fe7",
    onRightButtonClick: () -> Unit,
    onLeftButtonClick: () -> Unit,
) {
    // The card's translucent white fill with a white border lets the header image show through
    // where the card overlaps it.
    Box(
        modifier = Modifier
            .padding(horizontal = 13.dp)
            .fillMaxWidth()
            .border(1.dp, Color.White, RoundedCornerShape(10.dp))
            .background(Color.White.copy(alpha = 0.5f), RoundedCornerShape(10.dp))
    ) {
        // Remembered so the flag survives recomposition; it is passed to ActionButtonRow as its
        // expandedState.
        val debounceState = remember { mutableStateOf(false) }

        Column(modifier = Modifier.padding(top = 11.dp)) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 11.dp)
            ) {

                // 店铺信息区域
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 11.dp, end = 11.dp)
                ) {
                    // 店铺名称
                    Text(
                        text = shopName,
                        color = Color(0xFF000000),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    ComposeButtonKit.Spacer(height = 4.dp)

                    // 店铺地址
                    if (shopAddress.isNotEmpty()) {
                        Text(
                            text = shopAddress,
                            style = LocalTextStyle.current.copy(
                                color = Color(android.graphics.Color.parseColor("#999999")),
                                fontSize = 11.sp,
                                letterSpacing = 0.sp
                            )
                        )
                        ComposeButtonKit.Spacer(height = 4.dp)
                    }

                    // Score, distance, rebate text and the audit-type value are shown as plain
                    // stacked texts, in that order.
                    ComposeButtonKit.Column {
                        Text(text = shopScore)
                        Text(text = deliveryDistance)
                        Text(text = rebate)
                        Text(text = shopInfoHomepage)
                    }
                    ComposeButtonKit.Spacer(height = 4.dp)
                    ComposeButtonKit.Column {
                        Row {
                            // ActionButtonRow returns a Row-scoped content lambda, which is
                            // invoked here with the enclosing RowScope.
                            ActionButtonRow(
                                onLeftClick =onLeftButtonClick,
                                onRightClick =onRightButtonClick ,
                                expandedState = debounceState
                            ).invoke(this)
                        }
                    }
                }

                // The avatar sits at the right of the row, cropped to a fixed 66dp rounded square,
                // whatever its source size.
                ImageLoaders.UrlImage(
                    Modifier
                        .size(66.dp)
                        .clip(RoundedCornerShape(6.dp)),
                    avatar,
                    ContentScale.Crop
                )
            }

            // The footer strip spans almost the full card width, is at least 32dp tall, and rounds
            // only its bottom corners to match the card.
            Box(
                modifier = Modifier
                    .padding(start = 2.dp, top = 8.dp, end = 2.dp, bottom = 2.dp)
                    .fillMaxWidth()
                    .heightIn(min = 32.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color(android.graphics.Color.parseColor("#FFF3E6")).copy(alpha = 0.71f),
                                Color(android.graphics.Color.parseColor("#FFE3C4")).copy(alpha = 0.71f)
                            )
                        ),
                        RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {

                ComposeButtonKit.Column {

                    Text(
                        text = rebateDetails,
                    )
                }
            }
        }
    }
}



// 计算距步骤截止时间的剩余毫秒数，空字符串返回0，解析失败返回-1
fun millisUntilStepEnd(stepEndTime: String): Long {
    // The raw input is logged before validation, so empty and unparsable values also appear in the
    // log.
    logw("-----stepEndTime is $stepEndTime")
    // An empty string returns 0 before any parsing.
    if (stepEndTime.isEmpty()) { return 0L }
    try {
        // The input must match this exact pattern; any other layout throws and is turned into -1
        // below.
        val fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val endLdt = LocalDateTime.parse(stepEndTime, fmt)
        val now = LocalDateTime.now()
        // Both times are converted through the system default zone, so the result is their
        // wall-clock difference in device time. For example, an end time 90 seconds after now
        // gives 90000, and an end time already passed gives a negative value.
        val endMs = endLdt.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val nowMs = now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        return endMs - nowMs
    } catch (e: Exception) {
        // Any parse exception is printed and swallowed, so callers only see -1.
        e.printStackTrace()
        return -1L
    }
}
