/*
 * Draws one withdrawal entry inside a row: a small white badge showing the count, then a column
 * with the entry's title and a progress row. The progress row is built from the entry's withdrawn
 * and target numbers. The class is a Function3 over RowScope, Composer and change flags, so it can
 * be passed as composable row content. invoke forwards all three arguments to Content through
 * runComposable.
 */
package com.belneno.android.ralberix.activity

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.entity.Ran
import app.ui.cards.ComposableLayouts
import app.util.CornerHelper

class WithdrawalProgressRow(private val withdrawalCount: Int, private val entry : Ran) : Function3<RowScope, Composer, Int, Unit>{
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = androidx.compose.foundation.runComposable(composer) { Content(scope, composer, changed) }
    @Composable
    fun Content(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {

        Box(
            modifier = Modifier
                .background(
                    ComposeColor.White,
                    CornerHelper.roundedCorner(10.5f.toFloat())
                )
                .size(21.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "${withdrawalCount}", color = ComposeColor.LightGray, fontSize = 13.89f.sp
            )
        }
        ComposableLayouts.SpacerHeight(4)
        Column {

            // A null title still produces a Text, with no characters.
            val title = entry.title ?: ""
            Text(text = title, color = ComposeColor(Color.parseColor("")), fontSize = 14.sp)
            val tagetNum = entry.targetNum
            val withdrawalNum = entry.withdrawalNum
            ComposableLayouts.SpacerSize(5)
            // ProgressCountLambda takes withdrawalNum before targetNum; keep this order when
            // changing either value.
            ComposableLayouts.Row(content = ProgressCountLambda(withdrawalNum, tagetNum))
        }
    }
}
