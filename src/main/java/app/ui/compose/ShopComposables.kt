/*
 * Composable functions that draw a scrollable list of shop cards and the small badges, buttons and
 * bars inside an activity row, plus two plain string formatters. pagedList gives each list entry
 * to ItemList, which renders it through shopActivityList. That function wraps the entry in a
 * translucent bordered card, rescales the screen density, and shows ShopInfoCard. An expanded flag
 * is remembered once per card and handed both to ShopInfoCard and to the DispatchAction that its
 * tap runs. The row pieces report clicks by calling onActivityClick with the shop info and the
 * activity, and rebateLabel formats its amounts with formatMoney.
 */
@file:JvmName("ShopComposablesKt")
@file:Suppress("UNCHECKED_CAST")

package app.ui.compose

import android.graphics.Color
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.util.ClickableHelper
import app.ui.cards.ComposableLayouts
import com.belneno.android.ralberix.entity.HallBtn
import com.belneno.android.ralberix.entity.ShopActivity
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.ui.list.ItemList
import com.belneno.android.ralberix.utils.TimeRangeUtil
import state.LoadState
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Draws one activity row across the full width, and a tap anywhere on it calls onActivityClick
 * with the info and the activity. The callbacks are cast unchecked to Function2<Composer, Int,
 * Unit> before they reach ShopRowContent; the file-level Suppress hides that warning.
 */
@Composable
fun shopItem(
    modifier: Modifier,
    info: ShopInfo,
    activity: ShopActivity,
    onActivityAction: (Any?, Any?) -> Unit,
    onActivityClick: (Any?, Any?) -> Unit
) {
    // A missing hall button counts as not state 3, so the row keeps alpha 1.0; btnStats 3 gives
    // alpha 0.4.
    val hallBtn: HallBtn? = activity.hallBtn
    // Items whose hall button is in state 3 are shown dimmed
    val itemModifier = modifier
        .alpha(if (hallBtn != null && hallBtn.btnStats == 3) 0.4F else 1.0F)
        .fillMaxWidth()
    ComposableLayouts.Row(ClickableHelper.clickable(itemModifier, { onActivityClick(info, activity) })) {
        // ShopRowContent returns a composable function, which is called right away with the row
        // scope, the current composer and 0.
        ShopRowContent(activity, info, onActivityAction as Function2<Composer, Int, Unit>, onActivityClick as Function2<Composer, Int, Unit>)(this, currentComposer, 0)
    }
}

/**
 * Shows the count as text, then a clickable row that holds either the no-evaluation badge or the
 * rebate label, depending on the activity type.
 */
@Composable
fun evaluateSection(
    expanded: Boolean,
    count: Int,
    info: ShopInfo,
    activity: ShopActivity,
    onActivityAction: (Any?, Any?) -> Unit,
    onActivityClick: (Any?, Any?) -> Unit,
    onToggle: () -> Unit
) {
    // A null type compares unequal here, so such activities get the rebate label.
    val isImageTextEvaluate = "IMG_TEXT_EVALUATE" == activity.type
    Column(modifier = Modifier) {
        ComposableLayouts.Row(Modifier.padding(start = 13.dp, end = 10.dp)) {
            Text(text = count.toString())
        }
        val rowModifier = Modifier.fillMaxWidth()
        // The padding comes after clickable, so the tap area includes the 13dp and 10dp side
        // insets.
        ComposableLayouts.Row(
            ClickableHelper.clickable(rowModifier, { onActivityClick(info, activity) })
                .padding(start = 13.dp, end = 10.dp)
        ) {
            if (isImageTextEvaluate) {
                noEvaluationText()
            } else {
                rebateLabel(activity)
            }
        }
    }
}

/**
 * Draws a 75 by 25dp orange gradient button with rounded corners, and a tap on it calls
 * onActivityClick with the info and the activity. The time scan before it only prints and does not
 * change what is drawn.
 */
@Composable
fun hallButton(
    info: ShopInfo,
    activity: ShopActivity,
    onActivityAction: (Any?, Any?) -> Unit,
    onActivityClick: (Any?, Any?) -> Unit
) {
    // Logs the first configured time range that contains the current time
    if (activity.times != null) {
        activity.times?.let { times ->
            for (time in times) {
                // The loop stops at the first matching range, so a null or empty list prints
                // nothing and at most one line is printed.
                if (TimeRangeUtil.isCurrentTimeInRange(time)) {
                    println("isCurrentTimeInRange $time")
                    break
                }
            }
        }
    }
    // zIndex 1 draws the button above any sibling placed later in this Box.
    Box(modifier = Modifier, contentAlignment = Alignment.BottomStart) {
        val buttonModifier = Modifier
            .zIndex(1.0F)
            .background(
                Brush.linearGradient(
                    listOf(
                        ComposeColor(Color.parseColor("#FF971D")),
                        ComposeColor(Color.parseColor("#FF4503"))
                    )
                ),
                RoundedCornerShape(9.5.dp)
            )
            .width(75.dp)
            .height(25.dp)
        Box(
            modifier = ClickableHelper.clickable(buttonModifier, { onActivityClick(info, activity) }),
            contentAlignment = Alignment.Center
        ) {
            val hallBtn: HallBtn? = activity.hallBtn
            // A missing hall button or a missing text both end up as an empty string, so Text
            // always gets a non-null value.
            var btnText: String? = hallBtn?.btnText
            if (btnText == null) {
                btnText = ""
            }
            Text(
                btnText,
                style = LocalTextStyle.current.copy(color = ComposeColor.White, fontSize = 13.sp)
            )
        }
    }
}

/**
 * Builds one annotated string with the inventory count in red between two fixed characters. The
 * surrounding text is gray at 11sp.
 */
@Composable
fun inventoryText(activity: ShopActivity) {
    Box(modifier = Modifier, contentAlignment = Alignment.CenterStart) {
        val text = buildAnnotatedString {
            append("剩")
            withStyle(SpanStyle(color = ComposeColor(Color.parseColor("#FF201F")))) {
                append(activity.inventory.toString())
            }
            append("份")
        }
        Text(
            text = text,
            style = LocalTextStyle.current.copy(
                color = ComposeColor(Color.parseColor("#999999")),
                fontSize = 11.sp
            )
        )
    }
}

/**
 * Draws a 6dp-high bar whose width is the share of inventory in totalInventory.
 */
@Composable
fun counterRow(inventory: Int, totalInventory: Int, type: Int, modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
                .align(Alignment.CenterStart)
        ) {
            // For example, inventory 30 of 120 gives 0.25 and a bar a quarter as wide as the
            // canvas. A total of 0 or less gives 0, which avoids dividing by zero.
            val fraction = if (totalInventory > 0) inventory.toFloat() / totalInventory else 0F
            drawRect(
                color = ComposeColor(Color.parseColor("#FF4503")),
                size = Size(size.width * fraction, size.height)
            )
        }
    }
}

/**
 * Fills the width with a light green color drawn behind an otherwise empty Box. The height
 * therefore comes only from the caller's modifier; without one, nothing is visible.
 */
@Composable
fun shopBackground(modifier: Modifier = Modifier) {
    val fullWidth = modifier.fillMaxWidth()
    // The fill is drawn through a graphics layer at 0.99 alpha, just under fully opaque.
    val layered = fullWidth.graphicsLayer { alpha = 0.99F }
    Box(modifier = layered.drawBehind { drawRect(ComposeColor(Color.parseColor("#EEFAEE"))) })
}

/**
 * Green-bordered pill with fixed text. The border and background share the 5dp shape, and the
 * padding keeps the text off the border.
 */
@Composable
fun noEvaluationText() {
    Box(
        modifier = Modifier
            .border(0.5.dp, ComposeColor(Color.parseColor("#3BC03B")), RoundedCornerShape(5.dp))
            .background(ComposeColor(Color.parseColor("#EEFAEE")), RoundedCornerShape(5.dp))
            .padding(start = 6.dp, top = 2.dp, end = 6.dp, bottom = 1.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "无需评价",
            style = LocalTextStyle.current.copy(
                color = ComposeColor(Color.parseColor("#3BC03B")),
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

@Composable
fun shopActivityList(
    info: ShopInfo,
    modifier: Modifier = Modifier,
    onShopAction: (Any?) -> Unit = { },
    onActivityAction: (Any?, Any?) -> Unit = { _, _ -> },
    onActivityClick: (Any?, Any?) -> Unit
) {
    val shopActivityList = info.shopActivityList
    // A null activity list counts as zero activities.
    val size = shopActivityList?.size ?: 0
    // Remembered per card, starting collapsed, so the expanded state survives recomposition.
    // ShopInfoCard and DispatchAction receive the same object, so a change made by one is seen by
    // the other.
    val state: MutableState<Boolean> = remember { mutableStateOf(false) }
    val cardModifier = modifier.fillMaxWidth().padding(bottom = 10.dp)
    Column(
        modifier = cardModifier
            .border(1.dp, ComposeColor.White, RoundedCornerShape(8.dp))
            .background(ComposeColor.White.copy(alpha = 0.5F), RoundedCornerShape(8.dp))
    ) {
        // Scale the density so the content is laid out against a 360dp-wide screen
        val widthPixels = LocalContext.current.resources.displayMetrics.widthPixels
        // A 1080px-wide screen gives 3.0 pixels per dp. The font scale is fixed at 1.0, so the
        // system font size setting does not affect text inside the card.
        CompositionLocalProvider(LocalDensity provides Density(widthPixels / 360.0F, 1.0F)) {
            // The shop card: a tap opens its one activity or expands its several (DispatchAction 0).
            ShopInfoCard(Modifier, info, { _, _ -> DispatchAction(info, 0, onActivityClick, state)() }, size, state) { _, _ -> }
        }
    }
}

/**
 * Thin wrapper over ItemList that passes loading, refresh and paging through unchanged and
 * supplies the item renderer and the empty-list text.
 */
@Composable
fun pagedList(
    list: List<Any?>,
    modifier: Modifier,
    lazyListState: LazyListState,
    onShopAction: (Any?) -> Unit,
    loadState: LoadState,
    refreshing: Boolean,
    loadMoreData: (Any?) -> Unit,
    onRefresh: () -> Unit = { },
    text: String = "",
    showFooter: Boolean = true,
    onActivityAction: (Any?, Any?) -> Unit = { _, _ -> },
    onActivityClick: (Any?, Any?) -> Unit
) {
    // Each entry is cast to ShopInfo, so an entry of any other type throws ClassCastException when
    // it is rendered.
    ItemList(
        list,
        loadState,
        refreshing,
        loadMoreData,
        onRefresh,
        text,
        { item -> shopActivityList(item as ShopInfo, Modifier, onShopAction, onActivityAction, onActivityClick) },
        modifier = modifier,
        lazyListState = lazyListState,
        emptyText = "暂无更多内容，稍后再来吧",
        showFooter = showFooter
    )
}

@Composable
fun rebateLabel(activity: ShopActivity) {
    // With rebateRate the label shows only the maximum rebate. Otherwise it shows threshold and
    // rebate, for example requireMoney 50.0 and estimateRebateMoney 5.5 give the two amounts "50"
    // and "5.5". A null amount prints as 0.
    val label: String = if (activity.rebateRate) {
        "最高返" + (activity.estimateRebateMoney?.let { formatMoney(it) } ?: 0.toString())
    } else {
        "满" + (activity.requireMoney?.let { formatMoney(it) } ?: 0.toString()) +
            "返" + (activity.estimateRebateMoney?.let { formatMoney(it) } ?: 0.toString())
    }
    // Pink gradient pill with the same padding and corner radius as noEvaluationText, so both
    // badges line up in size.
    Box(
        modifier = Modifier
            .background(
                Brush.linearGradient(
                    listOf(
                        ComposeColor(Color.parseColor("#FF6E42")),
                        ComposeColor(Color.parseColor("#FF4271"))
                    )
                ),
                RoundedCornerShape(5.dp)
            )
            .padding(start = 6.dp, top = 2.dp, end = 6.dp, bottom = 1.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            label,
            style = LocalTextStyle.current.copy(
                color = ComposeColor.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

fun formatDuration(seconds: Int): String {
    // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds, so "01:02:05". Hours are
    // not wrapped, so 90000 gives "25:00:00".
    val hours = seconds / 3600
    val minutes = seconds % 3600 / 60
    val secs = seconds % 60
    return String.format("%02d:%02d:%02d", hours, minutes, secs)
}

// Shows up to two decimals only when the value has a fractional part
fun formatMoney(value: Double): String {
    val locale = Locale.getDefault()
    // This is the size of the fractional part, and the sign does not matter: for -2.5 it is 0.5. A
    // remainder under 1e-6, such as 12.0000001, counts as a whole number.
    val abs = Math.abs(value - value.toLong())
    // 12.0 prints as "12" and 3.456 as "3.46". Neither pattern has grouping, so large values show
    // no thousands separators.
    val pattern = if (abs > 1.0E-6) "###0.##" else "###0"
    // The decimal separator follows the default locale, so 12.5 becomes "12,5" in locales that use
    // a comma.
    return DecimalFormat(pattern, DecimalFormatSymbols(locale)).format(value)
}
