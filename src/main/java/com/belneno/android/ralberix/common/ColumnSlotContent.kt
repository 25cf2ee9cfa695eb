/*
 * Two shared slot lambdas built from one class; invoke emits nothing and only chooses between
 * returning and skipping to the group end.
 */
package com.belneno.android.ralberix.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

// Column content that draws nothing; it only skips when nothing changed.
class ColumnSlotContent(private val kind: Int) : (ColumnScope, Composer, Int) -> Unit {

    companion object {
        @JvmField val EMPTY_SLOT = ColumnSlotContent(0)

        @JvmField val PREVIEW_SLOT = ColumnSlotContent(1)
    }

    override fun invoke(scope: ColumnScope, composer: Composer, i: Int) {
        // i = 16 masks to 16, so a skipping composer skips the group; i = 17 masks to 17 and
        // invoke just returns.
        if ((i and 17) != 16 || !composer.skipping) {
            return
        }
        composer.skipToGroupEnd()
    }
}
