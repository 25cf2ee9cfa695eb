/*
 * Row content for a balance card: a weighted balance label and a pill-shaped withdraw button whose
 * colour and click both follow one active flag.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import util.clickableNoRipple

/**
 * The row of StatusTextContent's card: the balance label and the withdraw button, red and
 * active while a withdrawal is [allowed] and the card is not [dimmed], grey otherwise.
 */
class WithdrawRowContent(
    @JvmField val depositLabel: String,
    @JvmField val allowed: Boolean,
    @JvmField val dimmed: Boolean,
    @JvmField val warn: Boolean,
    @JvmField val onRequestWithdraw: () -> Unit,
) : (RowScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Example: allowed but dimmed gives a grey, inert button and a grey label. Allowed and not
        // dimmed gives the red button that calls onRequestWithdraw.
        val active = allowed && !dimmed
        // The tap handler is always attached; when inactive it ignores taps instead of being
        // removed.
        val body: @Composable () -> Unit = {
            with(scope) {
                // The label's weight needs the row scope, so it is built inside with(scope). The
                // button outside still lands in the same row because both share the row's
                // composer.
                Text(
                    depositLabel,
                    modifier = Modifier.weight(1f),
                    color = if (dimmed) Color(0xFF999999) else Color(0xFF333333),
                    fontSize = 14.sp,
                )
            }
            Text(
                "提现",
                modifier = Modifier
                    .background(if (active) Color(0xFFFF2423) else Color(0xFFCCCCCC), RoundedCornerShape(14.dp))
                    .clickableNoRipple { if (active) onRequestWithdraw() }
                    .padding(horizontal = 16.dp, vertical = 5.dp),
                color = Color.White,
                fontSize = 13.sp,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
