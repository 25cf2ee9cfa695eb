/*
 * Builds three kinds of Compose content for FabuByHandActivity from one shared MutableState,
 * chosen by index. Index 0 makes three iconText items whose clicks run PlatformToggleAction with
 * 0, 1 and 2. Index 1 shows rowLabel and the sum of three totalMoney values. Any other index shows
 * switchRowLabel and an iconTextCompact whose click runs StateCallback(state, 19). Branches 0 and
 * 1 read state.value as StoresState and the rest read it as Boolean, so the state passed must
 * match the index or the cast throws. Click handlers are stored with rememberedValue inside
 * replace groups so that recomposition reuses them.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.common.iconText
import androidx.compose.runtime.C

import android.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.belneno.android.ralberix.common.iconTextCompact
import com.belneno.android.ralberix.viewmodel.StoresState
import app.ui.cards.ComposableLayouts

class ProfitPageObserver : (Any?, Any?, Any?) -> Any? {
    @JvmField
    val index: Int

    @JvmField
    val state: MutableState<*>

    @JvmField
    val activity: FabuByHandActivity

    /**
     * Always sets index to 0, so this constructor only builds the StoresState icon branch. Note
     * that its parameter order is the reverse of the three-argument constructor.
     */
    constructor(state: MutableState<*>, activity: FabuByHandActivity) {
        index = 0
        this.state = state
        this.activity = activity
    }

    constructor(activity: FabuByHandActivity, state: MutableState<*>, index: Int) {
        this.index = index
        this.activity = activity
        this.state = state
    }

    override fun invoke(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        when (index) {
            0 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A platform shows as checked only when selected and not explicitly unavailable.
                    val firstIcon = if ((state.value as StoresState).hasMeituan
                        && (state.value as StoresState).meituanSelected != false
                    ) 2131689662 else 2131689664
                    // MeituanSelected is compared with != false, so null counts like true:
                    // hasMeituan true with meituanSelected null still picks 2131689662.
                    val firstColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#000000"))
                    val firstSize = android.support.v4.media.session.b_2.C(15)
                    val spacing = 6f
                    // Each of the three handlers has its own replace group key, so their
                    // remembered slots stay apart. A handler is rebuilt when state or activity
                    // changed, or when its slot still holds the m_2.a value kept in empty.
                    composer.startReplaceGroup(-1865186786)
                    val firstInvalid = composer.changed(state) or composer.changedInstance(activity)
                    var firstClick = composer.rememberedValue()
                    val empty = androidx.compose.runtime.m_2.a
                    // Example: on the first pass the slot matches empty, so
                    // PlatformToggleAction(activity, state, 0) is created and stored. Later passes
                    // with the same state and activity reuse that stored handler.
                    if (firstInvalid || firstClick === empty) {
                        firstClick = PlatformToggleAction(activity, state, 0)
                        composer.updateRememberedValue(firstClick)
                    }
                    val firstOnClick = firstClick as Function0<*>
                    composer.endReplaceGroup()
                    iconText(
                        firstIcon, "", firstColor, null, firstSize, spacing, firstOnClick,
                        composer, 221232, 8
                    )
                    // Same rule as the first item, applied to hasEle and eleSelected, with
                    // PlatformToggleAction index 1.
                    val secondIcon = if ((state.value as StoresState).hasEle
                        && (state.value as StoresState).eleSelected != false
                    ) 2131689662 else 2131689664
                    val secondColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#000000"))
                    val secondSize = android.support.v4.media.session.b_2.C(15)
                    composer.startReplaceGroup(-1865153174)
                    val secondInvalid = composer.changed(state) or composer.changedInstance(activity)
                    var secondClick = composer.rememberedValue()
                    if (secondInvalid || secondClick === empty) {
                        secondClick = PlatformToggleAction(activity, state, 1)
                        composer.updateRememberedValue(secondClick)
                    }
                    val secondOnClick = secondClick as Function0<*>
                    composer.endReplaceGroup()
                    iconText(
                        secondIcon, "", secondColor, null, secondSize, spacing,
                        secondOnClick, composer, 221232, 8
                    )
                    // Same rule again, applied to hasJd and jdSelected, with PlatformToggleAction
                    // index 2.
                    val thirdIcon = if ((state.value as StoresState).hasJd
                        && (state.value as StoresState).jdSelected != false
                    ) 2131689662 else 2131689664
                    val thirdColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#000000"))
                    val thirdSize = android.support.v4.media.session.b_2.C(15)
                    composer.startReplaceGroup(-1865120314)
                    val thirdInvalid = composer.changed(state) or composer.changedInstance(activity)
                    var thirdClick = composer.rememberedValue()
                    if (thirdInvalid || thirdClick === empty) {
                        thirdClick = PlatformToggleAction(activity, state, 2)
                        composer.updateRememberedValue(thirdClick)
                    }
                    val thirdOnClick = thirdClick as Function0<*>
                    composer.endReplaceGroup()
                    iconText(
                        thirdIcon, "", thirdColor, null, thirdSize, spacing, thirdOnClick,
                        composer, 221232, 8
                    )
                }
            }
            1 -> {
                val scope = receiver as RowScope
                val composer = composerValue as Composer
                var changed = (changedValue as Number).toInt()
                // The scope bit is added only when the caller left the bits masked by 6 unset: 4
                // if composer.changed(scope) reports a change, 2 otherwise. Skipping then needs
                // the masked result to equal 18, for example 16 or 2 = 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    activity.rowLabel("", composer, 6)
                    var total: Float? = null
                    // Changed and 0xe forwards only the low bits that carry the scope information
                    // computed above.
                    ComposableLayouts.weightSpacer(scope, null, composer, changed and 0xe)
                    val stores: State<*> = state
                    val firstMoney = (stores.value as StoresState).meituanFangan.totalMoney.value
                    // Example: values "1.5", "2" and "3" give 2 + 1.5 = 3.5, then 3 + 3.5 = 6.5,
                    // shown as "6.5". If any of the three is empty, the text stays "-".
                    var text = "-"
                    // Sum of the three quotes; stays "null" when the first one is not a number.
                    if (firstMoney != ""
                        && (stores.value as StoresState).eleFangan.totalMoney.value != ""
                        && (stores.value as StoresState).jdFangan.totalMoney.value != ""
                    ) {
                        val first = ((stores.value as StoresState).meituanFangan.totalMoney.value as String).toFloatOrNull()
                        if (first != null) {
                            // Only the first value is parsed with toFloatOrNull. The second and
                            // third use toFloat, which throws NumberFormatException when the text
                            // is non-empty but not a number.
                            val partial = ((stores.value as StoresState).eleFangan.totalMoney.value as String).toFloat() + first
                            total = ((stores.value as StoresState).jdFangan.totalMoney.value as String).toFloat() + partial
                        }
                        text = total.toString()
                    }
                    androidx.compose.material3.S1_2.b(
                        text, null,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF2625")),
                        android.support.v4.media.session.b_2.C(14), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3072, 0, 131058
                    )
                }
            }
            else -> {
                val scope = receiver as RowScope
                val composer = composerValue as Composer
                var changed = (changedValue as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This branch reads state.value as Boolean, so it needs a MutableState holding
                    // a Boolean rather than a StoresState.
                    activity.switchRowLabel(composer, 6)
                    ComposableLayouts.weightSpacer(scope, null, composer, changed and 0xe)
                    // True picks image 2131689665 and false picks 2131689661, and the value is
                    // read afresh on each recomposition.
                    val imageNumber = if (state.value as Boolean) 2131689665 else 2131689661
                    val backgroundRes = if (state.value as Boolean) "" else ""
                    val color = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF2B2A"))
                    val fontSize = android.support.v4.media.session.b_2.C(12)
                    val spacing = 5f
                    // This handler has no invalidation keys. It is created only when the slot
                    // holds m_2.a and is then kept even if state changes, unlike the keyed
                    // handlers in branch 0.
                    composer.startReplaceGroup(1914421227)
                    var click = composer.rememberedValue()
                    if (click === androidx.compose.runtime.m_2.a) {
                        click = StateCallback(state, 19)
                        composer.updateRememberedValue(click)
                    }
                    val onClick = click as Function0<*>
                    composer.endReplaceGroup()
                    iconTextCompact(
                        imageNumber, backgroundRes, color, fontSize, spacing, onClick,
                        composer, 224256, 0
                    )
                }
            }
        }
        // Every branch, skipped or not, returns Unit.
        return Unit
    }
}
