/*
 * Holds ready-made content lambdas. Each is a Function3 that takes a RowScope or ColumnScope, the
 * Composer and a changed bitmask, and a caller hands it to a row or column to emit one fixed piece
 * of a page: labels, icon-and-text rows, masked-name and amount tiles, empty-state blocks and a
 * row of step links. Every lambda first tests the bitmask together with composer.skipping, and
 * when it may skip it calls composer.skipToGroupEnd() instead of emitting anything. Text is
 * literal everywhere except in certificationTipRow, which reads PrefsHolder.prefs, and in the
 * three nickname banners, which read UserSession.userInfoState. shareQrBindRow keeps three
 * IndexedAction objects in remembered slots, and incomeAmountRow opens and closes a layout node by
 * hand, so the order of calls inside both must be kept.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.material3.o
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.text.font.i
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.a
import androidx.compose.ui.graphics.e
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.c
import androidx.compose.ui.graphics.b
import androidx.compose.ui.b

import actions.IndexedAction
import android.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.entity.Userinfo
import helpers.ComposeNodeHelper
import kotlin.Function3
import shape.AppShapes
import prefs.PrefsHolder
import app.util.ClickableHelper
import app.ui.cards.ComposableLayouts

object PageSectionContent {
    /**
     * Row content made of an 8f spacer, a resource icon, a 2f spacer, and then ProgressView
     * showing the text stored under the key certification_tip.
     */
    @JvmField val certificationTipRow: Function3<RowScope, Composer, Int, Unit> =
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                // Reached unless changed masked by 0x11 equals exactly 0x10 while
                // composer.skipping is true. For example, changed = 0x10 while skipping masks to
                // 0x10 and falls to skipToGroupEnd, but changed = 0x11 masks to 0x11, so bit 0
                // forces the body to run even while skipping. Every lambda in this object except
                // shareQrBindRow opens with this same test.
                ComposableLayouts.SpacerWidth(8f, null, composer, 0x6)
                ComposableLayouts.ResourceIcon(2131689765, 0, 0x2, composer, null)
                ComposableLayouts.SpacerWidth(2f, null, composer, 0x6)
                val prefs = PrefsHolder.prefs
                // Without a preference store the text becomes "null"
                val tipText = prefs?.getString("certification_tip", "").toString()
                // ProgressView receives the tip text first, then a modifier built by b_2.s from
                // the base modifier with 12f, then a color from the parsed hex literal, then 12f
                // again, with 0x0c30 after the composer. Color.parseColor runs again on every pass
                // that is not skipped.
                ProgressView(
                    tipText,
                    androidx.compose.foundation.layout.b_2.s(androidx.compose.ui.m_2.b, 0f, 12f, 1),
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#777777")),
                    12f,
                    composer,
                    0x0c30,
                )
            } else {
                // Taken only on the skip case above, so the content this lambda emitted on an
                // earlier pass is left in place unchanged.
                composer.skipToGroupEnd()
            }
        }

    /**
     * Row content made of one literal passed to S1_2.b. Unlike most text in this object, its color
     * s_2.d, b_2.C(16) and l_2.h go in as separate positional arguments rather than through a
     * style built with T0_2.a.
     */
    @JvmField val submitScreenshotButton: Function3<RowScope, Composer, Int, Unit> =
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                val fontSize16sp = android.support.v4.media.session.b_2.C(16)
                val fontWeight = androidx.compose.ui.text.font.l_2.h
                // Here the trailing ints are 200070, 0 and 131026. The nickname banners use the
                // same argument layout, with 200064 and 131026 when l_2.h is passed and 0x0d86 and
                // 131058 when it is null. Keep these ints matched to whichever arguments are
                // filled in.
                androidx.compose.material3.S1_2.b(
                    "提交截图，等待审核，获得返利",
                    null,
                    androidx.compose.ui.graphics.s_2.d,
                    fontSize16sp,
                    null,
                    fontWeight,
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
                    200070,
                    0,
                    131026,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Row of three clickable step labels, with an arrow image after the first and after the second
     * label. Each label gets its own remembered IndexedAction as its click action and a modifier
     * from rowScope.a(base, 1f), with the same 1f for all three.
     */
    @JvmField val shareQrBindRow: Function3<RowScope, Composer, Int, Unit> =
        { rowScope: RowScope, composer: Composer, changed: Int ->
            var flags = changed
            if ((changed and 0x6) == 0) {
                // Runs only when changed has neither bit 1 nor bit 2 set.
                // composer.changed(rowScope) then adds 4 if the scope differs from the one stored
                // and 2 if it does not. For example, changed = 0x10 with an unchanged scope
                // becomes 0x12, which the test below matches, so it may skip. With a changed scope
                // it becomes 0x14, which masks to 0x10 and forces the body. If the caller already
                // set bits 1–2, those bits are used as given.
                flags = changed or if (composer.changed(rowScope)) 4 else 2
            }
            if ((flags and 0x13) != 0x12 || !composer.skipping) {
                // base is the starting value for every modifier in this row, so each label and
                // arrow chain starts from the same modifier rather than building on another's.
                val base = androidx.compose.ui.m_2.b
                val rowModifier = rowScope.a(base, 1f)
                // remembered click action, created once per slot
                composer.startReplaceGroup(-1389890803)
                // Returns the value stored in this group's slot on an earlier pass. The identity
                // check against m_2.a below separates a first pass from a later one.
                var firstAction = composer.rememberedValue()
                val emptySlot = androidx.compose.runtime.m_2.a
                // Only when the slot still holds m_2.a is a new IndexedAction made and stored.
                // Later passes read the same object back, so the click action handed to
                // ClickableHelper.clickable keeps its identity across recompositions.
                if (firstAction === emptySlot) {
                    firstAction = IndexedAction(0x10)
                    composer.updateRememberedValue(firstAction)
                }
                @Suppress("UNCHECKED_CAST")
                firstAction as () -> Unit
                // Closes the group opened just before rememberedValue, so the slot sits in its own
                // keyed group ahead of the IconLabel that uses the action.
                composer.endReplaceGroup()
                IconLabel(
                    ClickableHelper.clickable(rowModifier, firstAction, composer, 48),
                    2131689689,
                    "点微信右上角",
                    composer,
                    384,
                )
                // Passed as the third argument of b_2.o for both arrow images, so changing it
                // moves both arrows alike.
                val arrowOffset = -10f
                // The same resource id 2131689688 and modifier are used for the arrow after the
                // first label and the arrow after the second label. No arrow follows the third
                // label.
                ComposableLayouts.ScaledResourceImage(
                    2131689688,
                    androidx.compose.foundation.layout.b_2.o(base, 0f, arrowOffset, 1),
                    null,
                    composer,
                    0x30,
                    0x4,
                )
                // A fresh modifier from rowScope.a is built for each label instead of reusing
                // rowModifier, so each clickable chain starts from base on its own.
                val scanRowModifier = rowScope.a(base, 1f)
                // This is a different integer from the first action's, so this slot is kept apart
                // from it. It closes at the composer.endReplaceGroup() after the cast.
                composer.startReplaceGroup(-1389879315)
                // Reads the slot of this second group. emptySlot is the m_2.a value fetched once
                // above and is compared by identity here as well.
                var secondAction = composer.rememberedValue()
                if (secondAction === emptySlot) {
                    // All three actions are built with the same argument 0x10. They differ only in
                    // the keyed slot that holds them.
                    secondAction = IndexedAction(0x10)
                    composer.updateRememberedValue(secondAction)
                }
                @Suppress("UNCHECKED_CAST")
                secondAction as () -> Unit
                composer.endReplaceGroup()
                IconLabel(
                    ClickableHelper.clickable(scanRowModifier, secondAction, composer, 48),
                    2131689690,
                    "扫码二维码",
                    composer,
                    384,
                )
                ComposableLayouts.ScaledResourceImage(
                    2131689688,
                    androidx.compose.foundation.layout.b_2.o(base, 0f, arrowOffset, 1),
                    null,
                    composer,
                    0x30,
                    0x4,
                )
                // A fourth step would need its own distinct startReplaceGroup key and its own
                // rememberedValue check, because each slot is read inside the group opened just
                // before it.
                val scanStepModifier = rowScope.a(base, 1f)
                composer.startReplaceGroup(-1389867891)
                var thirdAction = composer.rememberedValue()
                if (thirdAction === emptySlot) {
                    thirdAction = IndexedAction(0x10)
                    composer.updateRememberedValue(thirdAction)
                }
                @Suppress("UNCHECKED_CAST")
                thirdAction as () -> Unit
                composer.endReplaceGroup()
                IconLabel(
                    ClickableHelper.clickable(scanStepModifier, thirdAction, composer, 48),
                    2131689691,
                    "绑定成功",
                    composer,
                    384,
                )
            } else {
                // Reached only when flags masked by 0x13 equal 0x12, meaning bit 0 clear and bits
                // 1 and 4 set, and composer.skipping is true.
                composer.skipToGroupEnd()
            }
        }

    /**
     * Column tile with a p_2.a element whose modifier chains O0_2.k with 55f, draw.f.b with
     * AppShapes.avatarShape and s_2.f, then a resource image, a masked-name literal and an amount
     * literal. A 7.5f spacer comes before the image and a 3.5f gap before each text.
     */
    @JvmField val shopSubtotalColumn: Function3<ColumnScope, Composer, Int, Unit> =
        { _: ColumnScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                val columnModifier =
                    androidx.compose.foundation.s_2.f(
                        androidx.compose.ui.draw.f.b(
                            androidx.compose.foundation.layout.O0_2.k(androidx.compose.ui.m_2.b, 55f),
                            AppShapes.avatarShape,
                        ),
                        androidx.compose.ui.graphics.s_2.e,
                        androidx.compose.ui.graphics.w_2.a,
                    )
                // p_2.a gets only the modifier and no content argument. The image and texts below
                // are emitted after it as later children of the same column.
                androidx.compose.foundation.layout.p_2.a(columnModifier, composer, 0x0)
                ComposableLayouts.SpacerHeight(7.5f, null, composer, 6)
                ComposableLayouts.ScaledResourceImage(2131689597, null, null, composer, 0, 6)
                // gap is used twice, before the name and before the amount, so both spacings
                // change together.
                val gap = 3.5f
                ComposableLayouts.SpacerHeight(gap, null, composer, 6)
                val localTextStyle = androidx.compose.material3.S1_2.a
                // Read from the composition with composer.L and used as the first argument of
                // T0_2.a, so the name text starts from whatever value is current under S1_2.a.
                val baseStyle = composer.L(localTextStyle) as androidx.compose.ui.text.T0_2
                val nameColor = androidx.compose.ui.graphics.s_2.b
                val nameFontSize = android.support.v4.media.session.b_2.C(14)
                val fontWeight = androidx.compose.ui.text.font.l_2.h
                androidx.compose.material3.S1_2.b(
                    "小**河",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        baseStyle, nameColor, nameFontSize, fontWeight,
                        null, null, 0L, 0, 0L, null, null, 16777208,
                    ),
                    composer,
                    6,
                    0,
                    0xfffe,
                )
                ComposableLayouts.SpacerHeight(gap, null, composer, 6)
                // The amount reads S1_2.a through composer.L again instead of reusing baseStyle.
                // Within one pass both reads give the same value, so only the color literal,
                // b_2.C(16) and l_2.h make it differ from the name style.
                androidx.compose.material3.S1_2.b(
                    "424.00",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        composer.L(localTextStyle) as androidx.compose.ui.text.T0_2,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF0F0F")),
                        android.support.v4.media.session.b_2.C(16),
                        fontWeight,
                        null, null, 0L, 0, 0L, null, null, 16777208,
                    ),
                    composer,
                    6,
                    0,
                    0xfffe,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Same layout as shopSubtotalColumn. Only these differ: 64f in place of 55f in O0_2.k,
     * resource id 2131689599, and the two literals.
     */
    @JvmField val shopSubtotalColumnAlt: Function3<ColumnScope, Composer, Int, Unit> =
        { _: ColumnScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                val backgroundModifier =
                    androidx.compose.foundation.s_2.f(
                        androidx.compose.ui.draw.f.b(
                            androidx.compose.foundation.layout.O0_2.k(androidx.compose.ui.m_2.b, 64f),
                            AppShapes.avatarShape,
                        ),
                        androidx.compose.ui.graphics.s_2.e,
                        androidx.compose.ui.graphics.w_2.a,
                    )
                androidx.compose.foundation.layout.p_2.a(backgroundModifier, composer, 0x0)
                ComposableLayouts.SpacerHeight(7.5f, null, composer, 6)
                ComposableLayouts.ScaledResourceImage(2131689599, null, null, composer, 0, 6)
                val gap = 3.5f
                ComposableLayouts.SpacerHeight(gap, null, composer, 6)
                val localTextStyle = androidx.compose.material3.S1_2.a
                val baseStyle = composer.L(localTextStyle) as androidx.compose.ui.text.T0_2
                val nameColor = androidx.compose.ui.graphics.s_2.b
                val nameFontSize = android.support.v4.media.session.b_2.C(14)
                val fontWeight = androidx.compose.ui.text.font.l_2.h
                androidx.compose.material3.S1_2.b(
                    "白**云",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        baseStyle, nameColor, nameFontSize, fontWeight,
                        null, null, 0L, 0, 0L, null, null, 16777208,
                    ),
                    composer,
                    6,
                    0,
                    0xfffe,
                )
                ComposableLayouts.SpacerHeight(gap, null, composer, 6)
                androidx.compose.material3.S1_2.b(
                    "400.71",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        composer.L(localTextStyle) as androidx.compose.ui.text.T0_2,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF0F0F")),
                        android.support.v4.media.session.b_2.C(16),
                        fontWeight,
                        null, null, 0L, 0, 0L, null, null, 16777208,
                    ),
                    composer,
                    6,
                    0,
                    0xfffe,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Same layout as shopSubtotalColumn, keeping 55f. Only resource id 2131689598 and the two
     * literals differ.
     */
    @JvmField val shopTotalColumn: Function3<ColumnScope, Composer, Int, Unit> =
        { _: ColumnScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                val headerModifier =
                    androidx.compose.foundation.s_2.f(
                        androidx.compose.ui.draw.f.b(
                            androidx.compose.foundation.layout.O0_2.k(androidx.compose.ui.m_2.b, 55f),
                            AppShapes.avatarShape,
                        ),
                        androidx.compose.ui.graphics.s_2.e,
                        androidx.compose.ui.graphics.w_2.a,
                    )
                androidx.compose.foundation.layout.p_2.a(headerModifier, composer, 0x0)
                ComposableLayouts.SpacerHeight(7.5f, null, composer, 6)
                ComposableLayouts.ScaledResourceImage(2131689598, null, null, composer, 0, 6)
                val gap = 3.5f
                ComposableLayouts.SpacerHeight(gap, null, composer, 6)
                val localTextStyle = androidx.compose.material3.S1_2.a
                val baseStyle = composer.L(localTextStyle) as androidx.compose.ui.text.T0_2
                val nameColor = androidx.compose.ui.graphics.s_2.b
                val nameFontSize = android.support.v4.media.session.b_2.C(14)
                val fontWeight = androidx.compose.ui.text.font.l_2.h
                androidx.compose.material3.S1_2.b(
                    "蓝**天",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        baseStyle, nameColor, nameFontSize, fontWeight,
                        null, null, 0L, 0, 0L, null, null, 16777208,
                    ),
                    composer,
                    6,
                    0,
                    0xfffe,
                )
                ComposableLayouts.SpacerHeight(gap, null, composer, 6)
                androidx.compose.material3.S1_2.b(
                    "297.66",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        composer.L(localTextStyle) as androidx.compose.ui.text.T0_2,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF0F0F")),
                        android.support.v4.media.session.b_2.C(16),
                        fontWeight,
                        null, null, 0L, 0, 0L, null, null, 16777208,
                    ),
                    composer,
                    6,
                    0,
                    0xfffe,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Empty-state column: an 80f spacer, resource image 2131689603, a 10f spacer, one literal,
     * then another 80f spacer. verticalGap sets both outer spacers, so the block stays balanced
     * above and below its content.
     */
    @JvmField val emptyIncomeDetailColumn: Function3<ColumnScope, Composer, Int, Unit> =
        { _: ColumnScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                val verticalGap = 80f
                ComposableLayouts.SpacerHeight(verticalGap, null, composer, 6)
                ComposableLayouts.ScaledResourceImage(2131689603, null, null, composer, 0, 6)
                ComposableLayouts.SpacerHeight(10f, null, composer, 6)
                // The text color is s_2.c applied to 0.63f and the parsed hex color, not the
                // parsed color used directly as in the other texts here.
                androidx.compose.material3.S1_2.b(
                    "暂无收益明细~",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                        androidx.compose.ui.graphics.s_2.c(
                            0.63f,
                            androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")),
                        ),
                        android.support.v4.media.session.b_2.C(14),
                        androidx.compose.ui.text.font.l_2.h,
                        null, null, 0L, 0, 0L, null, null, 16777208,
                    ),
                    composer,
                    6,
                    0,
                    0xfffe,
                )
                ComposableLayouts.SpacerHeight(verticalGap, null, composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Matches emptyIncomeDetailColumn in every argument. An edit to one does not reach the other,
     * so change both if they must look alike.
     */
    @JvmField val emptyIncomeDetailColumnAlt: Function3<ColumnScope, Composer, Int, Unit> =
        { _: ColumnScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                val verticalGap = 80f
                ComposableLayouts.SpacerHeight(verticalGap, null, composer, 6)
                ComposableLayouts.ScaledResourceImage(2131689603, null, null, composer, 0, 6)
                ComposableLayouts.SpacerHeight(10f, null, composer, 6)
                androidx.compose.material3.S1_2.b(
                    "暂无收益明细~",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                        androidx.compose.ui.graphics.s_2.c(
                            0.63f,
                            androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")),
                        ),
                        android.support.v4.media.session.b_2.C(14),
                        androidx.compose.ui.text.font.l_2.h,
                        null, null, 0L, 0, 0L, null, null, 16777208,
                    ),
                    composer,
                    6,
                    0,
                    0xfffe,
                )
                ComposableLayouts.SpacerHeight(verticalGap, null, composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Row made of a count literal, a 12f spacer, a 41f p_2.a element with the same modifier chain
     * as the shop tiles, another 12f spacer, a masked-name literal, and a hand-built node that
     * holds the amount literal.
     */
    @JvmField val incomeAmountRow: Function3<RowScope, Composer, Int, Unit> =
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                val localTextStyle = androidx.compose.material3.S1_2.a
                // Where a weight is passed to T0_2.a, the last argument is 16777208. Where the
                // weight slot is null, as here, it is 16777212, which is 4 more. Keep that pairing
                // if you add or drop the weight in any style in this object.
                androidx.compose.material3.S1_2.b(
                    "4",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        composer.L(localTextStyle) as androidx.compose.ui.text.T0_2,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#9C9FA1")),
                        android.support.v4.media.session.b_2.C(15),
                        null, null, null, 0L, 0, 0L, null, null, 16777212,
                    ),
                    composer,
                    6,
                    0,
                    0xfffe,
                )
                // gap is used on both sides of the 41f element, so its spacing from the count and
                // from the name stays equal.
                val gap = 12f
                ComposableLayouts.SpacerWidth(gap, null, composer, 6)
                val base = androidx.compose.ui.m_2.b
                androidx.compose.foundation.layout.p_2.a(
                    androidx.compose.foundation.s_2.f(
                        androidx.compose.ui.draw.f.b(
                            androidx.compose.foundation.layout.O0_2.k(base, 41f),
                            AppShapes.avatarShape,
                        ),
                        androidx.compose.ui.graphics.s_2.e,
                        androidx.compose.ui.graphics.w_2.a,
                    ),
                    composer,
                    0x0,
                )
                ComposableLayouts.SpacerWidth(gap, null, composer, 6)
                val nameStyle = composer.L(localTextStyle) as androidx.compose.ui.text.T0_2
                val textColor = androidx.compose.ui.graphics.s_2.b
                val nameFontSize = android.support.v4.media.session.b_2.C(14)
                val fontWeight = androidx.compose.ui.text.font.l_2.h
                androidx.compose.material3.S1_2.b(
                    "l**n",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        nameStyle, textColor, nameFontSize, fontWeight,
                        null, null, 0L, 0, 0L, null, null, 16777208,
                    ),
                    composer,
                    6,
                    0,
                    0xfffe,
                )
                // box filling the rest of the row, emitted as a layout node directly
                val rowContainerModifier = androidx.compose.foundation.layout.O0_2.e(base, 1f)
                // The steps from here down to composer.endNode() must stay in this order. The node is
                // created or reused first, then align, localMap, the key hash and the modifier are
                // set on it. Only after that is the price text emitted, which places it inside
                // this node before composer.endNode() closes it.
                val align = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.f, false)
                val keyHash = composer.D()
                val localMap = composer.currentCompositionLocalMap
                // Built from rowContainerModifier before the node starts, and handed to the node
                // only as the last property step, through c_2.s with r_2.d.
                val materializedModifier = androidx.compose.ui.p_2.c(composer, rowContainerModifier)
                // Used only on an inserting pass, where createNode builds the node from it. On
                // other passes the existing node is reused and nodeFactory is ignored.
                val nodeFactory = androidx.compose.ui.node.r_2.b
                if (composer.applier == null) {
                    androidx.compose.runtime.c_2.k()
                }
                composer.startReusableNode()
                // Only when composer.inserting is true is a new node created from nodeFactory. Otherwise
                // the existing node is kept through composer.useNode().
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // align and localMap each go through c_2.s with their own setter from r_2. The key
                // hash does not: it goes through the conditional call to
                // ComposeNodeHelper.updateCompositeKeyHash below.
                androidx.compose.runtime.c_2.s(composer, align, androidx.compose.ui.node.r_2.f)
                androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
                val setKeyHash = androidx.compose.ui.node.r_2.g
                // The key hash is written when composer.inserting is true or when the stored value
                // differs from keyHash. A recomposition with an unchanged hash skips the write.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeNodeHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.s(composer, materializedModifier, androidx.compose.ui.node.r_2.d)
                // Emitted after the node's properties are set and before composer.endNode(), so it
                // becomes the node's child rather than a direct child of the row. It reuses
                // textColor from the name, with b_2.C(15) instead of 14.
                androidx.compose.material3.S1_2.b(
                    "290.15",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        composer.L(localTextStyle) as androidx.compose.ui.text.T0_2,
                        textColor,
                        android.support.v4.media.session.b_2.C(15),
                        fontWeight,
                        null, null, 0L, 0, 0L, null, null, 16777208,
                    ),
                    composer,
                    6,
                    0,
                    0xfffe,
                )
                // Pairs with composer.startReusableNode() above and must run on every pass that
                // reached that call. Code added between the two must not leave the block early.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Row made of a 5f spacer, a literal, a spacer of arrowWidth, and then a resource image sized
     * by O0_2.l with arrowWidth and 11f.
     */
    @JvmField val viewDetailRow: Function3<RowScope, Composer, Int, Unit> =
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                ComposableLayouts.SpacerWidth(5f, null, composer, 6)
                val baseStyle = composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2
                val fontSize = android.support.v4.media.session.b_2.C(13)
                val fontWeight = androidx.compose.ui.text.font.l_2.h
                androidx.compose.material3.S1_2.b(
                    "查看明细",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        baseStyle, androidx.compose.ui.graphics.s_2.d, fontSize, fontWeight,
                        null, null, 0L, 0, 0L, null, null, 16777208,
                    ),
                    composer,
                    6,
                    0,
                    0xfffe,
                )
                // Sets both the spacer before the image and the first size argument of the image,
                // so the two change together.
                val arrowWidth = 7f
                ComposableLayouts.SpacerWidth(arrowWidth, null, composer, 6)
                ComposableLayouts.ScaledResourceImage(
                    2131689479,
                    androidx.compose.foundation.layout.O0_2.l(androidx.compose.ui.m_2.b, arrowWidth, 11f),
                    null,
                    composer,
                    0x0030,
                    0x4,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Row made of resource image 2131689579, a 6.5f spacer and a literal colored from a parsed hex
     * string. No weight is passed, hence 16777212 as the last argument of T0_2.a.
     */
    @JvmField val accountSafetyRow: Function3<RowScope, Composer, Int, Unit> =
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                ComposableLayouts.ScaledResourceImage(2131689579, null, null, composer, 0, 6)
                ComposableLayouts.SpacerWidth(6.5f, null, composer, 6)
                androidx.compose.material3.S1_2.b(
                    "账户安全保障中",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#C2442F")),
                        android.support.v4.media.session.b_2.C(12),
                        null, null, null, 0L, 0, 0L, null, null, 16777212,
                    ),
                    composer,
                    6,
                    0,
                    0xfffe,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * The only text in this object that receives a modifier, b_2.u with 7f as its first float, and
     * a k_2(3) value. Its trailing ints are 54, 0 and 65020, where the simpler texts use 6, 0 and
     * 0xfffe.
     */
    @JvmField val withdrawToAlipayRow: Function3<RowScope, Composer, Int, Unit> =
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                val baseStyle = composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2
                val fontSize = android.support.v4.media.session.b_2.C(13)
                // The style is built once before the call. No weight is given, so the last
                // argument is 16777212.
                val bannerTextStyle = androidx.compose.ui.text.T0_2.a(
                    baseStyle, androidx.compose.ui.graphics.s_2.b, fontSize,
                    null, null, null, 0L, 0, 0L, null, null, 16777212,
                )
                androidx.compose.material3.S1_2.b(
                    "提现至支付宝",
                    androidx.compose.foundation.layout.b_2.u(androidx.compose.ui.m_2.b, 7f, 0f, 0f, 0f, 14),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    androidx.compose.ui.text.style.k_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    bannerTextStyle,
                    composer,
                    54,
                    0,
                    65020,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Same arguments as manageShopsButton, publishActivityButton and addShopButton except for the
     * literal, so a change to the shared styling has to be made in all four.
     */
    @JvmField val extractBalanceButton: Function3<RowScope, Composer, Int, Unit> =
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                androidx.compose.material3.S1_2.b(
                    "提取余额",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                        androidx.compose.ui.graphics.s_2.d,
                        android.support.v4.media.session.b_2.C(16),
                        androidx.compose.ui.text.font.l_2.h,
                        null, null, 0L, 0, 0L, null, null, 16777208,
                    ),
                    composer,
                    0x0006,
                    0x0000,
                    0xfffe,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Reads C_2.a through composer.L, casts it to y_2, and passes its field o as the third
     * argument of TintedResourceIcon with resource id 2131689482. chevronIconRow makes the
     * identical call.
     */
    @JvmField val arrowIconRow: Function3<RowScope, Composer, Int, Unit> =
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                ComposableLayouts.TintedResourceIcon(
                    2131689482,
                    null,
                    (composer.L(androidx.compose.material3.C_2.a) as androidx.compose.material3.y_2).o,
                    composer,
                    0x0,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Header literal using l_2.i as its weight, where every other weighted text in this object
     * uses l_2.h, together with a parsed hex color and b_2.C(16).
     */
    @JvmField val shopAdvantageRow: Function3<RowScope, Composer, Int, Unit> =
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                val baseStyle = composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2
                val fontWeight = androidx.compose.ui.text.font.l_2.i
                val fontSize = android.support.v4.media.session.b_2.C(16)
                androidx.compose.material3.S1_2.b(
                    "入驻优势",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        baseStyle,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#1A1A1A")),
                        fontSize,
                        fontWeight,
                        null, null, 0L, 0, 0L, null, null, 16777208,
                    ),
                    composer,
                    6,
                    0,
                    0xfffe,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Same call and arguments as arrowIconRow, so both rows render alike until one is edited.
     */
    @JvmField val chevronIconRow: Function3<RowScope, Composer, Int, Unit> =
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                ComposableLayouts.TintedResourceIcon(
                    2131689482,
                    null,
                    (composer.L(androidx.compose.material3.C_2.a) as androidx.compose.material3.y_2).o,
                    composer,
                    0x0,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Same styling as extractBalanceButton, with a different literal.
     */
    @JvmField val manageShopsButton: Function3<RowScope, Composer, Int, Unit> =
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                androidx.compose.material3.S1_2.b(
                    "管理全部店铺",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                        androidx.compose.ui.graphics.s_2.d,
                        android.support.v4.media.session.b_2.C(16),
                        androidx.compose.ui.text.font.l_2.h,
                        null, null, 0L, 0, 0L, null, null, 16777208,
                    ),
                    composer,
                    0x0006,
                    0x0000,
                    0xfffe,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Same styling as extractBalanceButton, with a different literal.
     */
    @JvmField val publishActivityButton: Function3<RowScope, Composer, Int, Unit> =
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                androidx.compose.material3.S1_2.b(
                    "发布活动",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                        androidx.compose.ui.graphics.s_2.d,
                        android.support.v4.media.session.b_2.C(16),
                        androidx.compose.ui.text.font.l_2.h,
                        null, null, 0L, 0, 0L, null, null, 16777208,
                    ),
                    composer,
                    0x0006,
                    0x0000,
                    0xfffe,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Same styling as extractBalanceButton, with a different literal.
     */
    @JvmField val addShopButton: Function3<RowScope, Composer, Int, Unit> =
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                androidx.compose.material3.S1_2.b(
                    "添加店铺",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                        androidx.compose.ui.graphics.s_2.d,
                        android.support.v4.media.session.b_2.C(16),
                        androidx.compose.ui.text.font.l_2.h,
                        null, null, 0L, 0, 0L, null, null, 16777208,
                    ),
                    composer,
                    0x0006,
                    0x0000,
                    0xfffe,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Title is the current nickname followed by the literal 推荐. If userInfoState holds null or
     * nickName is null, the elvis gives an empty string and the title is the literal alone. For
     * example, nickName "abc" gives "abc推荐" and a null Userinfo gives "推荐". A second literal
     * follows in the same color.
     */
    @JvmField val nicknameBannerContent: Function3<ColumnScope, Composer, Int, Unit> =
        { _: ColumnScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                val userinfo = UserSession.userInfoState.value as Userinfo?
                val nickname = userinfo?.nickName ?: ""
                val title = nickname + "推荐"
                val textColor = androidx.compose.ui.graphics.s_2.d
                val fontWeight = androidx.compose.ui.text.font.l_2.h
                // The title passes s_2.d, b_2.C(18) and l_2.h as separate arguments.
                androidx.compose.material3.S1_2.b(
                    title,
                    null,
                    textColor,
                    android.support.v4.media.session.b_2.C(18),
                    null,
                    fontWeight,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    200064,
                    0,
                    131026,
                )
                // The second line passes no weight and uses b_2.C(16), with 0x0d86 and 131058 as
                // its trailing ints.
                androidx.compose.material3.S1_2.b(
                    "名额有限 扫码立抢",
                    null,
                    textColor,
                    android.support.v4.media.session.b_2.C(16),
                    null,
                    null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    0x0d86,
                    0,
                    131058,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Same as nicknameBannerContent except for b_2.C(17) and b_2.C(15) in place of 18 and 16, and
     * a shorter second literal.
     */
    @JvmField val shareBannerContent: Function3<ColumnScope, Composer, Int, Unit> =
        { _: ColumnScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                val userinfo = UserSession.userInfoState.value as Userinfo?
                val nickname = userinfo?.nickName ?: ""
                val title = nickname + "推荐"
                val textColor = androidx.compose.ui.graphics.s_2.d
                val fontWeight = androidx.compose.ui.text.font.l_2.h
                androidx.compose.material3.S1_2.b(
                    title,
                    null,
                    textColor,
                    android.support.v4.media.session.b_2.C(17),
                    null,
                    fontWeight,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    200064,
                    0,
                    131026,
                )
                androidx.compose.material3.S1_2.b(
                    "扫码立享",
                    null,
                    textColor,
                    android.support.v4.media.session.b_2.C(15),
                    null,
                    null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    0x0d86,
                    0,
                    131058,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Matches shareBannerContent in every argument, including the nickname title and the second
     * literal.
     */
    @JvmField val shareHintContent: Function3<ColumnScope, Composer, Int, Unit> =
        { _: ColumnScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                val userinfo = UserSession.userInfoState.value as Userinfo?
                val nickname = userinfo?.nickName ?: ""
                val title = nickname + "推荐"
                val textColor = androidx.compose.ui.graphics.s_2.d
                val fontWeight = androidx.compose.ui.text.font.l_2.h
                androidx.compose.material3.S1_2.b(
                    title,
                    null,
                    textColor,
                    android.support.v4.media.session.b_2.C(17),
                    null,
                    fontWeight,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    200064,
                    0,
                    131026,
                )
                androidx.compose.material3.S1_2.b(
                    "扫码立享",
                    null,
                    textColor,
                    android.support.v4.media.session.b_2.C(15),
                    null,
                    null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    0x0d86,
                    0,
                    131058,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Row made of resource image 2131689712, a 5f spacer and one literal. The literal has 1 in the
     * fourteenth argument of S1_2.b and 3072 and 57342 as its last two ints, where the other texts
     * here use 0 and 0xfffe.
     */
    @JvmField val expiryNoticeContent: Function3<RowScope, Composer, Int, Unit> =
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                ComposableLayouts.ScaledResourceImage(2131689712, null, null, composer, 0, 6)
                ComposableLayouts.SpacerWidth(5f, null, composer, 6)
                androidx.compose.material3.S1_2.b(
                    "到期未使用自动退",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")),
                        android.support.v4.media.session.b_2.C(12),
                        null, null, null, 0L, 0, 0L, null, null, 16777212,
                    ),
                    composer,
                    0x0006,
                    3072,
                    57342,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Same as expiryNoticeContent except for resource id 2131689711 and the literal.
     */
    @JvmField val limitedClaimContent: Function3<RowScope, Composer, Int, Unit> =
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                ComposableLayouts.ScaledResourceImage(2131689711, null, null, composer, 0, 6)
                ComposableLayouts.SpacerWidth(5f, null, composer, 6)
                androidx.compose.material3.S1_2.b(
                    "限时领劵",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")),
                        android.support.v4.media.session.b_2.C(12),
                        null, null, null, 0L, 0, 0L, null, null, 16777212,
                    ),
                    composer,
                    0x0006,
                    3072,
                    57342,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Same as expiryNoticeContent except for resource id 2131689710 and the literal.
     */
    @JvmField val transferableNoticeRow: Function3<RowScope, Composer, Int, Unit> =
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.skipping) {
                ComposableLayouts.ScaledResourceImage(2131689710, null, null, composer, 0, 6)
                ComposableLayouts.SpacerWidth(5f, null, composer, 6)
                androidx.compose.material3.S1_2.b(
                    "可转赠给其他人使用",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")),
                        android.support.v4.media.session.b_2.C(12),
                        null, null, null, 0L, 0, 0L, null, null, 16777212,
                    ),
                    composer,
                    0x0006,
                    3072,
                    57342,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
}
