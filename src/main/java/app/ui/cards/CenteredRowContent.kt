/*
 * Row content that draws the resource icon `resId` tinted with `color`, or skips its group when
 * the changed mask allows it and the composer is skipping.
 */
package app.ui.cards
import app.ui.cards.ComposableLayouts.TintedResourceIcon

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/** 居中行内渲染资源图标的内容 */
class CenteredRowContent(
    @JvmField val resId: Int,
    @JvmField val variant: Int,
    @JvmField val color: Long
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TintedResourceIcon(resId, null, color, composer, 0)
        }
    }
}
