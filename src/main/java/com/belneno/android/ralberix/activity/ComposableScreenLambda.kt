/*
 * Holds one Function3 class whose invoke picks, by the fixed screenIndex, one of thirty small
 * Compose content blocks. Each block is built from string literals, parsed colours and calls into
 * CommonWidgets, IconLabel and ListStates. The companion object creates one shared instance for
 * each index from 0 to 29. Callers pass these instances on, and they are later invoked with a
 * receiver, a Composer and an integer of change bits. Every path casts the second argument to
 * Composer and the third to Number, then either lets the composer skip its group or emits the
 * block, and ends by returning Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.common.IconLabel
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.k
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.a
import androidx.compose.ui.graphics.d
import androidx.compose.ui.b

import actions.ActionLambda
import android.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.common.*
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.ui.list.ListStatesKt as ListStates
import widgets.CommonWidgets

/**
 * Composable content blocks selected by [screenIndex]; each call receives the scope,
 * the composer and the changed flags.
 */
class ComposableScreenLambda(
    @JvmField val screenIndex: Int
) : Function3<Any, Any, Any, Any> {

    /**
     * Emits the block for index 26. The third argument is read as a bit set, whatever its name
     * says. With 16 (bit 4 set, bit 0 clear) and a composer that reports skipping, the group is
     * skipped and the earlier output stays. With 17, or when the composer is not skipping, the
     * content is emitted again. The receiver is never read.
     */
    private fun questionCategoryCard(receiver: Any, composer: Any, pageIndex: Any): Any {
        // The cast throws ClassCastException if the caller passes anything but a Composer. From
        // here on, the shadowing val hides the Any parameter.
        val composer = composer as Composer
        // toInt keeps only the low 32 bits of a wider number, so a Long argument is truncated
        // before the mask test.
        val intValue = (pageIndex as Number).toInt()
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Color.parseColor turns the hex string into an ARGB Int and throws
            // IllegalArgumentException on a malformed string. Any edit to this literal must keep
            // the #RRGGBB or #AARRGGBB form. The parse runs on every pass that is not skipped.
            val color = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666"))
            val fontSize = android.support.v4.media.session.b_2.C(14)
            // All arguments are positional. The run of nulls and zeros and the three integers
            // after the composer must keep their order, and the same call shape repeats in most
            // branches below.
            androidx.compose.material3.S1_2.b("\u95ee\u9898\u5206\u7c7b",
                androidx.compose.foundation.layout.b_2.r(androidx.compose.ui.m_2.b, 15.5f, 2.5f), color,
                fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056)
        }
        // The Function3 contract types the result as Any, so Unit is returned. invoke hands this
        // value straight back for index 26.
        return Unit
    }

    /**
     * Emits the block for index 27 under the same skip test as questionCategoryCard. ResImage,
     * HSpacer and the text call run in this order, and it is the order in which their output
     * reaches the composer.
     */
    private fun activityOrderDetectionRow(receiver: Any, composer: Any, pageIndex: Any): Any {
        val composer = composer as Composer
        val intValue = (pageIndex as Number).toInt()
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            CommonWidgets.ResImage(2131689780, null, null, composer, 0, 6)
            CommonWidgets.HSpacer(11f, null, composer, 6)
            val fontSize = android.support.v4.media.session.b_2.C(16)
            androidx.compose.material3.S1_2.b("\u70b9\u51fb\u68c0\u6d4b\u6d3b\u52a8\u8ba2\u5355", null,
                androidx.compose.ui.graphics.s_2.d, fontSize, null, androidx.compose.ui.text.font.l_2.h, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026)
        }
        return Unit
    }

    /**
     * Emits the block for index 28 under the same skip test. ResIcon takes the composer as its
     * fourth argument, not next to last as ResImage and HSpacer do.
     */
    private fun receiptRequirementRow(receiver: Any, composer: Any, pageIndex: Any): Any {
        val composer = composer as Composer
        val intValue = (pageIndex as Number).toInt()
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            CommonWidgets.ResIcon(2131689801, 0, 2, composer, null)
            CommonWidgets.HSpacer(8f, null, composer, 6)
            val fontSize = android.support.v4.media.session.b_2.C(13)
            // Here the value in the third position is a Long literal passed through w_2.d.
            // questionCategoryCard instead gets its value from Color.parseColor through w_2.c.
            // Both forms appear throughout the file.
            androidx.compose.material3.S1_2.b("\u8bf7\u5728\u89c4\u5b9a\u65f6\u95f4\u5185\u4e0b\u5355\u5e76\u91cd\u65b0\u4e0a\u4f20\u8ba2\u5355",
                null, androidx.compose.ui.graphics.w_2.d(4284900966L), fontSize, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 3462, 0, 131058)
        }
        return Unit
    }

    /**
     * screenIndex is fixed at construction, so one instance always takes the same branch. Index 29
     * and any value outside 0 to 28 fall to else. Indexes 26 to 28 return the private method's
     * result directly; every other branch reaches the shared return at the end.
     */
    override operator fun invoke(receiver: Any, composer: Any, pageIndex: Any): Any {
        when (screenIndex) {
            0 -> {
                val composer = composer as Composer
                // Worked values: flags 16 give 16 and 0x11 = 16, so the group may be skipped.
                // Flags 17 give 17, so the content is emitted even when the composer reports
                // skipping. Flags 0 give 0 and also emit.
                val intValue = (pageIndex as Number).toInt()
                // Nothing changed and the composer may skip: reuse the previous content
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fontSize = android.support.v4.media.session.b_2.C(18)
                    androidx.compose.material3.S1_2.b("\u767b\u5f55", null,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF2928")), fontSize, null,
                        androidx.compose.ui.text.font.l_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 199686, 0, 131026)
                }
            }

            // Same shape as index 0. It has its own literal and passes the constant s_2.d where
            // index 0 passes a parsed hex colour.
            1 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fontSize = android.support.v4.media.session.b_2.C(18)
                    androidx.compose.material3.S1_2.b("\u5fae\u4fe1\u767b\u5f55", null,
                        androidx.compose.ui.graphics.s_2.d, fontSize, null, androidx.compose.ui.text.font.l_2.h, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026)
                }
            }

            // Emits nothing in either outcome. The branch only lets the composer skip the group,
            // and invoke returns Unit whatever the flags.
            2 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }

            // Unlike indexes 0 and 1, the extra values go into T0_2.a together with a value read
            // through composer.consume. That result fills the slot just before the composer.
            3 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // composer.consume reads the current value of the composition local S1_2.a.
                    // The cast to T0_2 throws if that local holds another type.
                    androidx.compose.material3.S1_2.b("\u786e\u8ba4\u63d0\u4ea4", null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.T0_2.a(composer.consume(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                            androidx.compose.ui.graphics.s_2.d, android.support.v4.media.session.b_2.C(16),
                            androidx.compose.ui.text.font.l_2.h, null, null, 0L, 0, 0L, null, null, 16777208),
                        composer, 6, 0, 65534)
                }
            }

            // Same call shape as index 3, with a different literal. The consumed value is read
            // again on every pass that is not skipped, so a new value for that local shows up on
            // the next such pass.
            4 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.S1_2.b("\u4fe1\u606f\u6709\u8bef\uff0c\u6211\u60f3\u4fee\u6539",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.T0_2.a(composer.consume(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                            androidx.compose.ui.graphics.s_2.d, android.support.v4.media.session.b_2.C(16),
                            androidx.compose.ui.text.font.l_2.h, null, null, 0L, 0, 0L, null, null, 16777208),
                        composer, 6, 0, 65534)
                }
            }

            // ResImage comes before the text with no spacer between them. The size passed to b_2.C
            // is 12 here, against 16 in index 3.
            5 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CommonWidgets.ResImage(2131689560, null, null, composer, 0, 6)
                    androidx.compose.material3.S1_2.b("\u5220\u9664", null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.T0_2.a(composer.consume(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                            androidx.compose.ui.graphics.s_2.d, android.support.v4.media.session.b_2.C(12), null,
                            null, null, 0L, 0, 0L, null, null, 16773116), composer, 6, 0, 65534)
                }
            }

            // Indexes 6, 7 and 8 differ only in their string literal. They share the resource id,
            // the 2f spacer, the hex colour "#FF4441" and size 12. Changing the look of one leaves
            // the other two as they were unless they are edited too.
            6 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CommonWidgets.ResImage(2131689716, null, null, composer, 0, 6)
                    CommonWidgets.HSpacer(2f, null, composer, 6)
                    // The consumed value is read into a local before the size is computed. Indexes
                    // 3 and 4 read it inline inside the T0_2.a call instead.
                    val style = composer.consume(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2
                    val fontSize = android.support.v4.media.session.b_2.C(12)
                    androidx.compose.material3.S1_2.b("\u5982\u4f55\u83b7\u53d6\u7f8e\u56e2\u94fe\u63a5", null, 0L,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.T0_2.a(style,
                            androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF4441")), fontSize, null, null, null,
                            0L, 0, 0L, null, null, 16773116), composer, 6, 0, 65534)
                }
            }

            7 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CommonWidgets.ResImage(2131689716, null, null, composer, 0, 6)
                    CommonWidgets.HSpacer(2f, null, composer, 6)
                    val style = composer.consume(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2
                    val fontSize = android.support.v4.media.session.b_2.C(12)
                    androidx.compose.material3.S1_2.b("\u5982\u4f55\u83b7\u53d6\u63a8\u5e7f\u7801", null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.T0_2.a(style,
                            androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF4441")), fontSize, null, null, null,
                            0L, 0, 0L, null, null, 16773116), composer, 6, 0, 65534)
                }
            }

            8 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CommonWidgets.ResImage(2131689716, null, null, composer, 0, 6)
                    CommonWidgets.HSpacer(2f, null, composer, 6)
                    val style = composer.consume(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2
                    val fontSize = android.support.v4.media.session.b_2.C(12)
                    androidx.compose.material3.S1_2.b("\u5982\u4f55\u83b7\u53d6\u622a\u56fe", null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.T0_2.a(style,
                            androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF4441")), fontSize, null, null, null,
                            0L, 0, 0L, null, null, 16773116), composer, 6, 0, 65534)
                }
            }

            // Identical in shape to index 3, including the consumed value and the T0_2.a
            // arguments; only the literal differs.
            9 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.S1_2.b("\u6dfb\u52a0\u5e97\u94fa", null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.T0_2.a(composer.consume(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                            androidx.compose.ui.graphics.s_2.d, android.support.v4.media.session.b_2.C(16),
                            androidx.compose.ui.text.font.l_2.h, null, null, 0L, 0, 0L, null, null, 16777208),
                        composer, 6, 0, 65534)
                }
            }

            // The only branch whose output depends on data outside its arguments. The label is
            // chosen from the session's user info on each pass that is not skipped.
            10 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The cast to Userinfo? throws if the state holds another type. A skipped
                    // group keeps the label picked on the last pass that read this value.
                    val value = UserSession.userInfoState.value as Userinfo?
                    val aliPayAccount: String? = if (value != null) {
                        value.aliPayAccount
                    } else {
                        null
                    }
                    // An already bound account is offered for rebinding
                    androidx.compose.material3.S1_2.b(if (aliPayAccount != null && aliPayAccount.length != 0)
                        "\u786e\u8ba4\u6362\u7ed1" else "\u786e\u8ba4\u7ed1\u5b9a", null,
                        androidx.compose.ui.graphics.s_2.d, android.support.v4.media.session.b_2.C(16), null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
                }
            }

            // Two texts with a 7f HSpacer between them. The first passes its Long colour and other
            // values as separate arguments; the second routes them through T0_2.a with the
            // consumed value.
            11 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fontSize = android.support.v4.media.session.b_2.C(14)
                    val bold = androidx.compose.ui.text.font.l_2.h
                    androidx.compose.material3.S1_2.b("\u5b9e\u540d\u4fe1\u606f", null,
                        androidx.compose.ui.graphics.w_2.d(4294911525L), fontSize, null, bold, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 200070, 0, 131026)
                    CommonWidgets.HSpacer(7f, null, composer, 6)
                    androidx.compose.material3.S1_2.b("\u60a8\u63d0\u4f9b\u7684\u8eab\u4efd\u8bc1\u4fe1\u606f\u4ec5\u7528\u4e8e\u5b9e\u540d\u5236\u7b7e\u7ea6\u4e0e\u7cfb\u7edf\u6253\u6b3e",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.T0_2.a(composer.consume(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                            androidx.compose.ui.graphics.w_2.d(4287137928L),
                            android.support.v4.media.session.b_2.C(12), null, null, null, 0L, 0, 0L, null, null,
                            16777212), composer, 6, 0, 65534)
                }
            }

            // Same shape as indexes 3, 9 and 22; only the literal differs.
            12 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.S1_2.b("\u5b9e\u540d\u8ba4\u8bc1", null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.T0_2.a(composer.consume(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                            androidx.compose.ui.graphics.s_2.d, android.support.v4.media.session.b_2.C(16),
                            androidx.compose.ui.text.font.l_2.h, null, null, 0L, 0, 0L, null, null, 16777208),
                        composer, 6, 0, 65534)
                }
            }

            // Emits a 36f VSpacer and then the ListStates EmptyHint with a literal. There is no
            // text call of its own.
            13 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CommonWidgets.VSpacer(36f, null, composer, 6)
                    ListStates.EmptyHint("\u627e\u627e\u5176\u4ed6\u7684\u5427~", composer, 6)
                }
            }

            // The only branch that reads the receiver. The cast throws ClassCastException if the
            // receiver is not a RowScope, so this instance must be invoked with a row receiver.
            14 -> {
                val scope = receiver as RowScope
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                // The scope takes part in the change check here, since it is used for the weights
                val dirty = if ((intValue and 6) == 0) intValue or (if (composer.changed(scope)) 4 else 2) else intValue
                // With dirty 18, the mask 0x13 leaves 18 and the group may be skipped. With 20 it
                // leaves 16, and with 19 it leaves 19, so a new scope or bit 0 always re-emits the
                // content.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The same modifier and factor 1.0f go to both DividerLine calls, so the lines
                    // on either side of the text get identical arguments.
                    val modifier = androidx.compose.ui.m_2.b
                    CommonWidgets.DividerLine(scope.a(modifier, 1.0f), androidx.compose.ui.graphics.w_2.d(4288256152L), composer, 48, 0)
                    // Both HSpacer calls share gap, which keeps 17f on each side of the text.
                    // Changing it here changes both.
                    val gap = 17f
                    CommonWidgets.HSpacer(gap, null, composer, 6)
                    val fontSize = android.support.v4.media.session.b_2.C(13)
                    androidx.compose.material3.S1_2.b("\u4e3a\u60a8\u63a8\u8350\u4ee5\u4e0b\u6d3b\u52a8", null,
                        androidx.compose.ui.graphics.w_2.d(3009832550L), fontSize, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
                    CommonWidgets.HSpacer(gap, null, composer, 6)
                    CommonWidgets.DividerLine(scope.a(modifier, 1.0f), androidx.compose.ui.graphics.w_2.d(4288256152L), composer, 48, 0)
                }
            }

            // Indexes 15 and 16 pass 0L in the third position and b_2.C(14) in the fourth, with no
            // value in the sixth. Indexes 1 and 0 use the same two literals but different values.
            15 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.S1_2.b("\u5fae\u4fe1\u767b\u5f55", null, 0L,
                        android.support.v4.media.session.b_2.C(14), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3078, 0, 131062)
                }
            }

            16 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.S1_2.b("\u767b\u5f55", null, 0L,
                        android.support.v4.media.session.b_2.C(14), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3078, 0, 131062)
                }
            }

            // Like index 2, this emits nothing whether or not the group is skipped.
            17 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }

            // Indexes 18 and 19 pass only a literal. Every other slot stays at 0L, null, 0 or
            // false, with 6 and 131070 after the composer.
            18 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.S1_2.b("\u5173\u95ed", null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }

            19 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.S1_2.b("\u5207\u6362", null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }

            // Emits four IconLabel tags. Each tag's action comes from its own replace group, so
            // the action object made on the first pass is the one handed to IconLabel afterwards.
            20 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each tag keeps its click action across recompositions
                    val experienceColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#CF652F"))
                    // The fixed key marks this group. Each of the four blocks uses a different
                    // key, so their remembered slots stay apart, and a new block needs a key not
                    // used here.
                    composer.startReplaceGroup(-132593544)
                    // rememberedValue returns Composer.Empty the first time this slot is reached,
                    // and the stored object on later passes.
                    var experienceRemembered = composer.rememberedValue()
                    // Composer.Empty is read once and reused for all four checks. The === tests
                    // compare against that sentinel object itself.
                    val empty = Composer.Empty
                    if (experienceRemembered === empty) {
                        experienceRemembered = ActionLambda(16)
                        // Storing the new action is what lets later passes find it. Without this
                        // call, each pass would build a fresh ActionLambda.
                        composer.updateRememberedValue(experienceRemembered)
                    }
                    val experienceAction = experienceRemembered as Function0<Unit>
                    // endReplaceGroup closes the group opened by startReplaceGroup before
                    // IconLabel runs, so IconLabel's content is not nested inside the remember
                    // group.
                    composer.endReplaceGroup()
                    // All four IconLabel calls pass the same resource id, the same hex colour and
                    // the same trailing 1572912 and 56. Only the literal and the remembered action
                    // differ.
                    IconLabel(2131689677, "\u771f\u5b9e\u4f53\u9a8c", experienceColor, null,
                        0L, 0.0f, experienceAction, composer, 1572912, 56)
                    // The colour is parsed separately for each tag, although all four strings are
                    // "#CF652F". Editing one tag's literal changes only that tag.
                    val feedbackColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#CF652F"))
                    // Second tag, same remember pattern under its own key. Every tag gets
                    // ActionLambda(16), but each holds its own instance.
                    composer.startReplaceGroup(-132587784)
                    var feedbackRemembered = composer.rememberedValue()
                    if (feedbackRemembered === empty) {
                        feedbackRemembered = ActionLambda(16)
                        composer.updateRememberedValue(feedbackRemembered)
                    }
                    val feedbackAction = feedbackRemembered as Function0<Unit>
                    composer.endReplaceGroup()
                    IconLabel(2131689677, "\u5ba2\u89c2\u53cd\u9988", feedbackColor, null,
                        0L, 0.0f, feedbackAction, composer, 1572912, 56)
                    val serviceColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#CF652F"))
                    // Third tag, again with a distinct key and its own remembered
                    // ActionLambda(16).
                    composer.startReplaceGroup(-132582024)
                    var serviceRemembered = composer.rememberedValue()
                    if (serviceRemembered === empty) {
                        serviceRemembered = ActionLambda(16)
                        composer.updateRememberedValue(serviceRemembered)
                    }
                    val serviceAction = serviceRemembered as Function0<Unit>
                    composer.endReplaceGroup()
                    IconLabel(2131689677, "\u4f18\u8d28\u670d\u52a1", serviceColor, null,
                        0L, 0.0f, serviceAction, composer, 1572912, 56)
                    val exposureColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#CF652F"))
                    // Fourth tag, following the same start, read, store, cast and end order as the
                    // three above.
                    composer.startReplaceGroup(-132576264)
                    var exposureRemembered = composer.rememberedValue()
                    if (exposureRemembered === empty) {
                        exposureRemembered = ActionLambda(16)
                        composer.updateRememberedValue(exposureRemembered)
                    }
                    val exposureAction = exposureRemembered as Function0<Unit>
                    composer.endReplaceGroup()
                    IconLabel(2131689677, "\u63d0\u9ad8\u66dd\u5149", exposureColor, null,
                        0L, 0.0f, exposureAction, composer, 1572912, 56)
                }
            }

            // Two texts back to back with no spacer. Only the first passes l_2.h in the sixth
            // position, which goes with its trailing 199686 and 131026.
            21 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.S1_2.b("\u6d3b\u52a8\u65b9\u6848", null,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#000000")),
                        android.support.v4.media.session.b_2.C(15), null, androidx.compose.ui.text.font.l_2.h,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
                    androidx.compose.material3.S1_2.b("\uff08\u53ef\u591a\u9009\uff09", null,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999")),
                        android.support.v4.media.session.b_2.C(15), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3078, 0, 131058)
                }
            }

            // Same shape as index 3; only the literal differs.
            22 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.S1_2.b("\u63d0\u4ea4\u53cd\u9988", null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.T0_2.a(composer.consume(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                            androidx.compose.ui.graphics.s_2.d, android.support.v4.media.session.b_2.C(16),
                            androidx.compose.ui.text.font.l_2.h, null, null, 0L, 0, 0L, null, null, 16777208),
                        composer, 6, 0, 65534)
                }
            }

            // ResImage here gets a modifier from O0_2.k with 11f and the value held in
            // contentScale, instead of the two nulls used in other branches. Its trailing values
            // change from 0, 6 to 432, 0 with them.
            23 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val contentScale = androidx.compose.ui.layout.l_2.f
                    CommonWidgets.ResImage(2131689516, androidx.compose.foundation.layout.O0_2.k(androidx.compose.ui.m_2.b, 11f),
                        contentScale, composer, 432, 0)
                    CommonWidgets.HSpacer(2f, null, composer, 6)
                    val fontSize = android.support.v4.media.session.b_2.C(11)
                    androidx.compose.material3.S1_2.b("\u8fdb\u5e97\u67e5\u770b", null,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999")), fontSize, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058)
                }
            }

            // Same layout as index 23. The modifier is built by nesting O0_2.l with 11.5f and
            // 10.5f inside b_2.o with 0.0f, -1f and 1.
            24 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val contentScale = androidx.compose.ui.layout.l_2.f
                    CommonWidgets.ResImage(2131689518,
                        androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.O0_2.l(androidx.compose.ui.m_2.b,
                            11.5f, 10.5f), 0.0f, -1f, 1), contentScale, composer, 432, 0)
                    CommonWidgets.HSpacer(2f, null, composer, 6)
                    val fontSize = android.support.v4.media.session.b_2.C(11)
                    androidx.compose.material3.S1_2.b("\u9519\u8bef\u4e0a\u62a5", null,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999")), fontSize, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058)
                }
            }

            // The text is emitted before the image, the reverse of index 5 where ResImage comes
            // first.
            25 -> {
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.S1_2.b("\u6362\u4e00\u6279", null,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF1B1A")),
                        android.support.v4.media.session.b_2.C(12), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3078, 0, 131058)
                    CommonWidgets.ResImage(2131689702, null, null, composer, 0, 6)
                }
            }

            // Indexes 26 to 28 return the private method's result and skip the trailing return.
            // Each method repeats the skip test itself.
            26 -> return questionCategoryCard(receiver, composer, pageIndex)
            27 -> return activityOrderDetectionRow(receiver, composer, pageIndex)
            28 -> return receiptRequirementRow(receiver, composer, pageIndex)
            else -> {
                // else covers index 29 and every screenIndex outside 0 to 28. An instance built
                // with 40 or -1 renders this block rather than failing.
                val composer = composer as Composer
                val intValue = (pageIndex as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.S1_2.b("\u786e\u8ba4\u652f\u4ed8", null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.T0_2.a(composer.consume(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                            androidx.compose.ui.graphics.s_2.d, android.support.v4.media.session.b_2.C(16),
                            androidx.compose.ui.text.font.l_2.h, null, null, 0L, 0, 0L, null, null, 16777208),
                        composer, 6, 0, 65534)
                }
            }
        }
        // Reached by indexes 0 to 25 and else, whether their group was skipped or emitted.
        return Unit
    }

    companion object {
        @JvmField val LoginButton: ComposableScreenLambda = ComposableScreenLambda(0)
        @JvmField val WeChatLoginButton: ComposableScreenLambda = ComposableScreenLambda(1)
        /**
         * Index 2, like index 17, emits nothing when invoked.
         */
        @JvmField val EmptyRowScope: ComposableScreenLambda = ComposableScreenLambda(2)
        @JvmField val ConfirmSubmitButton: ComposableScreenLambda = ComposableScreenLambda(3)
        @JvmField val InfoErrorEditButton: ComposableScreenLambda = ComposableScreenLambda(4)
        @JvmField val DeleteButton: ComposableScreenLambda = ComposableScreenLambda(5)
        @JvmField val MeituanLinkHelp: ComposableScreenLambda = ComposableScreenLambda(6)
        @JvmField val PromoCodeHelp: ComposableScreenLambda = ComposableScreenLambda(7)
        @JvmField val ScreenshotHelp: ComposableScreenLambda = ComposableScreenLambda(8)
        @JvmField val AddStoreButton: ComposableScreenLambda = ComposableScreenLambda(9)
        /**
         * The only instance whose label depends on session state rather than on fixed literals.
         */
        @JvmField val AlipayBindButton: ComposableScreenLambda = ComposableScreenLambda(10)
        @JvmField val RealNameInfo: ComposableScreenLambda = ComposableScreenLambda(11)
        @JvmField val RealNameButton: ComposableScreenLambda = ComposableScreenLambda(12)
        @JvmField val EmptyListHint: ComposableScreenLambda = ComposableScreenLambda(13)
        /**
         * The only instance that casts its receiver. It must be invoked with a RowScope.
         */
        @JvmField val RecommendedActivities: ComposableScreenLambda = ComposableScreenLambda(14)
        @JvmField val WeChatLoginAction: ComposableScreenLambda = ComposableScreenLambda(15)
        @JvmField val LoginAction: ComposableScreenLambda = ComposableScreenLambda(16)
        @JvmField val NoOpRow: ComposableScreenLambda = ComposableScreenLambda(17)
        @JvmField val CloseButton: ComposableScreenLambda = ComposableScreenLambda(18)
        @JvmField val SwitchButton: ComposableScreenLambda = ComposableScreenLambda(19)
        @JvmField val ExperienceFeedbackSection: ComposableScreenLambda = ComposableScreenLambda(20)
        @JvmField val ActivityPlanSection: ComposableScreenLambda = ComposableScreenLambda(21)
        @JvmField val SubmitFeedbackButton: ComposableScreenLambda = ComposableScreenLambda(22)
        @JvmField val ViewStoreLink: ComposableScreenLambda = ComposableScreenLambda(23)
        @JvmField val ErrorReportLink: ComposableScreenLambda = ComposableScreenLambda(24)
        @JvmField val ChangeBatchButton: ComposableScreenLambda = ComposableScreenLambda(25)
        /**
         * Indexes 26 to 28 reach the private methods above rather than inline branches.
         */
        @JvmField val QuestionCategoryCardLambda: ComposableScreenLambda = ComposableScreenLambda(26)
        @JvmField val ActivityOrderDetectionRowLambda: ComposableScreenLambda = ComposableScreenLambda(27)
        @JvmField val ReceiptRequirementRowLambda: ComposableScreenLambda = ComposableScreenLambda(28)
        /**
         * Index 29 has no branch of its own and is served by else in invoke.
         */
        @JvmField val ConfirmPaymentButton: ComposableScreenLambda = ComposableScreenLambda(29)
    }
}
