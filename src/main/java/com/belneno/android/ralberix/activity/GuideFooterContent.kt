/*
 * Draws a guide footer's two buttons: an outlined "skip" button, a 9.5dp gap, then a filled "next"
 * button. The variant picks the colour scheme and the codes passed to each tap action. The skip
 * button's tap creates a NavigationAction2 from the context. The next button's tap creates a
 * PagerScrollLauncher from the coroutine scope and pager state. Each action is wrapped in
 * remember, keyed on the values it is built from, so it is created again only when those values
 * change.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import util.onTap
import widget.HorizontalSpacer

/**
 * The context is used only by the skip action, and the scope and pager state only by the next
 * action. The variant chooses between the two branches of invoke.
 */
class GuideFooterContent(
    private val context: Context,
    private val scope: CoroutineScope,
    private val pagerState: androidx.compose.foundation.pager.d_2,
    private val variant: Int
) {
    /**
     * Because this is an operator, a held instance can be called like a composable function inside
     * a row.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Only 0 gets the first scheme; every other value, negatives included, falls to the else
        // branch.
        when (this@GuideFooterContent.variant) {
            0 -> {
                // A 20dp radius is more than half of 39.5dp (19.75dp), so both buttons render as
                // pills with fully rounded ends.
                val height = 39.5.dp
                val cornerRadius = 20.dp
                // The skip button is 86dp wide, and its border and label share one colour; its tap
                // action gets code 6 in this branch.
                Box(
                    modifier = Modifier
                        .height(height)
                        .width(86.dp)
                        .border(
                            1.dp,
                            ComposeColor(Color.parseColor("#FFD072")),
                            RoundedCornerShape(cornerRadius)
                        )
                        .onTap(remember(context) { NavigationAction2(context, 6) }),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "跳过引导",
                        style = LocalTextStyle.current.copy(
                            color = ComposeColor(Color.parseColor("#FFD072")),
                            fontSize = 12.sp
                        )
                    )
                }
                // Together with the buttons this makes a footer 86 + 9.5 + 164 = 259.5dp wide.
                HorizontalSpacer(9.5.dp, null)
                // The two colours are listed in order, and the result is the brush that paints the
                // next button.
                val brush = D2.d_2.l(
                    listOf(
                        ComposeColor(Color.parseColor("#FFBA31")),
                        ComposeColor(Color.parseColor("#FFD684"))
                    )
                )
                // This is the 164dp next button; its tap action gets code 0 in this branch, and
                // its label stays white in both schemes.
                Box(
                    modifier = Modifier
                        .height(height)
                        .width(164.dp)
                        .background(brush, RoundedCornerShape(cornerRadius))
                        .onTap(remember(scope, pagerState) { PagerScrollLauncher(scope, pagerState, 0) }),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "下一步",
                        style = LocalTextStyle.current.copy(
                            color = ComposeColor.White,
                            fontSize = 12.sp
                        )
                    )
                }
            }
            else -> {
                // This branch repeats the layout above with different colours and codes, so any
                // size change must be made in both branches.
                val height = 39.5.dp
                val cornerRadius = 20.dp
                // In this branch the skip action gets code 7 instead of 6.
                Box(
                    modifier = Modifier
                        .height(height)
                        .width(86.dp)
                        .border(
                            1.dp,
                            ComposeColor(Color.parseColor("#FE9366")),
                            RoundedCornerShape(cornerRadius)
                        )
                        .onTap(remember(context) { NavigationAction2(context, 7) }),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "跳过引导",
                        style = LocalTextStyle.current.copy(
                            color = ComposeColor(Color.parseColor("#FE9366")),
                            fontSize = 12.sp
                        )
                    )
                }
                HorizontalSpacer(9.5.dp, null)
                val brush = D2.d_2.l(
                    listOf(
                        ComposeColor(Color.parseColor("#FD5849")),
                        ComposeColor(Color.parseColor("#FE9C6A"))
                    )
                )
                // In this branch the next action gets code 1 instead of 0.
                Box(
                    modifier = Modifier
                        .height(height)
                        .width(164.dp)
                        .background(brush, RoundedCornerShape(cornerRadius))
                        .onTap(remember(scope, pagerState) { PagerScrollLauncher(scope, pagerState, 1) }),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "下一步",
                        style = LocalTextStyle.current.copy(
                            color = ComposeColor.White,
                            fontSize = 12.sp
                        )
                    )
                }
            }
        }
    }
}
