/*
 * Draws a confirmation dialog body: a decorative background image with a title, a prompt line and
 * two equal-width buttons laid over it. Tapping the outlined left button runs onCancel and the
 * gradient right button runs onConfirm. The class holds no state of its own, so dismissing the
 * dialog or acting on the choice is left entirely to those two callbacks.
 */
package com.belneno.android.ralberix.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import cards.AssetsImage
import cards.SpacerHeight
import cards.SpacerSize
import com.belneno.android.ralberix.R
import util.clickableItem

/**
 * Both callbacks are captured once at construction, and the click handlers inside invoke() call
 * them on each tap.
 */
class SectLeaderConfirmContent(
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit
) {
    /**
     * Declared as operator invoke so an instance can be called like a composable, e.g.
     * SectLeaderConfirmContent(a, b)() from any composable scope.
     */
    @Composable
    operator fun invoke() {
        // The Box takes its size from the image alone, because the Column below uses
        // matchParentSize and so never enlarges the Box.
        Box {
            // 顶层装饰图
            AssetsImage(
                R.mipmap.bg_sect_leader_confirm,
                contentScale = ContentScale.None
            )

            // offset moves the Column 90dp down at placement without resizing it, so the text
            // starts 90dp below the image's top edge, and anything in the Column's last 90dp is
            // drawn past the Box's bottom edge; the padding after it gives 17dp side insets.
            Column(
                modifier = Modifier
                    .matchParentSize()
                    .offset(y = 90.dp)
                    .padding(horizontal = 17.dp)
            ) {
                // 标题：提示
                Text(
                    text = "提示",
                    fontSize = 24.sp,
                    color = Color("#090909".toColorInt()),
                    fontWeight = FontWeight.Companion.Bold,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )
                SpacerSize(12f)
                // No textAlign is set here, so this line stays start-aligned while the title above
                // is centred.
                Text(
                    text = "您当前满足合伙人开通条件，是否开通成为合伙人？",
                    fontSize = 16.sp,
                    color = Color("#1A1A1A".toColorInt()),
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.fillMaxWidth(),
                )
                SpacerSize(28f)
                // Because its children carry weights, the Row fills the available width, and the
                // two weight(1f) boxes split whatever the spacer leaves over evenly, so
                // SpaceBetween has no spare room to distribute.
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // 取消按钮（描边样式）
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .border(
                                width = 1.dp,
                                color = Color(0xFFCECECE),
                                shape = RoundedCornerShape(23.8.dp)
                            )
                            .padding(vertical = 10.dp)
                            .clickableItem { onCancel() },
                        contentAlignment = Alignment.Center
                    ) {
                        // Border comes before padding in the chain, so the 1dp grey outline traces
                        // the outer edge of the 10dp-padded box, forming a pill around this
                        // centred label.
                        Text(
                            text = "取消",
                            color = Color(0xFF888888),
                            fontSize = 15.sp,
                        )
                    }
                    // This spacer is the only unweighted child in the row, so the space it
                    // reserves is taken out before the two buttons share the rest.
                    SpacerHeight(20f)
                    // 确认按钮（渐变）
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .background(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        Color(0xFFFF4A47),
                                        Color(0xFFFF2423)
                                    )
                                ),
                                shape = RoundedCornerShape(23.8.dp)
                            )
                            .padding(vertical = 10.dp)
                            .clickableItem { onConfirm() },
                        contentAlignment = Alignment.Center
                    ) {
                        // Here the rounded shape is filled with a left-to-right gradient between
                        // two reds, so the white label sits on a solid fill instead of inside an
                        // outline.
                        Text(
                            text = "确认",
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                        )
                    }
                }
            }
        }
    }
}
