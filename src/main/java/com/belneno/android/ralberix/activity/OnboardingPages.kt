/*
 * Builds a three-page, swipeable onboarding guide in Jetpack Compose. drawPagerWithIndicators owns
 * the PagerState and a coroutine scope, hosts the pages in a HorizontalPager, and overlays a row
 * of page dots that follows currentPage. Each page stacks a full-screen background image, a mascot
 * image, a title, a subtitle and a footer row, all placed with BiasAlignment. The first two pages
 * hand the shared pager state and scope to GuideFooterContent. The last page uses
 * ActionButtonsContent, which gets only a context. Page is the entry point and simply delegates to
 * the pager.
 */
package com.belneno.android.ralberix.activity

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.R
import kotlinx.coroutines.CoroutineScope
import app.ui.cards.ComposableLayouts
import shapes.CornerHelper

/**
 * Composable functions for rendering onboarding pages
 */
object OnboardingPages {

    // ✅ 第一页：攒钱
    @JvmStatic
    @Composable
    fun drawSavingsPage(pagerState: PagerState, coroutineScope: CoroutineScope) {
        // The context is read once per page composition and handed to the footer.
        val context = LocalContext.current

        // A Box draws its children in declaration order, so the background image declared first
        // sits beneath the mascot, the texts and the footer.
        Box(
            modifier = Modifier.Companion
                .fillMaxSize(1f)
        ) {
            // ContentScale.None asks Compose not to scale the drawable to fit the full-size box.
            ComposableLayouts.ScaledResourceImage(
                lightResId = R.drawable.bg_guideline_coin,
                modifier = Modifier.Companion
                    .fillMaxSize(1f),
                contentScale = ContentScale.None
            )

            // BiasAlignment runs from -1 to 1 on each axis, with 0 at the centre. Each child's
            // offset is (1 + bias) / 2 of the leftover space, so (-0.7, -0.8) places the mascot at
            // 15% of the free width and 10% of the free height.
            ComposableLayouts.ScaledResourceImage(
                lightResId = R.drawable.wbd_new_user_guide_coin_panda,
                modifier = Modifier.Companion
                    .align(BiasAlignment(-0.7f, -0.80f)),
                contentScale = ContentScale.None
            )

            // The title and subtitle sit at vertical biases 0.4 and 0.5, which is 70% and 75% of
            // the free height. Their colours are parsed from #RRGGBB strings, which Android treats
            // as fully opaque.
            Text(
                text = "饭友惠，最低0元吃大餐!",
                modifier = Modifier.Companion
                    .align(BiasAlignment(0f, 0.4f)),
                style = LocalTextStyle.current.copy(
                    color = Color(AndroidColor.parseColor("#FFBA31")),
                    fontSize = 18.sp
                )
            )

            Text(
                text = "用饭友惠，每单外卖都省钱。美团、京东、淘宝闪购通用",
                modifier = Modifier.Companion
                    .align(BiasAlignment(0f, 0.5f)),
                style = LocalTextStyle.current.copy(
                    color = Color(AndroidColor.parseColor("#7C7A7A")),
                    fontSize = 9.sp
                )
            )

            // The footer at bias 0.8 (90% down) lies below the indicator dots, which
            // drawPagerWithIndicators places at 0.65. Keep that ordering in mind when moving
            // either one.
            ComposableLayouts.Row(
                modifier = Modifier.Companion
                    .align(BiasAlignment(0f, 0.8f))
            ) {

                // GuideFooterContent is built with this page's pager state, scope and variant 0,
                // then invoked with the Row's scope as its receiver through (this).
                GuideFooterContent(
                    context = context,
                    scope = coroutineScope,
                    pagerState = pagerState,
                    variant = 0
                )(this)

            }
        }
    }

    // ✅ 第二页：三步生钱赚钱
    @JvmStatic
    @Composable
    fun drawThreeStepsPage(pagerState: PagerState, coroutineScope: CoroutineScope) {
        val context = LocalContext.current

        Box(
            modifier = Modifier.Companion
                .fillMaxSize(1f)
        ) {
            // 背景图
            ComposableLayouts.ScaledResourceImage(
                lightResId = R.drawable.bg_guideline_leaf,
                modifier = Modifier.Companion
                    .fillMaxSize(1f),
                contentScale = ContentScale.None
            )
            // This page uses the same layout as the first, differing only in drawables, title
            // colour and text, so the bias arithmetic above applies unchanged.
            ComposableLayouts.ScaledResourceImage(
                lightResId = R.drawable.wbd_new_user_guide_leaf_panda,
                modifier = Modifier.Companion
                    .align(BiasAlignment(-0.7f, -0.80f)),
                contentScale = ContentScale.None
            )

            // 标题
            Text(
                text = "只需三步，轻松得返利!",
                modifier = Modifier.Companion
                    .align(BiasAlignment(0f, 0.4f)),
                style = LocalTextStyle.current.copy(
                    color = Color(AndroidColor.parseColor("#FE3C3B")),
                    fontSize = 18.sp
                )
            )
            // 副标题
            Text(
                text = "领券、下单、上传凭证，一个小时内得返利",
                modifier = Modifier.Companion
                    .align(BiasAlignment(0f, 0.5f)),
                style = LocalTextStyle.current.copy(
                    color = Color(AndroidColor.parseColor("#7C7A7A")),
                    fontSize = 9.sp
                )
            )

            // 底部按钮（与第一页相同）
            ComposableLayouts.Row(
                modifier = Modifier.Companion
                    .align(BiasAlignment(0f, 0.8f))
            ) {
                // Variant 1 sets this footer apart from the first page's. The shared pagerState
                // and coroutineScope are passed through unchanged.
                GuideFooterContent(
                    context = context,
                    scope = coroutineScope,
                    pagerState = pagerState,
                    variant = 1
                )(this)
            }
        }
    }

    // ✅ 第三页：打款提现
    @Composable
    fun drawWithdrawPage() {
        // The last page takes no pager state or scope, so its footer cannot be given either of
        // them.
        val context = LocalContext.current

        Box(
            modifier = Modifier.Companion
                .fillMaxSize(1f)
        ) {
            // 背景图
            ComposableLayouts.ScaledResourceImage(
                lightResId = R.drawable.bg_guideline_gold,
                modifier = Modifier.Companion
                    .fillMaxSize(1f),
                contentScale = ContentScale.None
            )

            ComposableLayouts.ScaledResourceImage(
                lightResId = R.drawable.wbd_new_user_guide_gold_panda,
                modifier = Modifier.Companion
                    .align(BiasAlignment(-0.7f, -0.80f)),
                contentScale = ContentScale.None
            )


            // 标题
            Text(
                text = "打款0套路，随时可提!",
                modifier = Modifier.Companion
                    .align(BiasAlignment(0f, 0.4f)),
                style = LocalTextStyle.current.copy(
                    color = Color(AndroidColor.parseColor("#EC457D")),
                    fontSize = 18.sp
                )
            )
            // 副标题
            Text(
                text = "微信支付宝直接提，无门槛/手续费，随时可提现",
                modifier = Modifier.Companion
                    .align(BiasAlignment(0f, 0.5f)),
                style = LocalTextStyle.current.copy(
                    color = Color(AndroidColor.parseColor("#7C7A7A")),
                    fontSize = 9.sp
                )
            )

            // 底部按钮
            ComposableLayouts.Row(
                modifier = Modifier.Companion
                    .align(BiasAlignment(0f, 0.8f))
            ) {
                // ActionButtonsContent replaces the guide footer here and receives only the
                // context and kind 2. It is again invoked with the Row scope.
                ActionButtonsContent(
                    context = context,
                    kind = 2
                )(this)
            }
        }
    }

    /** The whole guide as the compiled content slot calls it (`OnboardingPages.Page(composer, 0)`). */
    @JvmStatic
    @Composable
    fun Page() {
        // Nothing is added around the pager, so callers get the full-screen, black-backed guide
        // directly.
        drawPagerWithIndicators()
    }

    // ✅ 主Pager组件（三页）
    @Composable
    fun drawPagerWithIndicators() {
        // The page count of 3 must match both the when branches below and repeat(3) in the
        // indicator row. A page index without a branch would render an empty page, because the
        // when has no else.
        val pagerState = rememberPagerState(pageCount = { 3 })
        // This scope is tied to the composition and cancelled when it leaves, and the first two
        // pages' footers share it.
        val coroutineScope = rememberCoroutineScope()

        // The black fill shows wherever a page's content does not cover the screen.
        Box(
            modifier = Modifier.Companion
                .fillMaxSize(1f)
                .background(Color.Black, RectangleShape)

        ) {
            // The pager is declared before the indicator row, so the dots are drawn on top of
            // every page and stay fixed while pages swipe beneath them.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize(1f)
            ) { page ->
                when (page) {
                    0 -> drawSavingsPage(pagerState, coroutineScope)
                    1 -> drawThreeStepsPage(pagerState, coroutineScope)
                    2 -> drawWithdrawPage()
                }
            }


            // The row is centred horizontally at vertical bias 0.65, which is 82.5% of the free
            // height, between each page's subtitle and footer.
            Row(
                modifier = Modifier.Companion
                    .align(BiasAlignment(0.0f, 0.65f)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reading pagerState.currentPage here recomposes the row whenever the current page
                // changes. For example, on page 1 the second dot grows to 10 dp and takes its
                // accent colour, while the other two stay grey at 8 dp.
                repeat (3) { index ->
                    val isSelected = index == pagerState.currentPage

                    Spacer(
                        modifier = Modifier.Companion
                            .size(if (isSelected) 10.dp else 8.dp)
                            .background(
                                color = when {
                                    // Unselected dots are grey whatever their index. The accent
                                    // colours for indices 0 and 2 match the first and third pages'
                                    // title colours.
                                    !isSelected -> Color(0xFFBEBEBE)
                                    index == 0 -> Color(0xFFFFBA31)
                                    index == 1 -> Color(0xFFF57D2D)
                                    else -> Color(0xFFEC457D)
                                },
                                shape = CornerHelper
                            )
                    )

                    // Only the first two dots get a spacer after them, giving two gaps for three
                    // dots and no trailing space.
                    if (index < 2) {
                        ComposableLayouts.SpacerHeight(height = 8)
                    }
                }
            }
        }
    }
}
