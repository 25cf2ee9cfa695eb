/*
 * Supplies column content in two parts. First, a full-width Box stacks a resource image with the
 * black 14.sp heading "好友如何操作", which is drawn over the image because it comes later. Second, the
 * stepsRow slot from ComposableSingletonSlots sits inside VCenterRow, with 14.dp of vertical space
 * above and below it. The ColumnScope receiver only matches the function shape and is not used.
 */
package com.belneno.android.ralberix.ui.page
import com.belneno.android.ralberix.ui.page.ComposableSingletonSlots as PageComposables
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.h
import androidx.compose.ui.graphics.b

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import widget.ResImage
import widget.VCenterRow
import widget.VSpacer

/**
 * 水平居中列的内容：带背景图的「好友如何操作」标题，下方是步骤行。
 */
object HCenterColumnsContent : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        ColumnScope: ColumnScope, composer: Composer, changed: Int,
    ) = runComposable(composer) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = androidx.compose.ui.c_2.e,
        ) {
            ResImage(2131689687)
            Text(
                text = "好友如何操作",
                style = LocalTextStyle.current.copy(
                    color = androidx.compose.ui.graphics.Color.Black,
                    fontSize = 14.sp,
                    fontWeight = androidx.compose.ui.text.font.l_2.h,
                ),
            )
        }
        VSpacer(14.dp)
        VCenterRow(content = PageComposables.stepsRow)
        VSpacer(14.dp)
    }
}
