/*
 * Keeps the no-result list's first item as one stored lambda, so every composition reuses the same
 * instance. The scope and changed arguments are ignored, and the spacers and row are drawn
 * straight into the caller's composer.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import widget.ContentRow
import widget.SpacerSize

/**
 * The header item of the coupon search no-result list (ContentLambda kind 1 puts it first), laid
 * out as CouponSearchActivity.showPaddedHeader: a 30 spacer, the padded row, a 16 spacer.
 */
object CouponSearchHeader {
    @JvmField
    val content: Function3<LazyItemScope, Composer, Int, Unit> = { _: LazyItemScope, composer: Composer, _: Int ->
        runComposable(composer) {
            SpacerSize(30)
            // The row is inset by 36dp on both sides.
            ContentRow(modifier = Modifier.padding(horizontal = 36.dp)) {
            }
            SpacerSize(16)
        }
    }
}
