/*
 * Draws the tutorial's first page as a white rounded card inside the overlay's Box. The card holds
 * a filled red start button and three text links, spaced 12dp apart. The page index lives in the
 * MutableIntState the overlay passes in, so writing it here changes the page for everything that
 * reads that state. The other three actions are plain callbacks the overlay supplies.
 */
package com.belneno.android.ralberix.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.runComposable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The start page of the tutorial overlay (TutorialDialog, page index 0, run in a Box as
 * (BoxScope, Composer, Int)): "开始新手引导" moves the overlay to its first guide card (page 1),
 * the video entry runs [onClick] (the tutorial video), "跳过" runs [onSkip] and "关闭" [onDismiss].
 */
class TutorialStartContent(
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onClick: () -> Unit,
    @JvmField val onSkip: () -> Unit,
    @JvmField val state: MutableIntState,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = runComposable(composer) {
        Column(
            Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(12.dp)).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The whole 44dp-high, full-width pill is the click target. Setting the shared index
            // to 1 is the only way this card changes the page itself; the three links below leave
            // the index alone.
            Box(
                Modifier.fillMaxWidth().height(44.dp)
                    .background(Color(0xFFFF2423), RoundedCornerShape(22.dp))
                    .clickable { state.intValue = 1 },
                contentAlignment = Alignment.Center,
            ) {
                Text("开始新手引导", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
            // Each link's click area is just its text, unlike the full-width start button above.
            Text("观看教程视频", Modifier.clickable { onClick() }, color = Color(0xFFFF2423), fontSize = 14.sp)
            Text("跳过", Modifier.clickable { onSkip() }, color = Color(0xFF999999), fontSize = 14.sp)
            Text("关闭", Modifier.clickable { onDismiss() }, color = Color(0xFF999999), fontSize = 14.sp)
        }
    }
}
