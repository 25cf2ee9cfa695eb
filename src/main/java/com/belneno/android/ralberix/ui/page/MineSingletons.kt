/*
 * Holds one composable lambda, created when MineSingletons is first used, whose body
 * MineIncomeLabel draws a small white label into a BoxScope slot; callers share this instance
 * instead of building a new lambda on each composition.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** Fixed slot contents of the profile page ([MineHeaderRow]), built once. */
object MineSingletons {
    /** The label laid over the income icon of the profile header (a BoxScope slot). */
    @JvmField
    val content: ComposableLambda = composableLambdaInstance(
        -1349310213, false,
        MineIncomeLabel(),
    )
}

/** [MineSingletons.content]'s body: the "收益" label. */
class MineIncomeLabel : Function3<BoxScope, Composer, Int, Unit> {
    /**
     * The scope is not used, so the label takes the Box's default placement with no align
     * modifier.
     */
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Skips only when the masked bits equal 16 (bit 0x10 set, bit 0x01 clear) and the composer
        // reports skipping. For example, changed = 0x10 gives 16 and may skip, while changed =
        // 0x11 gives 17 and always draws.
        if ((changed and 0x11) == 16 && composer.skipping) {
            // skipToGroupEnd keeps the label emitted earlier in place instead of leaving the group
            // empty.
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            Text("收益", color = Color.White, fontSize = 10.sp)
        }
    }
}
