/*
 * Draws one of three composable bodies from a single Function3 object, which is invoked with a
 * scope receiver, the Composer and an integer of changed flags. The index field picks the body and
 * decides how item is cast: a plan with money figures, a feedback entry's title, or the value
 * handed to the refresh indicator. flag switches one argument in each body. Each body first checks
 * the changed bits and the composer's skipping state, and may skip to the group end instead of
 * emitting anything.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package com.belneno.android.ralberix.activity
import androidx.compose.material3.pulltorefresh.a
import androidx.compose.foundation.layout.c
import androidx.compose.ui.text.i
import androidx.compose.ui.text.h
import androidx.compose.ui.text.f
import androidx.compose.ui.text.d
import androidx.compose.ui.graphics.d
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.S1_2
import androidx.compose.material3.pulltorefresh.y_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.m_2
import androidx.compose.ui.text.J0_2
import com.belneno.android.ralberix.entity.AcitivtyFangAn
import com.belneno.android.ralberix.entity.FeedbackTypeItem

// Holds three composable bodies, chosen by index:
// 0 = activity plan summary row, 1 = feedback type button label, otherwise = pull-to-refresh indicator.
public class ActivityPanelContent(
    private val item: Any?,
    private val index: Int,
    private val flag: Boolean
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a summary-row instance: index is fixed at 0 and request becomes item, so objects made
     * this way always draw the plan body.
     */
    public constructor(flag: Boolean, request: AcitivtyFangAn?) : this(request, 0, flag)

    public override operator fun invoke(
        receiver: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        when (index) {
            0 -> {
                // These casts throw ClassCastException if the caller passes a different scope,
                // composer or flags type; the receiver is only checked here and is never used.
                receiver as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skip recomposition when nothing changed and the composer allows skipping
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val request = item as AcitivtyFangAn?
                    val builder = androidx.compose.ui.text.d_2()
                    builder.d("满")
                    var styleIndex = builder.h(
                        J0_2(
                            if (flag) w_2.d(4294909983L) else w_2.c(
                                Color.parseColor(
                                    "#FF8900"
                                )
                            ),
                            0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534
                        )
                    )
                    // The value returned by h is passed back to f in finally, so that pairing
                    // still happens if the call in between throws; the same pattern repeats for
                    // all three figures.
                    try {
                        // With a null request the safe call yields null, and string concatenation
                        // produces "￥null" rather than failing.
                        builder.d("￥" + request?.requireMoney)
                    } finally {
                        builder.f(styleIndex)
                    }
                    builder.d("减")
                    styleIndex = builder.h(
                        J0_2(
                            if (flag) w_2.d(4294909983L) else w_2.c(
                                Color.parseColor(
                                    "#FF8900"
                                )
                            ),
                            0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534
                        )
                    )
                    try {
                        builder.d("￥" + request?.rebateMoney)
                    } finally {
                        builder.f(styleIndex)
                    }
                    builder.d("|每天")
                    styleIndex = builder.h(
                        J0_2(
                            if (flag) w_2.d(4294909983L) else w_2.c(
                                Color.parseColor(
                                    "#FF8900"
                                )
                            ),
                            0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534
                        )
                    )
                    try {
                        // Calling toString on a null value, whether from a null request or a null
                        // field, gives the string "null", so this line does not throw.
                        builder.d(request?.everydayInventory.toString())
                    } finally {
                        builder.f(styleIndex)
                    }
                    builder.d("单")
                    val text = builder.i()
                    val fontSize = android.support.v4.media.session.b_2.C(13)
                    S1_2.c(
                        text, null, w_2.d(4284900966L), fontSize, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, null, composer, 3456, 0, 262130
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                receiver as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike the plan body, item must be a non-null FeedbackTypeItem here; a null
                    // or any other object makes the cast throw.
                    val title = (item as FeedbackTypeItem).title.toString()
                    val fontSize = android.support.v4.media.session.b_2.C(14)
                    S1_2.b(
                        title, null, if (flag) s_2.d else w_2.d(4281545523L), fontSize, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
                    )
                }
            }
            else -> {
                val scope = receiver as BoxScope
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                // When both bits 2 and 4 are clear, the caller did not report the scope's state,
                // so 4 is added when composer.changed(scope) is true, otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // Example: an incoming 0 becomes 2 for an unchanged scope, and 2 masked with 0x13
                // is not 18, so the indicator is drawn; an incoming 0x12 masks to 18 and is
                // skipped while skipping.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val indicator = androidx.compose.material3.pulltorefresh.d_2.a
                    val modifier: Modifier = androidx.compose.foundation.layout.b_2.s(
                        scope.c(m_2.b, c_2.b), 0.0f, 0.0f, 3
                    )
                    val color = w_2.d(4294908698L)
                    indicator.a(item as y_2, flag, modifier, 0L, color, 0.0f, composer, 24576, 40)
                }
            }
        }
        // Function3 requires a return value, so Unit is returned for every index.
        return Unit
    }
}
