/*
 * Emits one of twelve fixed sets of Compose calls, chosen by the index given at construction:
 * indices 0 to 10 each have a branch, and 11 or any other value runs the last one. Each instance
 * is a three-argument function that the caller invokes with a receiver, a Composer and a changed
 * bitmask. Every branch first decides whether it may skip, and otherwise makes its calls in a
 * fixed order. Only branch 4 reads the receiver, which it casts to RowScope. The companion holds
 * one shared instance for each index from 0 to 11.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.ui.text.font.i
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.a
import androidx.compose.ui.graphics.d
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.ui.list.ListStatesKt
import app.ui.cards.ComposableLayouts

/** Row and button contents of the binding screen, chosen by [index]. */
class BindScreenComposable(@JvmField val index: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * The receiver is ignored by every branch except 4, so callers of the other indices may pass
     * anything, including null, for it.
     */
    override fun invoke(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        // Index is never range-checked: 0 to 10 select their own branch, while 11, negative and
        // larger values all reach the else branch.
        when (index) {
            0 -> {
                // Every branch starts with this cast and the Number cast below, so a null or
                // wrongly typed argument throws before any call is made.
                val composer = composerValue as Composer
                // Worked example: changed = 16 gives 16 and 0x11 = 16, so the previous content is
                // kept when the composer is skipping. Changed = 17 gives 17 and 0x11 = 17, which
                // never equals 16, so the calls run again even if the composer is skipping.
                val changed = (changedValue as Number).toInt()
                // Nothing changed and the composer may skip: keep the previous content.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The value from b_2.C(15) is passed as fontSize beside the color s_2.d. The
                    // trailing 3462, 0 and 131058 are forwarded unchanged and differ between
                    // branches, so they have to be kept in step with the arguments each branch
                    // passes.
                    val fontSize = android.support.v4.media.session.b_2.C(15)
                    androidx.compose.material3.S1_2.b(
                        "", null,
                        androidx.compose.ui.graphics.s_2.d, fontSize, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 3462, 0, 131058
                    )
                }
            }
            1 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The value read through composer.L is cast to T0_2, so anything else there
                    // throws ClassCastException. T0_2.a then derives style from it with s_2.d and
                    // b_2.C(12), and style is passed just before composer.
                    val baseStyle = composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2
                    val fontSize = android.support.v4.media.session.b_2.C(12)
                    val style = androidx.compose.ui.text.T0_2.a(
                        baseStyle,
                        androidx.compose.ui.graphics.s_2.d, fontSize, null, null, null, 0L, 0, 0L, null, null,
                        16777212
                    )
                    val modifier = androidx.compose.ui.m_2.b
                    // Vertical fills the second and fourth number slots of b_2.t, with 8.5f and 3f
                    // in the first and third. Changing it moves both of those slots together.
                    val vertical = 4.5f
                    androidx.compose.material3.S1_2.b(
                        "",
                        androidx.compose.foundation.layout.b_2.t(modifier, 8.5f, vertical, 3f, vertical), 0L, 0L, null, null,
                        null, 0L, null, androidx.compose.ui.text.style.k_2(3), 0L, 0, false, 0, 0, null,
                        style, composer, 6, 0, 65020
                    )
                    // These calls follow S1_2.b in the same group, giving the order S1_2.b, a 4f
                    // widthSpacer, localImage 2131689683, then a 7.5f widthSpacer.
                    ComposableLayouts.widthSpacer(4f, null, composer, 6)
                    ComposableLayouts.localImage(2131689683, null, null, composer, 0, 6)
                    ComposableLayouts.widthSpacer(7.5f, null, composer, 6)
                }
            }
            2 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Here localImage and its 7.5f widthSpacer come before S1_2.b, the reverse of
                    // the order in branch 1.
                    ComposableLayouts.localImage(2131689685, null, null, composer, 0, 6)
                    ComposableLayouts.widthSpacer(7.5f, null, composer, 6)
                    androidx.compose.material3.S1_2.b(
                        "\u597d\u53cb\u63d0\u73b0\u5de8\u989d\u5956\u52b1", null,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("")),
                        android.support.v4.media.session.b_2.B(24.3), null, androidx.compose.ui.text.font.l_2.i,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026
                    )
                }
            }
            3 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The order is a 36f heightSpacer, then listFooter with a null first argument
                    // and flag 0.
                    ComposableLayouts.heightSpacer(36f, null, composer, 6)
                    ListStatesKt.listFooter(null, composer, 0)
                }
            }
            4 -> {
                // Only this branch casts the receiver, so a caller of index 4 must pass a RowScope
                // or the cast throws.
                val scope = receiver as RowScope
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                // Scope bits are added only when the caller left the bits masked by 6 unset:
                // composer.changed(scope) adds 4 for a changed scope or 2 for an unchanged one.
                // With changed = 16 and an unchanged scope this gives 18, and 18 and 0x13 = 18, so
                // the row may be skipped. A changed scope gives 20, and 20 and 0x13 = 16, so it is
                // emitted again.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed) and 0x13) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.ui.m_2.b
                    ComposableLayouts.dividerLine(
                        scope.a(modifier, 1.0f), androidx.compose.ui.graphics.w_2.d(4288256152L), composer, 48, 0
                    )
                    // Gap is shared by the widthSpacer calls on either side of S1_2.b, so the two
                    // sides always get the same 17f.
                    val gap = 17f
                    ComposableLayouts.widthSpacer(gap, null, composer, 6)
                    val fontSize = android.support.v4.media.session.b_2.C(13)
                    androidx.compose.material3.S1_2.b(
                        "", null,
                        androidx.compose.ui.graphics.w_2.d(4284900966L), fontSize, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058
                    )
                    ComposableLayouts.widthSpacer(gap, null, composer, 6)
                    ComposableLayouts.dividerLine(
                        scope.a(modifier, 1.0f), androidx.compose.ui.graphics.w_2.d(4288256152L), composer, 48, 0
                    )
                }
            }
            5 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same call shape and trailing 3462, 0 and 131058 as branch 0. Only the color
                    // differs (w_2.d instead of s_2.d), and b_2.C gets 13.
                    androidx.compose.material3.S1_2.b(
                        "", null,
                        androidx.compose.ui.graphics.w_2.d(4281545523L),
                        android.support.v4.media.session.b_2.C(13), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3462, 0, 131058
                    )
                }
            }
            6 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike branch 0, this branch passes 0L in the slot where branch 0 passes a
                    // b_2.C value, and ends with 390 and 131066.
                    androidx.compose.material3.S1_2.b(
                        "", null,
                        androidx.compose.ui.graphics.s_2.d, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 390, 0, 131066
                    )
                }
            }
            7 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Color and size slots stay 0L here, and the styling comes instead from
                    // T0_2.a, built on the composer.L value with s_2.d, b_2.C(16) and l_2.h.
                    // Branches 8 and 10 build the same style.
                    androidx.compose.material3.S1_2.b(
                        "", null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.T0_2.a(
                            composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                            androidx.compose.ui.graphics.s_2.d, android.support.v4.media.session.b_2.C(16),
                            androidx.compose.ui.text.font.l_2.h, null, null, 0L, 0, 0L, null, null, 16777208
                        ),
                        composer, 6, 0, 65534
                    )
                }
            }
            8 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same style and trailing arguments as branch 7; only the string literal
                    // differs.
                    androidx.compose.material3.S1_2.b(
                        "\u524d\u5f80\u9996\u9875\u4e0b\u5355", null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.T0_2.a(
                            composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                            androidx.compose.ui.graphics.s_2.d, android.support.v4.media.session.b_2.C(16),
                            androidx.compose.ui.text.font.l_2.h, null, null, 0L, 0, 0L, null, null, 16777208
                        ),
                        composer, 6, 0, 65534
                    )
                }
            }
            9 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This localImage call passes O0_2.k(m_2.b, 12f) and l_2.c as its second and
                    // third arguments, with 432 and 0 where the other localImage calls pass 0 and
                    // 6.
                    ComposableLayouts.localImage(
                        2131689699, androidx.compose.foundation.layout.O0_2.k(androidx.compose.ui.m_2.b, 12f),
                        androidx.compose.ui.layout.l_2.c, composer, 432, 0
                    )
                    // The 6.5f widthSpacer sits between the image and S1_2.b, so the image always
                    // comes first in this branch.
                    ComposableLayouts.widthSpacer(6.5f, null, composer, 6)
                    androidx.compose.material3.S1_2.b(
                        "", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.T0_2.a(
                            composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                            androidx.compose.ui.graphics.w_2.c(Color.parseColor("")),
                            android.support.v4.media.session.b_2.C(12), androidx.compose.ui.text.font.l_2.h, null,
                            null, 0L, 0, 0L, null, null, 16777208
                        ), composer, 6, 0, 65534
                    )
                }
            }
            10 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Every argument matches branch 7, so indices 7 and 10 emit identical content.
                    androidx.compose.material3.S1_2.b(
                        "", null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.T0_2.a(
                            composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                            androidx.compose.ui.graphics.s_2.d, android.support.v4.media.session.b_2.C(16),
                            androidx.compose.ui.text.font.l_2.h, null, null, 0L, 0, 0L, null, null, 16777208
                        ),
                        composer, 6, 0, 65534
                    )
                }
            }
            else -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike branches 7, 8 and 10, this branch passes s_2.d, b_2.C(16) and l_2.h
                    // directly as arguments rather than through a T0_2 style.
                    androidx.compose.material3.S1_2.b(
                        "\u540c\u610f\u987b\u77e5\uff0c\u4e0b\u4e00\u6b65", null,
                        androidx.compose.ui.graphics.s_2.d, android.support.v4.media.session.b_2.C(16), null,
                        androidx.compose.ui.text.font.l_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 200070, 0, 131026
                    )
                }
            }
        }
        // Every path ends here, skipped or not, so invoke always returns Unit.
        return Unit
    }

    /**
     * One instance for each index from 0 to 11. Each holds nothing but its index, so the same
     * instance can be handed out as content wherever that index is needed.
     */
    companion object {
        @JvmField
        val buttonLabelContent = BindScreenComposable(0)

        @JvmField
        val verifiedRowContent = BindScreenComposable(1)

        @JvmField
        val rewardTitleContent = BindScreenComposable(2)

        @JvmField
        val lazyItemContent = BindScreenComposable(3)

        /**
         * Index 4 is the only instance that reads its receiver, which must be a RowScope.
         */
        @JvmField
        val dividerRowContent = BindScreenComposable(4)

        @JvmField
        val coloredLabelContent = BindScreenComposable(5)

        @JvmField
        val mainActionContent = BindScreenComposable(6)

        @JvmField
        val textButtonContent = BindScreenComposable(7)

        @JvmField
        val goHomeButtonContent = BindScreenComposable(8)

        @JvmField
        val rowIconContent = BindScreenComposable(9)

        @JvmField
        val textLinkContent = BindScreenComposable(10)

        /**
         * Index 11 has no branch of its own and runs the else branch.
         */
        @JvmField
        val nextStepButtonContent = BindScreenComposable(11)
    }
}
