/*
 * Draws the partner reward rules inside a column by delegating to SectLeaderRewardContent, passing
 * the shared reward holder and the activity. It skips drawing under the same change-bit test as
 * the other content lambdas. Otherwise it narrows the holder's type and runs the content with the
 * caller's composer.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.entity.SectLeaderRewardInfo
import kotlin.jvm.internal.Ref

/**
 * The content of the partner-benefits card (ApplyBenefitsContent, for a partner with status 2), a
 * ColumnScope lambda: the partner reward rules of the info [infoRef] holds, as
 * SectLeaderRewardContent's column variant (info first, then the activity) lays them out.
 */
internal class PartnerBenefitsContent(
    private val infoRef: Ref.ObjectRef<*>,
    private val activity: ChiefApplyActivity,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // With changed = 16 and a skipping composer, nothing is drawn. Any other masked value,
        // such as 17, draws.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The cast is unchecked, so a holder with a different element type fails only when the
        // content reads it. The holder itself is handed on, not its current element.
        @Suppress("UNCHECKED_CAST")
        val rewardRef = infoRef as Ref.ObjectRef<SectLeaderRewardInfo>
        runComposable(composer) { SectLeaderRewardContent(rewardRef, activity).Content(scope) }
    }
}
