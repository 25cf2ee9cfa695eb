/*
 * Row slot lambda whose two public constructors differ in argument order and in the kind they set,
 * which invoke alone reads to order its one ResourceIcon, one HorizontalSpacer and one S1_2.b
 * call, all behind a skip check.
 */
package com.belneno.android.ralberix.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.S1_2
import androidx.compose.runtime.Composer
import widgets.CommonWidgets

// Row content: icon, spacer and text for kind 0, the same in reverse order otherwise.
class VCenterRowContent private constructor(
    private val kind: Int,
    private val iconResId: Int,
    private val label: String,
    private val labelColor: Long,
    private val iconTint: Long,
    private val spacing: Float,
) : (RowScope, Composer, Int) -> Unit {

    /**
     * Icon-first variant, kind 0; its parameter types run Int, Float, String, Long, Long.
     */
    constructor(iconResId: Int, spacing: Float, label: String, labelColor: Long, iconTint: Long) :
        this(0, iconResId, label, labelColor, iconTint, spacing)

    /**
     * Label-first variant, kind 1; its types run String, Long, Long, Float, Int, so a call picks
     * its constructor by argument types.
     */
    constructor(label: String, labelColor: Long, iconTint: Long, spacing: Float, iconResId: Int) :
        this(1, iconResId, label, labelColor, iconTint, spacing)

    override fun invoke(rowScope: RowScope, composer: Composer, i: Int) {
        // i and 17 equal to 16 with a skipping composer skips the group; any other case emits all
        // three calls and returns.
        if ((i and 17) != 16 || !composer.skipping) {
            if (kind == 0) {
                CommonWidgets.ResourceIcon(iconResId, null, null, composer, 0, 6)
                CommonWidgets.HorizontalSpacer(spacing, null, composer, 0)
                S1_2.b(
                    label, null, labelColor, iconTint, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131058
                )
            } else {
                S1_2.b(
                    label, null, labelColor, iconTint, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131058
                )
                CommonWidgets.HorizontalSpacer(spacing, null, composer, 0)
                CommonWidgets.ResourceIcon(iconResId, null, null, composer, 0, 6)
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
