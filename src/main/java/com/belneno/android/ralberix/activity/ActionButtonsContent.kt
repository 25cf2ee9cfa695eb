/*
 * Draws one of two button rows into a RowScope that the caller provides, and the kind field picks
 * which row. When kind is 0 it draws an outlined button and a gradient-filled button, each wired
 * to a NavigationAction2 built from the context and its own number. Any other kind draws three
 * InfoCards joined by thin white connector bars. The instance is called like a composable function
 * through operator invoke, so the caller supplies both the row and the composition. Click
 * callbacks are remembered, so recomposition reuses the same callback objects instead of
 * allocating new ones.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import brushes.gradientBrush
import callbacks.NoOpCallback
import util.onClick
import com.belneno.android.ralberix.common.InfoCard
import com.belneno.android.ralberix.ui.page.ContextNavigationCallback
import widgets.ComposeButtonKit

/**
 * Only kind 0 is matched explicitly, so every other value, including negatives, falls into the
 * else branch.
 */
class ActionButtonsContent(val context: Context, val kind: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Running inside the RowScope receiver is what makes Modifier.weight available to the
        // connector bars and cards below, because weight is a RowScope extension.
        with(scope) {
            when (kind) {
                // Each callback is keyed on context, so a new context builds a new
                // NavigationAction2 and an unchanged one keeps the old instance.
                0 -> {
                    // Skip button
                    Box(
                        modifier = Modifier.height(39.5.dp)
                            .width(86.dp)
                            .border(1.dp, Color(AndroidColor.parseColor("#F06C98")), RoundedCornerShape(20.dp))
                            .onClick(remember(context) { NavigationAction2(context, 8) }),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            "跳过引导",
                            style = LocalTextStyle.current.copy(
                                color = Color(AndroidColor.parseColor("#F494B4")),
                                fontSize = 12.sp,
                            ),
                        )
                    }
                    ComposeButtonKit.SpacerHeight(9.5f, null)
                    // Enter home page
                    Box(
                        modifier = Modifier.height(39.5.dp)
                            .width(164.dp)
                            .background(
                                gradientBrush(
                                    listOf(
                                        Color(AndroidColor.parseColor("#EC457D")),
                                        Color(AndroidColor.parseColor("#F7ABC4")),
                                    )
                                ),
                                RoundedCornerShape(20.dp),
                            )
                            .onClick(remember(context) { NavigationAction2(context, 9) }),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            "进入首页",
                            style = LocalTextStyle.current.copy(
                                color = Color.White,
                                fontSize = 12.sp,
                            ),
                        )
                    }
                }
                else -> {
                    // Unlike the other two cards, this one gets no weight, so it is measured at
                    // its natural width first. The four weighted children then split what is left
                    // equally: with 300dp remaining, each bar and each later card gets 75dp.
                    InfoCard(
                        Modifier,
                        Modifier.size(52.dp),
                        2131689813,
                        "店铺入驻",
                        elevation = 6.5f,
                        onClick = remember { NoOpCallback(16) },
                    )
                    // The connector is a 2dp-high white bar with 9dp of padding on each side. The
                    // negative offset moves it 8dp up from where the row places it.
                    Box(
                        modifier = Modifier.padding(horizontal = 9.dp)
                            .offset(y = (-8).dp)
                            .height(2.dp)
                            .weight(1f)
                            .background(Color.White, RoundedCornerShape(1.dp))
                    )
                    InfoCard(
                        Modifier.weight(1f),
                        Modifier.size(52.dp),
                        2131689520,
                        "发布活动",
                        elevation = 6.5f,
                        onClick = remember(context) { ContextNavigationCallback(context, 4) as () -> Unit },
                    )
                    Box(
                        modifier = Modifier.padding(horizontal = 9.dp)
                            .offset(y = (-8).dp)
                            .height(2.dp)
                            .weight(1f)
                            .background(Color.White, RoundedCornerShape(1.dp))
                    )
                    InfoCard(
                        Modifier.weight(1f),
                        Modifier.size(52.dp),
                        2131689810,
                        "用户下单",
                        elevation = 6.5f,
                        onClick = remember { NoOpCallback(16) },
                    )
                }
            }
        }
    }
}
