/*
 * Builds a Compose screen that shows one withdrawal order, plus a small layout that pairs option
 * content with a corner indicator. WithdrawalDetailsContent asks the view model to load the order
 * on the first resume, then renders from the view model's eventStateFlow, so nothing below the
 * header appears until its items list is non-empty. The first item supplies the order number,
 * date, type, amount and status, and its tradeType picks between two sets of guide texts and
 * images. SelectableOptionItem wraps a clickable title and subtitle column in
 * SelectionIndicatorLayout, which sizes itself to that content and pins the indicator to its
 * top-right corner.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.getWithdrawOrderDetail

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color as AndroidColor
import android.util.Log
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.entity.WithDrawOrderBean
import com.belneno.android.ralberix.viewmodel.ShopDetailViewModel

/**
 * Withdrawal detail screen: a header with back button and title, the order cards, a guide on how to
 * find the transfer record, a bottom button and a "contact staff" link.
 */
@Composable
fun WithdrawalDetailsContent(
    orderId: String,
    model: ShopDetailViewModel
) {
    // Holds the status bar inset in pixels; the remembered 0 is overwritten on every composition
    // before the header reads it.
    val statusBarHeight = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    statusBarHeight.intValue = WindowInsets.statusBars.getTop(density)
    // LocalActivity can be null, and the cast then throws, so this screen must be hosted directly
    // by an Activity.
    val act = LocalActivity.current as Activity
    val base = LocalContext.current
    // Remembered across recompositions, so the order is requested once per time this content
    // enters composition, not each time the screen comes back to the foreground.
    val isFirstResume = remember { mutableStateOf(true) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed to Unit, so the observer is registered once. A newly added observer is brought up to
    // the lifecycle's current state, so if the owner is already resumed, ON_RESUME is delivered at
    // once and the first load does not wait for a later resume.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && isFirstResume.value) {
                isFirstResume.value = false
                model.getWithdrawOrderDetail(orderId)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops the lifecycle from keeping it, and the captured
        // model, after this content leaves composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // status bar height converted from px to dp
        val statusBarDp = with(density) { statusBarHeight.intValue.toDp() }
        // The header is the inset plus 45dp tall, and its top padding equals the inset, so the
        // icon and title centre within the 45dp below the status bar. For example, a 24dp inset
        // gives a 69dp box.
        Box(
            Modifier
                .fillMaxWidth()
                .background(Color.White)
                .height(statusBarDp + 45.dp)
                .padding(start = 15.dp, top = statusBarDp, end = 15.dp, bottom = 0.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Icon(
                painter = painterResource(id = R.drawable.back),
                contentDescription = null,
                modifier = Modifier.clickable { act.finish() },
                tint = Color.Black
            )
            // Aligned to the box centre independently of the icon at CenterStart, so the title
            // stays centred whatever the icon's width.
            Text(
                "提现明细",
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = LocalTextStyle.current.copy(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            )
        }
        // Every new value from the flow recomposes this block. The body below is skipped entirely
        // while items is empty.
        val st by model.eventStateFlow.collectAsState()
        if (st.items.isNotEmpty()) {
            // Only the first item is shown, and it must be a WithDrawOrderBean, otherwise the cast
            // throws.
            val first = st.items[0] as WithDrawOrderBean
            val tradeType = first.tradeType
            Log.i("TAG", "WithdrawalDetailsContent: tradeType = $tradeType")
            Spacer(Modifier.height(12.dp))
            // A pink strip 16dp tall with rounded top corners. The next card is shifted up 8dp
            // over it, so only an 8dp pink band shows above the white card.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 13.dp)
                    .background(
                        Color(AndroidColor.parseColor("#FFE9E8")),
                        RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                    )
            ) {
                Spacer(Modifier.height(16.dp))
            }
            // offset moves only the drawing, not the layout slot. The card therefore ends 8dp
            // above its slot, and the 4dp spacer that follows looks like a 12dp gap.
            Column(
                Modifier
                    .offset(y = (-8).dp)
                    .fillMaxWidth()
                    .padding(horizontal = 13.dp)
                    .background(Color.White, RoundedCornerShape(8.dp))
            ) {
                WithdrawDetailsWrapper(
                    orderNo = if (first.outTradeNo == null) "--" else first.outTradeNo.toString(),
                    tradeDate = first.createdTime,
                    tradeType = first.tradeType,
                    amount = first.money.toString() + "元",
                    status = first.status
                )
            }
            Spacer(Modifier.height(4.dp))
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 13.dp)
                    .background(Color.White, RoundedCornerShape(8.dp))
            ) {
                // Only the exact string "WECHAT_PAY" selects the WeChat label. Any other tradeType
                // value falls to the Alipay label, and every later branch on tradeType follows the
                // same split.
                Text(
                    if ("WECHAT_PAY" == tradeType) "微信" else "支付宝",
                    modifier = Modifier.padding(12.dp)
                )
            }
            Spacer(Modifier.height(12.dp))
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 13.dp)
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp)
            ) {
                Spacer(Modifier.height(21.dp))
                Text(
                    "如何查看" + (if ("WECHAT_PAY" == tradeType) "微信" else "支付宝") + "转账记录？",
                    style = LocalTextStyle.current.copy(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                )
                Spacer(Modifier.height(14.dp))
                Text(
                    if ("WECHAT_PAY" == tradeType) "1.在微信中找到“微信支付”" else "1.支付宝切换到“我的”，再点击“账单”",
                    style = LocalTextStyle.current.copy(
                        color = Color(AndroidColor.parseColor("#666666")),
                        fontSize = 13.sp
                    )
                )
                Spacer(Modifier.height(14.dp))
                // The two guide images get different fixed heights, 67.5dp for WeChat and 150dp
                // otherwise. With ContentScale.Fit, each image is scaled to fit inside its box
                // without cropping.
                if (tradeType == "WECHAT_PAY") {
                    Image(
                        painter = painterResource(id = R.drawable.btn_wx_up),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(67.5.dp),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.btn_up),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(150.dp),
                        contentScale = ContentScale.Fit
                    )
                }
                Spacer(Modifier.height(14.dp))
                tradeType == "WECHAT_PAY"
                Text(
                    "2.根据转账日期（点击“刷新”按钮可查），找到名称含有“点团帮”的转账记录，点击可以查看详情",
                    style = LocalTextStyle.current.copy(
                        color = Color(AndroidColor.parseColor("#666666")),
                        fontSize = 13.sp
                    )
                )
                Spacer(Modifier.height(14.dp))
                if (tradeType == "WECHAT_PAY") {
                    Image(
                        painter = painterResource(id = R.drawable.on_wx),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(340.dp),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.on_zfb),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(118.dp),
                        contentScale = ContentScale.Fit
                    )
                }
                Spacer(Modifier.height(19.dp))
            }
            Spacer(Modifier.height(22.dp))
            // Closes the activity, just like the header's back icon.
            TextButton(
                onClick = { act.finish() },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 13.dp, end = 13.dp)
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                Color(AndroidColor.parseColor("#FF4A47")),
                                Color(AndroidColor.parseColor("#FF2423"))
                            )
                        ),
                        shape = RoundedCornerShape(22.5.dp)
                    )
                    .fillMaxWidth()
            ) {
                Text("我知道了", color = Color.White, fontSize = 16.sp)
            }
            Spacer(Modifier.height(14.dp))
            // The annotation covers only the styled link text that is appended between
            // pushStringAnnotation and pop, so the leading question is not clickable.
            val ann = buildAnnotatedString {
                append("超过24小时没有到账？")
                pushStringAnnotation(tag = "URL", annotation = "立即联系工作人员")
                withStyle(
                    SpanStyle(
                        color = Color(AndroidColor.parseColor("#FF3735")),
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append("立即联系工作人员")
                }
                pop()
            }
            ClickableText(
                text = ann,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = LocalTextStyle.current.copy(
                    color = Color(AndroidColor.parseColor("#999999")),
                    fontSize = 12.sp
                ),
                onClick = { offset: Int ->
                    val item = ann.getStringAnnotations("URL", offset, offset).firstOrNull()
                    if (item != null) {
                        // The annotation's string is parsed as a Uri and handed to ACTION_VIEW,
                        // and the system chooses which app handles it.
                        val i = Intent(Intent.ACTION_VIEW, item.item.toUri())
                        // startActivity throws if no app can handle the Uri; that case is logged
                        // and the click does nothing.
                        try {
                            base.startActivity(i)
                        } catch (e: ActivityNotFoundException) {
                            Log.w("TAG", "WithdrawalDetailsContent: no app for contact link", e)
                        }
                    }
                }
            )
            Spacer(Modifier.height(20.dp))
        }
    }
}

/**
 * Lays out [content] together with a 16dp indicator whose look depends on the three flags.
 */
@Composable
fun SelectionIndicatorLayout(
    isSelected: Boolean,
    isEnabled: Boolean,
    isHighlighted: Boolean,
    content: @Composable () -> Unit
) {
    // Remembered so that recompositions reuse a single policy instance. It captures no parameters,
    // so it never needs to be rebuilt.
    val measurePolicy = remember {
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
            val width = placeables.firstOrNull()?.width ?: 0
            val height = placeables.firstOrNull()?.height ?: 0
            layout(width, height) {
                placeables.getOrNull(0)?.place(0, 0)
                // The indicator's right edge lines up with the content's right edge. If the
                // indicator is wider than the content, x becomes negative and it extends past the
                // left side.
                placeables.getOrNull(1)?.let { it.place(width - it.width, 0) }
            }
        }
    }
    Layout(
        content = {
            Box {
                content()
            }
            SubcomposeLayout(Modifier.size(16.dp)) { constraints ->
                val indicator = subcompose(Unit) {
                    // When isHighlighted is false, nothing is subcomposed and the slot stays
                    // empty. When it is true, the dot is red only if the item is both selected and
                    // enabled, and gray otherwise. RoundedCornerShape(50) means 50 percent, so the
                    // dot is a circle.
                    if (isHighlighted) {
                        Box(
                            Modifier
                                .fillMaxSize()
                                .background(
                                    if (isSelected && isEnabled) Color.Red else Color.Gray,
                                    RoundedCornerShape(50)
                                )
                        )
                    }
                }.map { it.measure(constraints) }
                // The subcomposed children are measured with the fixed 16dp constraints and all
                // placed at the slot's origin.
                layout(constraints.maxWidth, constraints.maxHeight) {
                    indicator.forEach { it.place(0, 0) }
                }
            }
        },
        measurePolicy = measurePolicy
    )
}

/**
 * Shows a title and subtitle stacked in a column, with the selection indicator in its top-right
 * corner. Clicks reach onClick only while isEnabled is true, and onClick does nothing by default.
 */
@Composable
fun SelectableOptionItem(
    isSelected: Boolean,
    isEnabled: Boolean,
    isHighlighted: Boolean,
    title: String,
    subtitle: String,
    onClick: () -> Unit = {}
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    SelectionIndicatorLayout(isSelected, isEnabled, isHighlighted) {
        // A disabled item ignores clicks, but it still shows the gray dot when isHighlighted is
        // true.
        Column(Modifier.clickable(enabled = isEnabled, onClick = onClick)) {
            Text(title)
            Text(subtitle)
        }
    }
}
