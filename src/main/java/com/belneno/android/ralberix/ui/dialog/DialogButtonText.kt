/*
 * Composes one fixed dialog button label, chosen by kind, when invoked as a Compose content lambda
 * inside a RowScope. All five branches make the same S1_2.b call and differ only in the string.
 * The companion holds one shared instance for each kind from 0 through 4.
 */
package com.belneno.android.ralberix.ui.dialog
import androidx.compose.runtime.L
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.a
import androidx.compose.ui.graphics.d

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.S1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.T0_2

/**
 * Button labels used inside dialog text buttons, one per [kind]:
 * - [StartGuideLabel]        → "开始新手引导"
 * - [ConfirmEditLabel]       → "确认修改"
 * - [ConfirmSupplementLabel] → "确认补充名额"
 * - [ConfirmChangeLabel]     → "确认修改"
 * - [KnownLabel]             → "我已知道"
 */
class DialogButtonText(@JvmField val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * The branch depends only on kind, which is fixed at construction. Kinds 1 and 3 print the
     * same string, and every kind other than 0 to 3, including negative ones, falls to the last
     * label.
     */
    override fun invoke(scope: RowScope, composer: Composer, intValue: Int) {
        when (kind) {
            // Skips only when the mask has bit 16 set, bit 1 clear and the composer is skipping.
            // Example: intValue 16 gives 16 and 0x11 = 16, so it skips, while 17 gives 17 and
            // recomposes. The scope parameter is never checked.
            0 -> if ((intValue and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The style is built on each composition from the style read through L(S1_2.a),
                // with s_2.d, size b_2.C(16), l_2.h and 16777208 as the remaining arguments. Every
                // branch repeats this same set, so a style change must be made in all five.
                S1_2.b(
                    "开始新手引导", null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null,
                    T0_2.a(
                        composer.L(S1_2.a) as T0_2, androidx.compose.ui.graphics.s_2.d,
                        android.support.v4.media.session.b_2.C(16), androidx.compose.ui.text.font.l_2.h, null,
                        null, 0L, 0, 0L, null, null, 16777208,
                    ),
                    composer, 6, 0, 65534,
                )
            }
            1 -> if ((intValue and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                S1_2.b(
                    "确认修改", null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null,
                    T0_2.a(
                        composer.L(S1_2.a) as T0_2, androidx.compose.ui.graphics.s_2.d,
                        android.support.v4.media.session.b_2.C(16), androidx.compose.ui.text.font.l_2.h, null,
                        null, 0L, 0, 0L, null, null, 16777208,
                    ),
                    composer, 6, 0, 65534,
                )
            }
            2 -> if ((intValue and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                S1_2.b(
                    "确认补充名额", null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null,
                    T0_2.a(
                        composer.L(S1_2.a) as T0_2, androidx.compose.ui.graphics.s_2.d,
                        android.support.v4.media.session.b_2.C(16), androidx.compose.ui.text.font.l_2.h, null,
                        null, 0L, 0, 0L, null, null, 16777208,
                    ),
                    composer, 6, 0, 65534,
                )
            }
            3 -> if ((intValue and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                S1_2.b(
                    "确认修改", null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null,
                    T0_2.a(
                        composer.L(S1_2.a) as T0_2, androidx.compose.ui.graphics.s_2.d,
                        android.support.v4.media.session.b_2.C(16), androidx.compose.ui.text.font.l_2.h, null,
                        null, 0L, 0, 0L, null, null, 16777208,
                    ),
                    composer, 6, 0, 65534,
                )
            }
            else -> if ((intValue and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                S1_2.b(
                    "我已知道", null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null,
                    T0_2.a(
                        composer.L(S1_2.a) as T0_2, androidx.compose.ui.graphics.s_2.d,
                        android.support.v4.media.session.b_2.C(16), androidx.compose.ui.text.font.l_2.h, null,
                        null, 0L, 0, 0L, null, null, 16777208,
                    ),
                    composer, 6, 0, 65534,
                )
            }
        }
    }

    /**
     * Each label is a single shared instance per kind, so callers using the same constant pass the
     * same object. Building DialogButtonText(n) directly gives a distinct object with the same
     * output.
     */
    companion object {
        @JvmField
        val StartGuideLabel = DialogButtonText(0)

        @JvmField
        val ConfirmEditLabel = DialogButtonText(1)

        @JvmField
        val ConfirmSupplementLabel = DialogButtonText(2)

        /**
         * ConfirmChangeLabel, kind 3, shows the same text as ConfirmEditLabel, kind 1, but is a
         * separate object.
         */
        @JvmField
        val ConfirmChangeLabel = DialogButtonText(3)

        @JvmField
        val KnownLabel = DialogButtonText(4)
    }
}
