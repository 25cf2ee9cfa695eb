/*
 * Renders the activity detail screen and the small composables it is built from: a shop card, a
 * hot-goods strip, the activity requirements card, the rule text and a bottom sign-up button.
 * ActivityDetailPage reads shop and sign-up data from SignUpViewModel and keeps local flags that
 * decide which confirm dialog, sign-up dialog or bottom sheet is showing. Taps in the child
 * composables only flip those flags or call the page's callbacks (onBaoMingClick, onEnterShop,
 * onErrorUpload); this file does no navigation or network work itself. On first composition the
 * page parses the shop's delivery distance and may warn once that the shop is far away.
 */
@file:JvmName("ActivityComposablesKt")

package com.belneno.android.ralberix.ui.page
import com.belneno.android.ralberix.viewmodel.ruleText
import com.belneno.android.ralberix.viewmodel.boundPhone

import android.graphics.Color as AndroidColor
import android.util.Log
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.activity.ShopInfoCard
import com.belneno.android.ralberix.common.ConfirmDialog
import com.belneno.android.ralberix.common.UrlImage
import com.belneno.android.ralberix.entity.HotGood
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import com.belneno.android.ralberix.common.noRippleClickable
import ext.urlOf
import format.toMoneyText
import popup.SignUpDialog
import sheet.ShopSheet
import theme.AppColors
import widget.AppColumn
import widget.AppRow
import widget.FillSpace
import widget.HorizontalSpace
import widget.ResImage
import widget.TitleBar
import widget.VerticalSpace
import java.util.regex.Pattern
import kotlin.math.min

/**
 * Icon followed by text in one row, with the whole row clickable and no ripple. A textColorResId
 * of 0 means the textColor argument is used; any other value is looked up as a color resource.
 */
@Composable
@JvmName("ClickableLabel")
fun ClickableLabel(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
    text: String,
    iconSize: Float,
    textColor: Color = Color(0xFF333333),
    textColorResId: Int,
    fontWeight: FontWeight = FontWeight.SemiBold,
    onClick: () -> Unit
) {
    AppRow(modifier.noRippleClickable { onClick() }) {
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(iconSize.dp)
        )
        Text(
            text = text,
            color = if (textColorResId != 0) colorResource(textColorResId) else textColor,
            fontWeight = fontWeight
        )
    }
}

/**
 * Icon-only button; the icon is tinted with textColor and tapping anywhere in the column calls
 * onClick without a ripple.
 */
@Composable
@JvmName("ActionButton")
fun ActionButton(
    @DrawableRes iconResId: Int,
    textColor: Color = Color(0xFF6D6D6D),
    onClick: () -> Unit
) {
    AppColumn(Modifier.noRippleClickable { onClick() }) {
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
            tint = textColor
        )
    }
}

/**
 * Declared on BoxScope so it can align itself to the bottom centre of the enclosing Box, above the
 * navigation bar. It stays pinned there while the page content scrolls underneath.
 */
@Composable
fun BoxScope.SectionEntry(
    title: String,
    subtitle: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    AppRow(
        Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(top = 10.dp, bottom = 15.dp)
            .navigationBarsPadding()
            .align(Alignment.BottomCenter)
    ) {
        Button(
            onClick = onClick,
            enabled = enabled,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp)
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = title)
                // The subtitle line is left out entirely when it is empty, so a button with no
                // tips shows only its title.
                if (subtitle.isNotEmpty()) {
                    Text(text = subtitle, fontSize = 12.sp)
                }
            }
        }
    }
}

/**
 * A fixed 87dp-wide tile for one hot good: a cropped image, a single ellipsized name line, then
 * the prices. Tapping the tile passes the item back to the caller.
 */
@Composable
fun HotGoodItem(
    item: HotGood,
    onClick: (HotGood) -> Unit
) {
    Column(
        modifier = Modifier
            .width(87.dp)
            .wrapContentHeight()
            .noRippleClickable { onClick(item) }
    ) {
        UrlImage(
            modifier = Modifier
                .size(87.dp)
                .clip(RoundedCornerShape(8.dp)),
            url = item.picUrl.toString(),
            scale = ContentScale.Crop
        )
        VerticalSpace(10.dp)
        Text(
            text = item.name.toString(),
            color = Color(AndroidColor.parseColor("#333333")),
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(Modifier.height(10.dp))
        // 价格区：活动价红字 + 原价灰删除线
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The activity price and the 4dp gap after it appear only when actPrice is non-null
            // and non-empty. If only oriPrice is present, the struck-through price starts at the
            // left edge.
            if (!item.actPrice.isNullOrEmpty()) {
                Text(
                    text = item.actPrice.toString(),
                    color = Color(AndroidColor.parseColor("#FF201F")),
                    fontSize = 13.sp
                )
                Spacer(Modifier.width(4.dp))
            }

            // The original price is shown on its own whenever it is present, even if there is no
            // activity price.
            if (!item.oriPrice.isNullOrEmpty()) {
                Text(
                    text = item.oriPrice.toString(),
                    color = Color(AndroidColor.parseColor("#999999")),
                    fontSize = 12.sp,
                    textDecoration = TextDecoration.LineThrough
                )
            }
        }

    }
}

/**
 * Translucent white card with a header row and a horizontally scrolling list of HotGoodItem tiles.
 * The "进店查看" link calls onClick, and each tile calls onItemClick with its item.
 */
@Composable
fun ShopHotGoodsSection(
    list: List<HotGood>,
    onClick: () -> Unit,
    onItemClick: (HotGood) -> Unit

) {
    Column(
        modifier = Modifier
            .padding(horizontal = 13.dp)
            .border(1.dp, Color.White, RoundedCornerShape(10.dp))
            .background(Color.White.copy(alpha = 0.5f), RoundedCornerShape(10.dp))
            .padding(13.dp)
    ) {
        // 标题行：左“店铺热销”，右“进店查看”
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "店铺热销",
                color = Color(0xFF000000),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // FillSpace takes up the free width, which pushes the link text and arrow image to the
            // right edge.
            FillSpace()
            Text(
                text = "进店查看",
                modifier = Modifier.noRippleClickable { onClick() },
                color = Color(AndroidColor.parseColor("#999999")),
                fontSize = 12.sp
            )
            HorizontalSpace(2.dp)
            ResImage(2131689478, Modifier.size(5.dp, 8.dp), ContentScale.None)
        }
        Spacer(Modifier.height(12.dp))

        // 横向热销列表
        LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            items(list) {
                HotGoodItem(it, onItemClick)
            }
        }
    }
}

/**
 * Builds the whole detail page inside a Box. The scrollable column holds the banner, shop card,
 * hot goods, requirements and rules. The title bar, bottom button, platform badge and dialogs are
 * drawn above it. Every dialog is driven by a remembered Boolean, so it shows while its flag is
 * true and hides once a callback clears it.
 */
@Composable
fun ActivityDetailPage(
    shopName: String,
    onBaoMingClick: (shop: ShopInfo?) -> Unit,
    huoDongViewModel: SignUpViewModel,
    onEnterShop: () -> Unit,
    onErrorUpload: () -> Unit
) {
    // shopInfo is read on each recomposition; while it is null the page still renders, using empty
    // strings, zero amounts and a loading shimmer.
    val shopInfo = huoDongViewModel.shopInfo
    val context = LocalContext.current
    // skipBindPhone is set once the user declines binding inside the sign-up dialog. After that,
    // needBindPhone is false and the button goes straight to the normal sign-up flow.
    val showSignUpDialog = remember { mutableStateOf(false) }
    val skipBindPhone = remember { mutableStateOf(false) }
    val showShopSheet = remember { mutableStateOf(false) }
    // checkDistance gates the distance parsing below. It is only cleared when a far distance is
    // found, so the far-distance dialog fires at most once per page instance.
    val checkDistance = remember { mutableStateOf(true) }
    val showFarDistanceDialog = remember { mutableStateOf(false) }
    // This block runs during composition. Until shopInfo arrives, or while the distance stays
    // within 5 km, it re-parses on every recomposition.
    if (checkDistance.value) {
        var distanceNumber = 0.0
        try {
            shopInfo?.deliveryDistance?.let { deliveryDistance ->
                val pattern = Pattern.compile("([0-9.]+)([a-zA-Z]+)")
                // 去掉“距离”字样与首尾空格
                val cleaned = deliveryDistance
                    .replace("距离", "")
                    .trim()
                // The pattern takes the first number followed by letters. "距离 850m" is cleaned to
                // "850m", giving 850 and "m". Text with no letters, such as "3.5", does not match,
                // so the distance stays 0.
                val matcher = pattern.matcher(cleaned)
                var unit = "km"
                if (matcher.find()) {
                    matcher.group(1)?.let {
                        distanceNumber = it.toDouble()
                    }
                    matcher.group(2)?.let {
                        unit = it.lowercase()
                    }
                }
                // Metres are converted to kilometres so the threshold below always compares km.
                // For example, 850m becomes 0.85.
                if (unit == "m") {
                    distanceNumber /= 1000.0
                }
                Log.i("TAG", "HuoDongDetailPage: unit = $unit, distance = $distanceNumber")
            }
        } catch (e: Exception) {
            // A parse failure is only printed; the page carries on as if the distance were 0, so
            // no warning is shown.
            e.printStackTrace()
        }

        // The threshold is strictly greater than 5 km: "5km" gives no warning, while "6.2km"
        // clears checkDistance and opens the far-distance dialog.
        if (distanceNumber > 5) {
            checkDistance.value = false
            showFarDistanceDialog.value = true
        }
        println("distance = $distanceNumber")

    }

    Box(modifier = Modifier.fillMaxSize()) {
        val scrollState = rememberScrollState()
        // The title bar fades in over the first 300px of scroll. At 150px progress is 0.5, so each
        // gradient stop is halfway between transparent and its red. At 300px or more it is fully
        // opaque.
        val scrollOffset = scrollState.value.toFloat()
        // 顶栏随滚动渐显
        val progress = remember(scrollOffset) { min(scrollOffset / 300f, 1f) }
        println("-----progress is $progress")
        val topBarBrush = Brush.horizontalGradient(
            listOf(
                lerp(Color.Transparent, Color(0xFFFF4340), progress),
                lerp(Color.Transparent, Color(0xFFFF1818), progress)
            )
        )
        // These flags are remembered inside the Box, so they live as long as the page does.
        // isFirstClick ensures the bottom button offers phone binding only on its first tap.
        val showBindPhoneDialog = remember { mutableStateOf(false) }
        val showBusinessHoursDialog = remember { mutableStateOf(false) }
        val isFirstClick = remember { mutableStateOf(true) }

        // Choosing "前往绑定" closes both the bind dialog and the sign-up dialog, then hands the
        // current shopInfo to onBaoMingClick. The other two callbacks only close this dialog.
        if (showBindPhoneDialog.value) {
            ConfirmDialog(
                "手机号绑定",
                "您需要绑定手机号才能使用全部功能哦",
                "前往绑定",
                "下次再说",
                {
                    showBindPhoneDialog.value = false
                    showSignUpDialog.value = false
                    onBaoMingClick(huoDongViewModel.shopInfo)
                },
                { showBindPhoneDialog.value = false },
                { showBindPhoneDialog.value = false }
            )
        }
        // Raised by the distance check. Confirming closes it and calls onEnterShop; dismissing
        // only hides it.
        if (showFarDistanceDialog.value) {
            ConfirmDialog(
                "店铺距离较远",
                "当前活动的店铺与您距离较远，建议查看是否配送后再进行报名。",
                "前往确认",
                "我知道了",
                {
                    showFarDistanceDialog.value = false
                    onEnterShop()
                },
                { showFarDistanceDialog.value = false },
                { showFarDistanceDialog.value = false }
            )
        }
        if (showBusinessHoursDialog.value) {
            ConfirmDialog(
                "营业时间提醒",
                "当前店铺发布的活动时间与店铺营业时间有冲突，建议查看是否配送后再进行报名。",
                "前往确认",
                "我知道了",
                {
                    showBusinessHoursDialog.value = false
                    onEnterShop()
                },
                { showBusinessHoursDialog.value = false },
                { showBusinessHoursDialog.value = false }
            )
        }

        // The scroll state read above for the title-bar fade is attached here, so scrolling this
        // column drives the top bar colour.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            ResImage(R.drawable.huodong_banner, Modifier.fillMaxWidth(), ContentScale.FillHeight)
            val density = LocalDensity.current
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 0.dp)
                    .graphicsLayer {
                        // Moving the card column up by 20dp makes it overlap the bottom of the
                        // banner. Because graphicsLayer does not change layout, the space below it
                        // is not reclaimed.
                        translationY = with(density) { (-20).dp.toPx() }
                    }
            ) {
                // Only the first activity in shopActivityList is used for the rebate text; any
                // later activities are ignored here.
                val program = shopInfo?.shopActivityList?.firstOrNull()
                val shopTitle = shopInfo?.shopName ?: ""
                val shopAddress = shopInfo?.address ?: ""
                val shopStar = shopInfo?.shopScore ?: ""
                // The rebate text below shows "最高返" with the estimated rebate when rebateRate is
                // true. Otherwise it shows a spend-threshold form, "满￥A返￥B". Any missing amount is
                // shown as 0.
                val shopDistance = shopInfo?.deliveryDistance ?: ""
                // 返利金额：按比例返时显示“最高返”，否则显示“满xx返xx”
                val shopRebatePrice =
                    if (program?.rebateRate == true) "最高返￥${program.estimateRebateMoney?.toMoneyText() ?: 0}" else "满￥${program?.requireMoney?.toMoneyText() ?: 0}返￥${program?.estimateRebateMoney?.toMoneyText() ?: 0}"
                val shopPingtai = shopInfo?.auditType ?: ""
                // A missing user or missing flag is treated as false.
                val viewNewUser = UserSession.userInfoState.value?.viewNewUserTutorial ?: false
                val shopAvatar = huoDongViewModel.shopInfo?.avatar?.urlOf().toString()
                ShopInfoCard(
                    shopTitle,
                    shopAddress,
                    shopStar,
                    shopDistance,
                    shopRebatePrice,
                    shopPingtai,
                    shopAvatar,
                    viewNewUser,
                    null,
                    { onErrorUpload() },
                    { onEnterShop() }
                )

                // The hot-goods section appears only when the shop is loaded and its list is
                // non-empty. Both the header link and each tile just call onEnterShop.
                if (shopInfo != null) {
                    if (!shopInfo.shopFloodList.isNullOrEmpty()) {
                        VerticalSpace(10.dp)
                        ShopHotGoodsSection(
                            shopInfo.shopFloodList!!,
                            { onEnterShop() },
                            { onEnterShop() }
                        )
                    }
                }

                // Only the first activity's type decides the text: "ONLY_DINE" means no review is
                // needed, and every other type, or no activity at all, means a review is required.
                val reviewRequirement =
                    if (shopInfo?.shopActivityList?.firstOrNull()?.type == "ONLY_DINE") "无需评价" else "需要评价"
                val isLoading = huoDongViewModel.shopInfo == null
                // When shopInfo is null, toString() yields "null", which getPlatformDisplayName
                // maps to its default name.
                val platformName = getPlatformDisplayName(shopInfo?.platformType.toString())
                val platformIcon = getPlatformIconRes(shopInfo?.platformType.toString())
                // Audit types other than the three listed, and a null type, give an empty label.
                val auditLabel = when (shopInfo?.auditType) {
                    "PERSONAL" -> "人员审核"
                    "EVALUATE" -> "评价即返"
                    "FOOD_ARRIVE" -> "餐到即返"
                    else -> ""
                }
                val boundPhone = huoDongViewModel.boundPhone
                // A null rebate type becomes "null" here, which is not "SYSTEM", so the bind entry
                // is shown.
                val showBindEntry = shopInfo?.shopActivityRebateType.toString() != "SYSTEM"
                // Arguments are matched by position: the platform icon goes to the Int parameter
                // used as an image resource, showBindEntry decides whether the phone row appears,
                // and shopName is compared with the first activity's activityId.
                ActivityRequirements(
                    isLoading,
                    platformName,
                    platformIcon,
                    auditLabel,
                    showBindEntry,
                    boundPhone,
                    reviewRequirement,
                    shopInfo,
                    shopName
                ) {
                    // Tapping the phone row inside the requirements card opens the same bind-phone
                    // dialog as the bottom button.
                    showBindPhoneDialog.value = true
                }
                VerticalSpace(10.dp)

                // 规则说明
                val ruleText = huoDongViewModel.ruleText
                // The rules card is skipped while the view model's rule text is empty.
                if (ruleText.isNotEmpty()) {
                    RuleTextView(
                        ruleText = ruleText,
                        modifier = Modifier
                            .padding(horizontal = 13.dp)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .border(1.dp, Color.White, RoundedCornerShape(10.dp))
                            .background(Color.White.copy(alpha = 0.5f), RoundedCornerShape(10.dp))
                            .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                    )
                }
                VerticalSpace(35.dp)
            }
        }

        // The title bar is drawn after the scroll column, so it sits above the content, and its
        // background is the scroll-driven gradient.
        TitleBar("活动详情", Modifier.fillMaxWidth(), 0, true, topBarBrush, {}, 0L, Color.White, null)

        val isSubmitting = remember { mutableStateOf(false) }
        // The button's title and tips come from the view model's sign-up detail. They are empty
        // strings until that detail is available.
        val signStatus = huoDongViewModel.getBaoMingDetail()?.signStatus ?: ""
        val buttonTips = huoDongViewModel.getBaoMingDetail()?.buttonTips ?: ""
        // isSubmitting is never set to true in this block, so the button stays enabled.
        SectionEntry(signStatus, buttonTips, !isSubmitting.value) {
            // On the first tap with no bound phone, where binding was not skipped, the bind dialog
            // opens instead. Every later tap, and any tap once a phone is bound, opens the sign-up
            // dialog.
            if (huoDongViewModel.boundPhone.isNullOrEmpty() && !skipBindPhone.value && isFirstClick.value) {
                isFirstClick.value = false
                showBindPhoneDialog.value = true
            } else {
                showSignUpDialog.value = true
            }
        }

        val platformType = shopInfo?.platformType ?: ""
        // The badge shows a bottom sheet while mainAccountOrdered is true. Dismissing or tapping
        // it resets that flag, which hides the sheet on the next recomposition.
        PlatformBadge(
            platformType,
            huoDongViewModel.mainAccountOrdered.value
        ) {
            huoDongViewModel.mainAccountOrdered.value = false
        }

        if (showSignUpDialog.value) {
            val phone = huoDongViewModel.boundPhone
            // A bound phone stored as the literal string "null" also counts as missing. Binding is
            // only asked for when it has not been skipped.
            val needBindPhone =
                (phone.isNullOrEmpty() || huoDongViewModel.boundPhone == "null") && !skipBindPhone.value
            Log.i("TAG", "HuoDongDetailPage: placeOrderTimeTips = ${huoDongViewModel.getBaoMingDetail()?.placeOrderTimeTips}")
            val placeOrderTimeTips = huoDongViewModel.getBaoMingDetail()?.placeOrderTimeTips
            // The view model's popup flag is only used in normal sign-up mode; in binding mode it
            // is forced to false.
            val showPopup = if (!needBindPhone) huoDongViewModel.getBaoMingDetail()?.showPopup ?: false else false
            val cancelText = if (needBindPhone) "暂不绑定" else "暂不报名"
            val confirmText = if (needBindPhone) "确认绑定" else "确认"
            SignUpDialog(
                shopInfo,
                huoDongViewModel.boundPhone,
                placeOrderTimeTips,
                showPopup,
                cancelText,
                confirmText,
                onBaoMingClick,
                { onBaoMingClick(shopInfo) },
                { _, _ ->
                    showSignUpDialog.value = false
                    // In binding mode, confirming records the skip so the next opening shows the
                    // normal sign-up texts. In normal mode, it passes the current shopInfo to
                    // onBaoMingClick.
                    if (needBindPhone) {
                        skipBindPhone.value = true
                    } else {
                        onBaoMingClick(huoDongViewModel.shopInfo)
                    }
                },
                { showSignUpDialog.value = false }
            )
        }

        if (showShopSheet.value) {
            ShopSheet(
                shopInfo,
                { _, _ -> showShopSheet.value = false },
                { showShopSheet.value = false }
            )
        }
    }
}

/**
 * Writes value into the given state holder. This triggers recomposition in any composable that
 * reads it.
 */
fun setStateValue(holderState: MutableState<Boolean>, value: Boolean) {
    holderState.value = value
}

/**
 * Activity requirements card. It shows a heading, an icon row, an optional phone row, optional
 * special tips for the first activity, and the shop name. While isTraining is true, a looping
 * shimmer is drawn over the card.
 */
@Composable
fun ActivityRequirements(
    isTraining: Boolean,
    pingtai: String,
    shopRebatePrice: Int,
    activityDesc: String,
    isRuleExpanded: Boolean,
    activityExtra: String?,
    ruleDesc: String,
    shop: ShopInfo?,
    chooseShopId: String,
    onToBoundPhone: () -> Unit
) {
    // Shared outer styling for the card; the shimmer and inner padding are added on top of it
    // below.
    val cardModifier = Modifier
        .padding(start = 12.dp, top = 9.dp, end = 12.dp)
        .border(1.dp, Color.White, RoundedCornerShape(10.dp))
        .background(Color.White.copy(alpha = 0.5f), RoundedCornerShape(10.dp))
    // 数据加载中时显示闪光占位效果
    val shimmerModifier = if (isTraining) {
        // Both shimmer colours are 20% opaque, so the content underneath stays visible during
        // loading.
        val baseColor = Color(0xFFE5E5E5).copy(alpha = 0.2f)
        val highlightColor = Color.White.copy(alpha = 0.2f)
        // The transition is only created while loading. Once isTraining turns false, this branch
        // leaves composition and the animation stops.
        val transition = rememberInfiniteTransition(label = "shimmerAdaptiveTransition")
        val shimmerAnim = transition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(1200, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "shimmerAnim"
        )
        Modifier.drawWithContent {
            drawContent()
            // The gradient band spans one card width and ends at x. At an animation value of 0.5
            // on a 300px-wide card, it runs from -150 to 150. Over 1200ms it sweeps from fully
            // left to fully across, then restarts.
            val x = size.width * shimmerAnim.value
            drawRoundRect(
                brush = Brush.linearGradient(
                    listOf(baseColor, highlightColor, baseColor),
                    start = Offset(x - size.width, 0f),
                    end = Offset(x, size.height)
                ),
                cornerRadius = CornerRadius(8.dp.toPx())
            )
        }
    } else {
        Modifier
    }
    // then() places the shimmer inside the border and background, but before the inner 12dp
    // padding. This means the overlay covers the full card area.
    Column(
        modifier = cardModifier
            .then(shimmerModifier)
            .padding(12.dp)
    ) {
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                text = "活动要求",
                color = Color(0xFF000000),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            HorizontalSpace(4.dp)
            Text(
                text = "先报名后下单",
                color = Color(AndroidColor.parseColor("#999999")),
                fontSize = 13.sp
            )
        }
        VerticalSpace(16.dp)
        AppRow {
            // shopRebatePrice is used as a drawable resource id here, so the caller must pass a
            // valid image resource.
            Image(painter = painterResource(shopRebatePrice), contentDescription = null)
            Text(text = pingtai)
            Text(text = activityDesc)
        }
        VerticalSpace(11.dp)
        // When isRuleExpanded is true, a divider and a tappable text row are added. Null
        // activityExtra shows as empty text, and tapping it calls onToBoundPhone.
        if (isRuleExpanded) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(0xFFE9E9E9), RectangleShape)
            )
            VerticalSpace(11.dp)
            AppRow {
                Text(
                    text = activityExtra ?: "",
                    modifier = Modifier.noRippleClickable { onToBoundPhone() }
                )
            }
            VerticalSpace(11.dp)
        }
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFFE9E9E9), RectangleShape)
        )
        VerticalSpace(11.dp)

        // 只检查列表中的第一个活动
        val specialTips = shop?.shopActivityList?.firstOrNull()
            ?.takeIf { chooseShopId == it.activityId }
            ?.takeIf { !it.specialContent.isNullOrEmpty() }
            ?.specialContent
        // Special tips appear only if the first activity's activityId equals chooseShopId and its
        // specialContent is non-empty. Otherwise this block and its divider are skipped.
        if (specialTips != null) {
            if (specialTips.isNotEmpty()) {
                // The expanded flag is remembered per composition. Tapping the text toggles
                // between two ellipsized lines and no line limit.
                val expanded = remember { mutableStateOf(false) }
                val density = LocalDensity.current
                val textHeight = remember { mutableStateOf(0) }
                AppRow(Modifier.fillMaxWidth()) {
                    Text(
                        text = specialTips,
                        maxLines = if (expanded.value) Int.MAX_VALUE else 2,
                        overflow = TextOverflow.Ellipsis,
                        onTextLayout = { textHeight.value = it.size.height },
                        modifier = Modifier.noRippleClickable { expanded.value = !expanded.value }
                    )
                }
                VerticalSpace(11.dp)
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color(0xFFE9E9E9), RectangleShape)
                )
                VerticalSpace(11.dp)
            }
        }
        // The shop name row is always shown; it is empty while shop is null.
        AppRow {
            Text(text = shop?.shopName ?: "")
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShopImagePager(imageIncons: List<Int>, modifier: Modifier = Modifier) {
    // The page count is read from imageIncons.size. Each page shows the drawable at that index,
    // starting on the first image.
    val pagerState = rememberPagerState(initialPage = 0) { imageIncons.size }
    HorizontalPager(
        state = pagerState,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) { page ->
        Image(
            painter = painterResource(imageIncons[page]),
            contentDescription = null
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlatformBadge(platformType: String, mainAccountOrdered: Boolean, onEnterShop: () -> Unit) {
    // skipPartiallyExpanded makes the sheet open fully instead of stopping at a half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet exists only while mainAccountOrdered is true. The caller must clear that flag in
    // onEnterShop, or the sheet will be shown again after it is dismissed.
    if (mainAccountOrdered) {
        val containerColor = AppColors.current.primary
        ModalBottomSheet(
            onDismissRequest = { onEnterShop() },
            sheetState = sheetState,
            containerColor = containerColor,
            contentColor = Color.White,
            dragHandle = {}
        ) {
            // The platform name in the message uses the same mapping as the page, so an unknown or
            // empty platformType reads as "美团".
            Text(
                text = "主号已在${getPlatformDisplayName(platformType)}平台下单，需使用其他账号操作",

                modifier = Modifier.clickable(onClick = onEnterShop)
            )
        }
    }
}

/**
 * Shows HTML rule text in a platform TextView, so markup that Compose Text does not parse is
 * rendered. The text fades in once the view exists.
 */
@Composable
fun RuleTextView(
    ruleText: String,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    // loaded flips to true in a post() on the new TextView, so it changes after the view is
    // created rather than during composition. That change starts the 500ms fade from 0 to 1.
    val loaded = remember { mutableStateOf(false) }
    val fadeAlpha = animateFloatAsState(
        targetValue = if (loaded.value) 1f else 0f,
        animationSpec = tween(500, easing = LinearEasing)
    )
    // Until loaded is true the alpha is forced to 0, so nothing shows before the view is ready.
    // The passed modifier goes on the AndroidView, not this Box.
    Box(modifier = Modifier.alpha(if (loaded.value) fadeAlpha.value else 0f)) {
        // factory runs once per view, while update runs again whenever ruleText changes,
        // re-parsing the HTML in legacy mode each time.
        AndroidView(
            factory = { viewContext ->
                TextView(viewContext).apply {
                    post { loaded.value = true }
                }
            },
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            update = { textView ->
                textView.text = HtmlCompat.fromHtml(ruleText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        )
    }
}

// 翻译平台名称
fun getPlatformDisplayName(plateFormName: String): String {
    // Any value other than "JD" or "ELE", including an empty string or "null", maps to "美团".
    return when (plateFormName) {
        "JD" -> "京东"
        "ELE" -> "淘宝闪购"
        else -> "美团"
    }
}
