/*
 * Returns a Column body that stacks fixed spacers, a tappable row, an action-button row, a
 * headline with one highlighted span, a subtitle, an image, an empty-store hint, a guide block and
 * a gradient add-store button. It has a ColumnScope receiver, so it must be invoked inside a
 * Column. Both tap targets call JumpFun.addStoreOp with the captured context: the top row passes
 * false and the bottom button passes true. Each click lambda is remembered with context as its
 * key, so it is rebuilt only when the context changes. The top row is given a null indication, so
 * tapping it shows no ripple.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.ui.text.font.h

import D2.d_2
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.l_2
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belneno.android.ralberix.activity.ActionButtonsContent
import com.belneno.android.ralberix.common.noRippleClickable
import widget.ContentRow
import widget.ResImage
import widget.SpacerSize

/**
 * 添加门店的Column内容。
 *
 * @param context Context上下文，用于点击事件和按钮区内容
 */
fun AddStoreColumnContent(
    context: Context,
): @Composable ColumnScope.() -> Unit = {
    SpacerSize(15.dp, null)
    ContentRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp)
            .clickable(
                remember { MutableInteractionSource() },
                null,
                onClick = remember(context) {
                    { JumpFun.addStoreOp(context, false) }
                }
            ),
        content = ListComposables.addStoreRowContent
    )

    SpacerSize(16.5.dp, null)

    ContentRow(
        modifier = Modifier.padding(horizontal = 42.dp),
        content = { ActionButtonsContent(context, 1)(this) }
    )

    SpacerSize(30.dp, null)

    val txt = buildAnnotatedString {
        // The headline has three appended pieces, and only the middle one gets its own SpanStyle.
        // The outer pieces use the Text style below: 16sp, #1A1A1A, with the l_2.h weight.
        append("为什么使用")
        // withStyle pushes the span before its block runs and pops it afterwards. Only text
        // appended inside the block becomes red at 21sp, which overrides the 16sp base.
        withStyle(
            SpanStyle(
                color = Color(android.graphics.Color.parseColor("#FF2524")),
                fontSize = 21.sp
            )
        ) {
            append("点团帮")
        }
        // This is appended after the styled block has closed, so it falls back to the base style.
        append("，我们能做什么？")
    }
    Text(
        text = txt,
        style = LocalTextStyle.current.copy(
            color = Color(android.graphics.Color.parseColor("#1A1A1A")),
            fontSize = 16.sp,
            fontWeight = l_2.h
        )
    )
    SpacerSize(10.dp, null)

    Text(
        text = "帮助您提升店铺销量、获得更多真实/优质评价！",
        style = LocalTextStyle.current.copy(
            color = Color(android.graphics.Color.parseColor("#666666")),
            fontSize = 12.sp
        )
    )
    SpacerSize(30.dp, null)

    ResImage(2131689514)

    // 添加店铺提示区
    SpacerSize(13.dp, null)
    Text(
        text = "暂无店铺~",
        style = LocalTextStyle.current.copy(
            color = Color(0xA1666666),
            fontSize = 14.sp,
            fontWeight = l_2.h
        )
    )

    SpacerSize(24.dp, null)

    ConstraintLayout {
        // AddStoreGuideContent runs as the ConstraintLayout's content, so that layout places its
        // children.
        AddStoreGuideContent()
    }

    SpacerSize(30.dp, null)

    Box(
        modifier = Modifier
            .padding(horizontal = 40.dp)
            .fillMaxWidth()
            .height(41.dp)
            .background(
                d_2.l(
                    listOf(
                        Color(0xFFFF4A47),
                        Color(0xFFFF2423)
                    )
                ),
                RoundedCornerShape(20.dp)
            )
            .noRippleClickable(
                remember(context) {
                    { JumpFun.addStoreOp(context, true) }
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // The Box's contentAlignment centres this label. The whole 41dp pill, not just the text,
        // is the tap target, and it uses the ripple-free click that passes true.
        Text(
            text = "立即添加店铺",
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = l_2.h
        )
    }
    SpacerSize(26.dp, null)
}
