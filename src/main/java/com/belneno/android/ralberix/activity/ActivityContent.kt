/*
 * Draws one line of text in a box: the pay info's title in dark grey at 15 sp.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.entity.PayInfo

/**
 * The pay-info box content of the pay dialog (PayDialogContent, kind 12, run in a Box as
 * (BoxScope, Composer, Int)): the title of [info]; a null info (no pay info yet) draws an empty
 * line.
 */
class ActivityContent(
    @JvmField val info: PayInfo?,
    @JvmField val kind: Int,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = runComposable(composer) {
        // orEmpty covers a null info and a null title the same way, so neither reaches Text as
        // null.
        Text(info?.title.orEmpty(), color = Color(0xFF333333), fontSize = 15.sp)
    }
}
