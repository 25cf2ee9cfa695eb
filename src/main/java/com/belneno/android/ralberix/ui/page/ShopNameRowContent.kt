/*
 * Lays out one row inside a caller's RowScope. The merchant's shop name, in 14sp medium weight on
 * a single line, takes all the leftover width, and a fixed 5.5dp gap and a 40×20dp drawn badge
 * follow it. invoke must be called during composition with the scope of an enclosing row, because
 * weight is only available in that scope.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import widgets.Row

import com.belneno.android.ralberix.entity.MechantActivity

/**
 * Holds a possibly null merchant record; a null record or a null shop name renders an empty label
 * instead of failing.
 */
class ShopNameRowContent(
    val merchantActivity: MechantActivity?
) {
    @Composable
    operator fun invoke(scope: RowScope ) {
        with(scope) {
            val shopName: String = this@ShopNameRowContent.merchantActivity?.shopName ?: ""
            // The shortened name is not used; the full name is shown and cut off with an ellipsis
            if (shopName.length > 8) {
                shopName.substring(0, 7)
            }
            // Weight 1f gives the name box all the width left after the spacer and the fixed-size
            // badge, so a long name ends in an ellipsis rather than pushing the badge out of the
            // row.
            Box(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text =shopName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalTextStyle.current.copy(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )
                )
            }
            Spacer(modifier = Modifier.width(5.5.dp))
            // The badge paints three rounded rectangles in order, each over the last: a light fill
            // across the whole canvas, a darker fill inset 10px on every side, then a 10px stroke
            // centred on the outer edge. For example, at density 2 the canvas is 80×40px, so the
            // inner fill is 60×20px with its corner at (10,10).
            Row(
                content = {
                    Canvas(
                        modifier = Modifier.size(40.dp, 20.dp)
                    ) {
                        // Corner radius, stroke width and the inner inset are raw pixels, while
                        // the shapes are sized to the canvas, so the badge proportions change
                        // with screen density.
                        val cornerRadius: Float = 40f
                        //背景
                        drawRoundRect(
                            color = Color(0xFFFFFEF2),
                            cornerRadius = CornerRadius(cornerRadius),
                            size = size
                        )
                        //内背景
                        drawRoundRect(
                            color = Color(0xFF9C6108),
                            cornerRadius = CornerRadius(cornerRadius),
                            size = Size(size.width - 20f, size.height - 20f),
                            topLeft = Offset(10f,10f)
                        )
                        //描边
                        drawRoundRect(
                                color = Color(0xFFBE7A13),
                                cornerRadius = CornerRadius(cornerRadius),
                                style = Stroke(
                                    width = 10f,
                                   ),
                                size = size
                            )
                    }
                }
            )
        }
    }
}
