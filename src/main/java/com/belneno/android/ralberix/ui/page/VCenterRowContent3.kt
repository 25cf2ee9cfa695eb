/*
 * Renders one of two row bodies, chosen by which constructor was used. The string constructor
 * builds a platform row: a grey label, a spacer, a clickable label with icon and content text, and
 * a spacer from the row scope. It ends with a second grey label unless that text is the excluded
 * value. The list constructor draws one ScopedLabelText per coupon, picks a background by
 * position, marks the item whose index equals iconResId, and remembers a click action for each
 * item. content and extra are cast to match whichever constructor ran.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.C
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.ui.cards.ComposableLayouts
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.activity.IndexedAction
import com.belneno.android.ralberix.entity.Coupon
import pager.PagerPageCountProvider

class VCenterRowContent3 : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Set to 0 by the string constructor and 1 by the list constructor; invoke treats every value
     * other than 0 as the list form.
     */
    val kind: Int
    /**
     * In the list form this holds the selected index rather than a drawable id, so 2 highlights
     * the third coupon.
     */
    val iconResId: Int
    val content: Any?
    val extra: Any?

    constructor(iconResId: Int, content: String, extra: String) {
        kind = 0
        this.iconResId = iconResId
        this.content = content
        this.extra = extra
    }

    constructor(content: List<Coupon>, iconResId: Int, extra: Function2<*, *, *>) {
        kind = 1
        this.content = content
        this.iconResId = iconResId
        this.extra = extra
    }

    override fun invoke(row: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When bits 6 are unset, the row's change state is added as 4 if row changed and 2
                // if not.
                var mask = changed
                if ((mask and 6) == 0) {
                    mask = mask or if (composer.changed(row)) 4 else 2
                }
                // Skips only when the masked bits equal 18 and the composer is skipping.
                if ((mask and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val labelColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999"))
                    val labelSpSize = android.support.v4.media.session.b_2.C(12)
                    androidx.compose.material3.S1_2.b(
                        "平台",
                        null,
                        labelColor,
                        labelSpSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                        0,
                        131058,
                    )
                    ComposableLayouts.SpacerHeight(38.0f, null, composer, 6)
                    val platformModifier = androidx.compose.ui.m_2.b
                    val clickSpaceDp = 14.0f
                    composer.startReplaceGroup(-1347979319)
                    // Remembered without keys, so the PagerPageCountProvider(16) click handler is
                    // created once and kept across recompositions.
                    var callback = composer.rememberedValue()
                    if (callback == androidx.compose.runtime.m_2.a) {
                        callback = PagerPageCountProvider(16)
                        composer.updateRememberedValue(callback)
                    }
                    composer.endReplaceGroup()
                    // The cast of content to String holds because kind 0 is only set by the string
                    // constructor.
                    ClickableLabel(
                        platformModifier,
                        iconResId,
                        content as String,
                        clickSpaceDp,
                        0L,
                        14,
                        null,
                        callback as Function0<Unit>,
                        composer,
                        12782598,
                    )
                    // The spacer's modifier comes from row.a with 1.0f, which needs the RowScope
                    // passed to invoke.
                    ComposableLayouts.Spacer(row.a(platformModifier, 1.0f), composer, 0)
                    val secondLabel = extra as String
                    // “人员审核”时不显示右侧文字
                    if ("人员审核" != secondLabel) {
                        val secondLabelColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999"))
                        val secondLabelSpSize = android.support.v4.media.session.b_2.C(12)
                        androidx.compose.material3.S1_2.b(
                            secondLabel,
                            null,
                            secondLabelColor,
                            secondLabelSpSize,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            3072,
                            0,
                            131058,
                        )
                    }
                }
            }
            else -> {
                var mask = changed
                if ((mask and 6) == 0) {
                    mask = mask or if (composer.changed(row)) 4 else 2
                }
                // Same skip rule as the kind 0 branch, written in inverted form.
                if ((mask and 19) != 18 || !composer.skipping) {
                    val typedContent = content as List<*>
                    val listSize = typedContent.size
                    // Items are emitted in list order, and an empty list emits nothing.
                    typedContent.forEachIndexed { index, couponValue ->
                        val coupon = couponValue as Coupon
                        val columnName = coupon.title ?: ""
                        // 首项、末项与中间项使用不同的背景
                        val dividerRes = if (index == 0) {
                            R.drawable.coupon_left
                        } else if (index == listSize - 1) {
                            R.drawable.coupon_right
                        } else {
                            R.drawable.coupon_divider
                        }
                        // At most one coupon matches iconResId, and a negative or too large value
                        // selects none.
                        val isSelected = index == iconResId
                        composer.startReplaceGroup(-1419523318)
                        val clickAction = extra as Function2<Any?, Any?, Unit>
                        val keyChanged0 = composer.changed(clickAction)
                        val keyChanged1 = composer.changed(index)
                        val keyChanged2 = composer.changedInstance(coupon)
                        // The IndexedAction is rebuilt when the click action, the index or the
                        // coupon instance changes, so each item's callback carries its own index
                        // and coupon.
                        val cacheChanged = keyChanged0 || keyChanged1 || keyChanged2
                        var callback = composer.rememberedValue()
                        if (cacheChanged || callback == androidx.compose.runtime.m_2.a) {
                            callback = IndexedAction(index, 2, clickAction, coupon)
                            composer.updateRememberedValue(callback)
                        }
                        composer.endReplaceGroup()
                        // mask and 14 keeps only the low bits of mask, which include the row
                        // change state computed above, as ScopedLabelText's changed flags.
                        ScopedLabelText(row, columnName, dividerRes, isSelected, callback as Function0<Unit>, composer, mask and 14)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
