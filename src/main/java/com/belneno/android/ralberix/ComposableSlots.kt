/*
 * Renders one of several fixed pieces of Compose UI, or builds one of two click modifiers, chosen
 * by an integer slot given at construction, with every user action routed to one shared onClick
 * callback. The three-argument invoke hands off to the one-argument composable operator, which
 * casts its argument to the type that the chosen slot expects. Slots 2 and 3 return a Modifier
 * that wraps the incoming one. Every other slot emits UI into the caller's scope and returns Unit.
 * The slot never changes, so each instance always yields the same branch.
 */
package com.belneno.android.ralberix
import androidx.compose.ui.layout.f
import androidx.compose.ui.layout.c
import androidx.compose.ui.text.font.h

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.entity.FundItem
import com.belneno.android.ralberix.ui.list.ListStatesKt.ErrorContent
import com.belneno.android.ralberix.ui.profit.FundItemCard
import gradient.Gradients
import app.util.ClickableHelper
import widgets.ComposeUiHelpers

/**
 * The callback and the slot are fixed for the life of the instance. What p1 must be depends on the
 * slot, and each branch uses an unchecked as-cast, so a mismatched argument throws
 * ClassCastException.
 */
class ComposableSlots(val onClick: () -> Unit, val slot: Int) : Function3<Any?, Composer, Int, Any?> {
    /** The compiled form, as a ComposableLambda (TutorialDialog) runs it with its composer. */
    override fun invoke(p1: Any?, composer: Composer, changed: Int): Any? {
        // Any value the operator returns, such as the Modifier built by slots 2 and 3, is dropped
        // here, so callers on this path always get Unit.
        runComposable(composer) { invoke(p1) }
        return Unit
    }

    @SuppressLint("ResourceType")
    @Composable
    @JvmName("slotContent")
    operator fun invoke(p1: Any?): Any? {
        // Only the values 0 to 7 have their own branches. Any other value, including a negative
        // one, falls through to the else branch, which expects a FundItem.
        when (slot) {
            0 -> {
                // The scope is kept in a variable because RowSpacer below needs the row receiver,
                // not just the type check.
                val scope = p1 as RowScope
                ComposeUiHelpers.TintedResourceIcon(
                    R.drawable.logo64, contentScale = ContentScale.c
                )
                ComposeUiHelpers.SpacerWidth(8f)
                Text(
                    buildAnnotatedString {
                        append("登录乐惠购，")
                        // Only the second appended text gets the span colour and weight; the first
                        // keeps the colour set on Text itself.
                        withStyle(
                            SpanStyle(
                                color = ComposeColor(Color.parseColor("#FF003F")),
                                fontWeight = FontWeight.h
                            )
                        ) {
                            append("参与外卖返利活动")
                        }
                    },
                    color = ComposeColor.Black,
                    fontSize = 13.sp
                )

                // Placed between the prompt text and the button, so the row's spacing is decided
                // by what RowSpacer does with the scope.
                ComposeUiHelpers.RowSpacer(scope)

                // The click handling wraps the background and the padding, so the whole coloured
                // pill responds to taps, not only the label.
                Box(
                    ClickableHelper.withClick(
                        Modifier.background(ComposeColor(Color.parseColor("#FF1E56")), RoundedCornerShape(12.dp))
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    ) {
                        onClick()
                    },
                    contentAlignment = Alignment.Center
                ) {
                    Text("去登录", color = ComposeColor.White, fontSize = 11.sp, fontWeight = FontWeight.h)
                }
                return Unit
            }

            1 -> {
                // The cast result is unused. It only checks the receiver type, so a wrong argument
                // fails here before any UI is emitted.
                p1 as ColumnScope
                ComposeUiHelpers.ResourceIcon(2131689543)
                ComposeUiHelpers.SpacerHeight(16f)
                Text(
                    "提交成功",
                    color = ComposeColor(Color.parseColor("#000000")),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.h
                )
                ComposeUiHelpers.SpacerHeight(12f)
                Text(
                    "审核通过后将返利将会发放至余额",
                    color = ComposeColor(Color.parseColor("#9B9B9B")),
                    fontSize = 14.sp
                )
                ComposeUiHelpers.SpacerHeight(41f)
                // Padding comes before fillMaxWidth and background, so the gradient is inset 13dp
                // on each side. A 22dp radius on a 45dp height gives nearly round ends.
                Box(
                    ClickableHelper.withClick(
                        Modifier.padding(horizontal = 13.dp).fillMaxWidth().height(45.dp).background(
                            Gradients.fromColors(
                                listOf(
                                    ComposeColor(Color.parseColor("#FF4A47")),
                                    ComposeColor(Color.parseColor("#FF2423"))
                                )
                            ),
                            RoundedCornerShape(22.dp)
                        )
                    ) {
                        onClick()
                    },
                    contentAlignment = Alignment.Center
                ) {
                    Text("审核中，返回首页", color = ComposeColor.White, fontSize = 16.sp, fontWeight = FontWeight.h)
                }
                return Unit
            }

            2 -> {
                val modifier = p1 as Modifier
                // Remembered so the timestamp survives recomposition. Starting at 0 means the
                // first click always passes, because now - 0 is far above 400.
                val lastClickTime: MutableState<Long> = remember { mutableStateOf(0L) }
                val interval = 400L
                // Unlike the other slots, this one emits no UI; it returns the caller's modifier
                // with a button-role clickable chained after it.
                return modifier.then(
                    Modifier.clickable(role = Role.Button) {
                        // ignore clicks that follow the previous one within the interval
                        val now = System.currentTimeMillis()
                        // Ignored clicks do not move lastClickTime. With clicks at 1000, 1300 and
                        // 1450 ms, the second is dropped (300 < 400) and the third passes (450 >=
                        // 400).
                        if (now - lastClickTime.value >= interval) {
                            lastClickTime.value = now
                            onClick()
                        }
                    }
                )
            }

            3 -> {
                val modifier = p1 as Modifier
                // Both counters are remembered at this call site, so the streak persists across
                // recompositions but is separate for each place this modifier is used.
                val clickCount: MutableState<Int> = remember { mutableStateOf(0) }
                val lastClickTime: MutableState<Long> = remember { mutableStateOf(0L) }
                val interval = 800L
                val times = 11
                return modifier.clickable {
                    // counts quick consecutive clicks and fires once enough were made
                    val now = System.currentTimeMillis()
                    // A gap of at most 800 ms, exactly 800 included, extends the streak, and a
                    // longer gap restarts it at 1. Eleven clicks 500 ms apart reach 11 on the
                    // eleventh.
                    clickCount.value = if (now - lastClickTime.value <= interval) clickCount.value + 1 else 1
                    lastClickTime.value = now
                    if (clickCount.value >= times) {
                        // The count is reset before the callback runs. The next quick click then
                        // counts as 1, so it takes eleven more clicks to fire again.
                        clickCount.value = 0
                        onClick()
                    }
                }
            }

            4 -> {
                p1 as ColumnScope
                // Each style is copied from the ambient text style, so inherited attributes
                // survive and only colour, size and weight are overridden.
                val textStyle = LocalTextStyle.current
                Text(
                    "第三步：返回乐惠购提交订单凭证",
                    style = textStyle.copy(
                        color = ComposeColor.White,
                        fontSize = 21.sp,
                        fontWeight = FontWeight.h
                    )
                )
                ComposeUiHelpers.SpacerHeight(12f)
                // An 8dp white dot heads a dotted vertical line.
                Box(Modifier.size(8.dp).clip(CircleShape).background(ComposeColor.White, RectangleShape))
                ComposeUiHelpers.SpacerHeight(4f)
                // The eight 2dp dots, each followed by 2dp of space, add 32dp below the 4dp gap
                // under the large dot.
                repeat(8) {
                    Box(Modifier.size(2.dp).clip(CircleShape).background(ComposeColor.White, RectangleShape))
                    ComposeUiHelpers.SpacerHeight(2f)
                }
                // The image is sized to the full width and a fixed 183dp height, with
                // ContentScale.f deciding how it fits that box.
                ComposeUiHelpers.TintedResourceIcon(
                    2131689529, Modifier.fillMaxWidth().height(183.dp), ContentScale.f
                )
                ComposeUiHelpers.SpacerHeight(30f)
                Box(
                    ClickableHelper.withClick(
                        Modifier.border(1.dp, ComposeColor.White, RoundedCornerShape(17.5.dp))
                            .background(ComposeColor.White.copy(alpha = 0.13f), RoundedCornerShape(17.5.dp))
                            .padding(horizontal = 13.dp, vertical = 6.dp)
                    ) {
                        onClick()
                    },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "知道了",
                        style = LocalTextStyle.current.copy(
                            color = ComposeColor.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.h
                        )
                    )
                }
                return Unit
            }

            5 -> {
                (p1 as LazyItemScope)
                // The LazyItemScope cast only checks the receiver. The error content gets onClick
                // as its action.
                ErrorContent("", onClick)
                return Unit
            }

            6 -> {
                p1 as ColumnScope
                // The 76dp gap here and the 300dp one at the end pad the block vertically inside
                // the column.
                ComposeUiHelpers.SpacerHeight(76f)
                ComposeUiHelpers.TintedResourceIcon(2131689763)
                ComposeUiHelpers.SpacerHeight(12f)
                Text(
                    "开启定位服务才能看到附近活动哦",
                    color = ComposeColor(Color.parseColor("#E58987")),
                    fontSize = 12.sp
                )
                ComposeUiHelpers.SpacerHeight(13f)
                // Box stacks its children, so the label is drawn centred on top of the icon.
                // wrapContentSize keeps the clickable area to their size.
                Box(
                    ClickableHelper.withClick(Modifier.wrapContentSize()) {
                        onClick()
                    },
                    contentAlignment = Alignment.Center
                ) {
                    ComposeUiHelpers.TintedResourceIcon(2131689764)
                    Text("开启定位", color = ComposeColor.White, fontSize = 12.sp)
                }
                ComposeUiHelpers.SpacerHeight(300f)
                return Unit
            }

            7 -> {
                p1 as ColumnScope
                ComposeUiHelpers.SpacerHeight(10f)
                ComposeUiHelpers.TintedResourceIcon(2131689601)
                ComposeUiHelpers.SpacerHeight(10f)
                Text(
                    "暂无未激活团员",
                    style = LocalTextStyle.current.copy(
                        color = ComposeColor(Color.parseColor("#666666")),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.h
                    )
                )
                ComposeUiHelpers.SpacerHeight(10f)
                // onClick is passed straight to withClick instead of inside a lambda as in the
                // other slots, and it is called the same way.
                Box(
                    ClickableHelper.withClick(
                        Modifier.width(113.dp).height(33.dp).background(
                            Gradients.fromColors(
                                listOf(
                                    ComposeColor(Color.parseColor("#FF4C29")),
                                    ComposeColor(Color.parseColor("#FF425B"))
                                )
                            ),
                            RoundedCornerShape(16.5.dp)
                        ),
                        onClick
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "立即邀请",
                        style = LocalTextStyle.current.copy(
                            color = ComposeColor.White,
                            fontSize = 15.sp
                        )
                    )
                }
                ComposeUiHelpers.SpacerHeight(10f)
                return Unit
            }

            else -> {
                // The fallback for every unmatched slot. p1 must be a FundItem, and the card gets
                // the same onClick.
                FundItemCard(p1 as FundItem, onClick)
                return Unit
            }
        }
    }
}
