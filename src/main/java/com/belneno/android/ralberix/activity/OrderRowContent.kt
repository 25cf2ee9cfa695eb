/*
 * Renders one of three composable bodies chosen by kind, all driven by the same label and onClick.
 * Kind 0 draws an image, a prompt asking the user to choose an order for the label, and a
 * clickable image. Kind 1 shows the list error content inside a lazy item. Any other kind shows a
 * phone-number row with a clickable action text. Each branch skips itself when the flags and a
 * skipping composer show nothing changed. Both clickable branches keep their click wrapper in the
 * composer's remembered slot, so it is rebuilt only when onClick changes.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.ui.list.ErrorContent
import androidx.compose.runtime.C
import androidx.compose.ui.graphics.d
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.cards.ComposableLayouts
import com.belneno.android.ralberix.activity.ClickAction as ClickCallback
import com.belneno.android.ralberix.activity.ClickAction as DialogCallback
import com.belneno.android.ralberix.ui.list.ListStatesKt as ListStates
import kotlin.Function0
import kotlin.jvm.functions.Function3
import modifiers.ClickModifiers

class OrderRowContent(
    private val label: String?,
    private val onClick: Function0<Unit>,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // If the caller left bits 6 clear, the scope's status is filled in: 4 when it
                // changed, 2 when not. For example, flags 0 with an unchanged scope becomes 2.
                val changed = if ((flags and 6) == 0) flags or (if (composer.changed(scope)) 4 else 2) else flags
                // Only the pattern 18 under mask 0x13, such as 2 or-ed with 16, lets a skipping
                // composer jump past the body; any other pattern redraws it.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposableLayouts.ScaledResourceImage(2131689768, null, null, composer, 0, 6)
                    ComposableLayouts.SpacerHeight(8, null, composer, 6)
                    // The prompt asks the user to choose an order for the label; a null label is
                    // interpolated as the text "null".
                    val message = "请选择“$label”的订单"
                    val fontSize = android.support.v4.media.session.b_2.C(13)
                    androidx.compose.material3.S1_2.b(
                        message, null, androidx.compose.ui.graphics.s_2.d, fontSize, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
                    )
                    // Only the scope bits under mask 0xe are passed on to the spacer.
                    ComposableLayouts.RowSpacer(scope, null, composer, changed and 0xe)
                    val modifierCompanion = androidx.compose.ui.m_2.b
                    // The replace group keys the remembered click wrapper to this call site, and
                    // the wrapper is read and written inside it.
                    composer.startReplaceGroup(1413521124)
                    val onClick = this.onClick
                    val clickChanged = composer.changed(onClick)
                    var callback = composer.rememberedValue()
                    // A new wrapper is stored only when onClick changed or the remembered value
                    // equals m_2.a; otherwise the earlier wrapper is reused across recompositions.
                    if (clickChanged || callback == androidx.compose.runtime.m_2.a) {
                        callback = ClickCallback(onClick as () -> Unit, 25)
                        composer.updateRememberedValue(callback)
                    }
                    val clickAction = callback as () -> Unit
                    composer.endReplaceGroup()
                    ComposableLayouts.ScaledResourceImage(
                        2131689505,
                        ClickModifiers.clickable(modifierCompanion, clickAction, composer, 6),
                        null,
                        composer,
                        0,
                        4
                    )
                }
            }
            1 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Only the pattern 16 under mask 0x11, such as flags 16 or 22 but not 17, lets a
                // skipping composer skip the body.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Label and onClick are passed unchanged to the list error content.
                    ListStates.ErrorContent(label, onClick, composer, 0)
                }
            }
            else -> {
                p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Uses the same skip test as kind 1: pattern 16 under mask 0x11 with a skipping
                // composer.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val titleSize = android.support.v4.media.session.b_2.C(12)
                    androidx.compose.material3.S1_2.b(
                        "手机号", null,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999")), titleSize, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058
                    )
                    ComposableLayouts.SpacerHeight(25, null, composer, 6)
                    // A null or empty label shows the "phone number not set" placeholder instead
                    // of a number.
                    val displayPhone = if (label.isNullOrEmpty()) "未设置手机号" else label
                    val phoneSize = android.support.v4.media.session.b_2.C(14)
                    androidx.compose.material3.S1_2.b(
                        displayPhone, null,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#111111")), phoneSize, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
                    )
                    ComposableLayouts.SpacerHeight(7, null, composer, 6)
                    // The action reads "go set" when no number exists and "modify" otherwise; both
                    // invoke onClick.
                    val actionText = if (label.isNullOrEmpty()) "去设置" else "修改"
                    val actionSize = android.support.v4.media.session.b_2.C(12)
                    val actionColor = androidx.compose.ui.graphics.w_2.d(4278685183L)
                    val modifierCompanion = androidx.compose.ui.m_2.b
                    // Uses the same remember-or-rebuild pattern as kind 0, under its own group
                    // key.
                    composer.startReplaceGroup(-1347938407)
                    val onClick = this.onClick
                    val clickChanged = composer.changed(onClick)
                    var callback = composer.rememberedValue()
                    if (clickChanged || callback == androidx.compose.runtime.m_2.a) {
                        // DialogCallback is the same ClickAction type as ClickCallback, imported
                        // under a second alias and built here with 26.
                        callback = DialogCallback(onClick as () -> Unit, 26)
                        composer.updateRememberedValue(callback)
                    }
                    val clickAction = callback as () -> Unit
                    composer.endReplaceGroup()
                    androidx.compose.material3.S1_2.b(
                        actionText, ClickModifiers.clickable(modifierCompanion, clickAction, composer, 6), actionColor,
                        actionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
                        131056
                    )
                }
            }
        }
    }
}
