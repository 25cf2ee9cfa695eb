/*
 * Row content that draws nothing; its only work is skipping the group when allowed. The companion
 * holds eleven shared instances that differ only in `kind`.
 */
package app.ui.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * 行内占位内容:不渲染任何内容。
 */
class PlaceholderRowContent(@JvmField val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skips only when `changed` masked with `0x11` equals 16 and the composer is skipping. For
        // example, `changed` 16 gives 16 and skips, while `changed` 17 gives 17 and does not.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    /**
     * The preallocated instances `slot0` to `slot10` can be reused, one object per kind.
     */
    companion object {
        @JvmField val slot0: PlaceholderRowContent = PlaceholderRowContent(0)
        @JvmField val slot1: PlaceholderRowContent = PlaceholderRowContent(1)
        @JvmField val slot2: PlaceholderRowContent = PlaceholderRowContent(2)
        @JvmField val slot3: PlaceholderRowContent = PlaceholderRowContent(3)
        @JvmField val slot4: PlaceholderRowContent = PlaceholderRowContent(4)

        @JvmField val slot5: PlaceholderRowContent = PlaceholderRowContent(5)
        @JvmField val slot6: PlaceholderRowContent = PlaceholderRowContent(6)
        @JvmField val slot7: PlaceholderRowContent = PlaceholderRowContent(7)
        @JvmField val slot8: PlaceholderRowContent = PlaceholderRowContent(8)
        @JvmField val slot9: PlaceholderRowContent = PlaceholderRowContent(9)
        @JvmField val slot10: PlaceholderRowContent = PlaceholderRowContent(10)
    }
}
