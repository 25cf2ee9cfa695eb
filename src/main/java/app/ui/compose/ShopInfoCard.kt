/*
 * Renders a shop summary card: a tappable header with the shop avatar, name, a fixed badge and a
 * price/score strip, plus an activity area whose layout depends on activityCount. With exactly one
 * activity, the first activity's footer text is overlaid on a shopItem row. With more than one, a
 * summary bar with a hallButton appears inside the header, and one evaluateSection per activity
 * follows below it. The expanded MutableState is shared: header taps and hall button actions pass
 * it to onIntent, every evaluateSection reads its value, and their onExpand callback flips it.
 */
package app.ui.compose
import androidx.compose.material3.MaterialTheme

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.ui.cards.VCenterRow
import app.ui.cards.VSpacer
import app.util.noRippleClickable
import app.util.toImageUrl
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.common.UrlImage
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.utils.TimeRangeUtil

/**
 * The caller passes activityCount; it is not read from shopActivityList, and it alone picks the
 * layout: 1 gives the single-activity row, above 1 gives the summary bar and the per-activity
 * sections, and 0 or less shows only the header. The modifier parameter goes to the header Row,
 * not to the outer Column.
 */
@Composable
fun ShopInfoCard(
    modifier: Modifier = Modifier,
    shopInfo: ShopInfo,
    onIntent: (UiAction, MutableState<Boolean>) -> Unit = { _, _ -> },
    activityCount:Int,
    expanded: MutableState<Boolean>,
    onShopItemAction: (UiAction, ActivityAdapterData) -> Unit

) {

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The whole header, both image and text, is one click target with no ripple, and it sends
        // OpenShopDetail together with this card's expanded state.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .noRippleClickable {
                    onIntent(UiAction.OpenShopDetail(shopInfo), expanded)

                }
        ) {


            Box(modifier = Modifier.padding(start = 10.dp, top = 10.dp), contentAlignment = Alignment.TopStart ){
                Column(
                    modifier = Modifier
                ) {
                    // A null avatar becomes an empty string, so UrlImage always receives a String
                    // model.
                    val showUrl = shopInfo.avatar?.toImageUrl() ?: ""
                    UrlImage(
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .size(97.dp)
                            .clip(RoundedCornerShape(6.dp)),
                        model= showUrl ,
                        contentScale = ContentScale.Fit,
                        placeHolder = R.drawable.square_placeholder
                    )
                }
            }

            Spacer(modifier = Modifier.size(8.dp))

            // The fixed 105dp height gives the bottom-aligned Box below a definite space to fill,
            // roughly matching the avatar column: 10dp top padding, a 97dp image and 10dp bottom
            // padding.
            Column(modifier = Modifier
                .height(105.dp)
                .padding(top = 11.dp, end = 10.dp)) {
                // A null name shows as empty text. The name is limited to one ellipsized line so
                // that a long name cannot push the badge row down.
                Text(text = shopInfo.shopName?: "",
                    maxLines = 1,
                    softWrap = false,
                    overflow = TextOverflow.Ellipsis,
                    style = LocalTextStyle.current.copy(
                        fontSize = 15.dp.value.sp,
                        fontWeight = FontWeight.Bold
                    ),
                )

                VSpacer(5.dp, null)
                VCenterRow(
                    Modifier
                        .fillMaxWidth()
                ) {

                    // The badge label is fixed text and does not depend on shopInfo.
                    @Composable
                    fun recommendBtn() {
                        Box(
                            Modifier
                                .background(Color(0xFFFFEB3B))
                                .padding(
                                    vertical = 2.dp,
                                    horizontal = 4.dp
                                )
                        ) {
                            Text(
                                text = "超赞",
                                fontSize = 10.sp,
                                color = Color.Black
                            )
                        }
                    }

                    recommendBtn()
                    Spacer(modifier = Modifier.width(5.dp))
                    @Composable
                    fun ratingBtn() {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .clip(RoundedCornerShape(0.dp))
                                .border(
                                    width = 1.dp,
                                    color = Color(0xFFEEEEEE),
                                    shape = RoundedCornerShape(0.dp)
                                )
                                .padding(13.dp, 3.dp, 7.dp, 3.dp)
                        ) {
                            // The two price values are interpolated back to back after the prefix,
                            // with no separator between them.
                            Text(
                                text = "人均 ${shopInfo.avgPrice}${shopInfo.startingPrice}",
                                style = MaterialTheme.typography.titleSmall.copy(
                                    fontSize = 9.dp.value.sp
                                )
                            )
                            ScoreView(modifier = Modifier ,shopInfo.score)
                        }
                    }

                    ratingBtn()

                }
                // This Box fills whatever height the 105dp column has left after the name and
                // badge row, and it pins its content to the bottom.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(vertical = 2.dp),
                    contentAlignment = Alignment.BottomStart,
                ) {

                    if (activityCount == 1 ) {

                        val activity = shopInfo.shopActivityList?.get(0)

                        if (activity != null) {
                            // The abbreviated footer form is used only when the type equals
                            // "IMG_TEXT_EVALUATE". The flag goes to activityFooterText together
                            // with a count of 1.
                            val isAbbr = activity.type == "IMG_TEXT_EVALUATE"
                            // Both children share this Box. The footer text, aligned to the top
                            // with zIndex 2, is drawn above the shopItem, which is aligned to the
                            // bottom with zIndex 1, so any overlap shows the text.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(1f)
                                    .zIndex(2f)
                                    .align(Alignment.TopStart),
                            ){
                                VCenterRow(
                                    Modifier
                                        .padding(top = 5.dp)
                                ) {
                                    activityFooterText(activity, isAbbr, 1)
                                }
                            }

                            // onIntent is passed through unchanged, so shopItem chooses which
                            // MutableState goes with its actions. Compare the hall button below,
                            // where the state is always replaced with expanded.
                            shopItem(
                                modifier = Modifier
                                    .zIndex(1f)
                                    .align(Alignment.BottomStart),
                                shopInfo = shopInfo,
                                activity = activity,
                                onAction = onShopItemAction,
                                onOpenShopDetail = onIntent
                            )


                        }
                    }
                    else if (activityCount > 1) {
                        val activity = shopInfo.shopActivityList?.get(0)
                        // The activity starts as out of range. A null times list counts as always
                        // active, and otherwise at least one range must contain the current time.
                        // An empty times list makes find return null, so the bar is dimmed.
                        var isCurrentTimeInRange = false
                        if (activity != null) {
                            if (activity.times == null) {
                                isCurrentTimeInRange = true
                            }
                            else
                            {
                                val curr = activity.times?.find { TimeRangeUtil.isNowInRange(it) }
                                if (curr != null)
                                {
                                    println("Activity3 isCurrentTimeInRange ${curr}")
                                    isCurrentTimeInRange = true
                                }
                            }
                        }
                        // Dimmed when outside the activity's time range or when the hall button state is 3
                        val alpha = if (isCurrentTimeInRange) {
                            // If activity is null, isCurrentTimeInRange is still false, so this
                            // branch is never reached and the bar is dimmed at 0.4.
                            if (activity?.hallBtn?.btnStats == 3) {
                                0.4f
                            } else {
                                1f
                            }
                        } else {
                            0.4f
                        }
                        // Builds a left-to-right gradient from two fixed hex colours, parsed on
                        // each recomposition. It is painted behind the summary bar with 11dp
                        // rounded corners.
                        var brush = Brush.linearGradient(
                            colors = listOf(
                                Color(android.graphics.Color.parseColor("#FCFCFC")),
                                Color(android.graphics.Color.parseColor("#FEEFEA"))
                            )
                        )
                        // The alpha is applied to the whole bar, so the count text and the hall
                        // button are dimmed together.
                        VCenterRow(
                            Modifier
                                .fillMaxWidth()
                                .alpha(alpha)
                                .height(28.dp)
                                .background(brush, RoundedCornerShape(11.dp))
                        ) {
                            // The count shown comes from activityCount, not from the size of
                            // shopActivityList.
                            Text(
                                text = "有${activityCount}个活动",
                                style = LocalTextStyle.current.copy(
                                    color = Color(android.graphics.Color.parseColor("#666666")),
                                    fontSize = 11.dp.value.sp,
                                )
                            )

                            if (activity != null) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .padding(end = 2.dp),
                                    contentAlignment = Alignment.CenterEnd,

                                ) {
                                    // Whatever state hallButton passes is dropped, and this card's
                                    // expanded is sent instead, so detail opens from the button
                                    // and from the header carry the same toggle state.
                                    hallButton(shopInfo = shopInfo, activity = activity, onAction = onShopItemAction,  onOpenShopDetail = { uiAction, _ ->
                                        onIntent(uiAction, expanded)
                                    },)
                                }
                            }


                        }

                    }
                }
            }
        }

        // The sections sit below the clickable header Row, so taps on them do not trigger
        // OpenShopDetail. One section is emitted per list entry, and a null list emits none. All
        // sections read the same expanded value, so one onExpand toggles every section at once.
        if (activityCount > 1) {
            shopInfo.shopActivityList?.forEachIndexed { index, activity ->
                evaluateSection(
                    expanded = expanded.value,
                    index = index,
                    shopInfo = shopInfo,
                    activity = activity,
                    onAction = onShopItemAction,
                    onOpenShopDetail = onIntent,
                    onExpand = {
                        expanded.value = !expanded.value
                    },
                )
            }
            // The bottom gap is added only in the multi-activity layout, after the last section.
            VSpacer(10.dp, null)
        }
    }
}
