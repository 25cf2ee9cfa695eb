/*
 * Lays out one row of a plan editor: a label, a clickable box with the start value, a 至 separator
 * and a clickable box with the end value. Kind 0 shows plan.startDate and plan.endDate under 活动日期,
 * and any other kind shows plan.startTime and plan.endTime under 活动时段. Each box's click runs a
 * FangAnDialogAction built with context, plan and an index from 0 to 3. The action is kept in its
 * own replace group and rebuilt when context or plan is a different instance. Compose calls the
 * row as a (RowScope, Composer, Int) content block, so the caller owns the composer and the change
 * bits.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.C
import androidx.compose.ui.b

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.entity.CustomFangAn
import modifiers.ClickModifiers
import app.ui.cards.ComposableLayouts

class DateTimeRangeRow(val activity: FabuByHandActivity, val plan: CustomFangAn, val context: Context, val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, i: Int) {
        // The parameter is copied to a local var so the scope bits can be added before the skip
        // test.
        var i = i
        when (kind) {
            0 -> {
                // The scope bits are filled in the same way as in `NotifyToggleRowContent`: 4 or
                // 2, taken from `composer.changed(rowScope)`. The 19/18 test below depends on them.
                if ((i and 6) == 0) {
                    i = i or (if (composer.changed(rowScope)) 4 else 2)
                }

                // Worked case: a caller passing 16 with an unchanged scope gets i = 16 or 2 = 18,
                // and 18 and 19 = 18, so the body is skipped while the composer is skipping. A
                // changed scope gives 20, and 20 and 19 = 16, so the row is drawn.
                if ((i and 19) != 18 || !composer.skipping) {
                    activity.showSmallText("活动日期", composer, 6)
                    ComposableLayouts.SpacerHeight(12f, null, composer, 6)

                    val startDateStr: String = plan.startDate.value
                    val write: Modifier = rowScope.a(androidx.compose.ui.m_2.b, 1f)
                    composer.startReplaceGroup(1914436836)
                    // `or` evaluates both sides, so both instances are compared on every pass, and
                    // the action is rebuilt when either one differs or the slot is still empty.
                    val invalid: Boolean = composer.changedInstance(context) or composer.changedInstance(plan)
                    var startAction: Any? = composer.rememberedValue()
                    val empty = androidx.compose.runtime.m_2.a
                    if (invalid || startAction === empty) {
                        // Index 0 goes to the start date box and 1 to the end date box; the time
                        // branch uses 2 and 3.
                        startAction = FangAnDialogAction(context, plan, 0)
                        composer.updateRememberedValue(startAction)
                    }
                    val onStartClick: Function0<Unit> = startAction as Function0<Unit>
                    composer.endReplaceGroup()
                    activity.showBoxedText(startDateStr, ClickModifiers.clickable(write, onStartClick, composer, 0), composer, 0)

                    // The same 10f gap sits on both sides of the separator.
                    val f: Float = 10f
                    ComposableLayouts.SpacerHeight(f, null, composer, 6)
                    activity.showSmallText("至", composer, 6)
                    ComposableLayouts.SpacerHeight(f, null, composer, 6)

                    val endDateStr: String = plan.endDate.value
                    val writeafter: Modifier = rowScope.a(androidx.compose.ui.m_2.b, 1f)
                    composer.startReplaceGroup(1914464100)
                    val invalid2: Boolean = composer.changedInstance(context) or composer.changedInstance(plan)
                    var endAction: Any? = composer.rememberedValue()
                    if (invalid2 || endAction === empty) {
                        endAction = FangAnDialogAction(context, plan, 1)
                        composer.updateRememberedValue(endAction)
                    }
                    val onEndClick: Function0<Unit> = endAction as Function0<Unit>
                    composer.endReplaceGroup()
                    activity.showBoxedText(endDateStr, ClickModifiers.clickable(writeafter, onEndClick, composer, 0), composer, 0)
                    // Returning here leaves skipToGroupEnd for the skip case only.
                    return
                }
                composer.skipToGroupEnd()
            }
            else -> {
                // Any kind other than 0 takes this branch, with the same scope-bit and skip logic
                // as the date branch.
                if ((i and 6) == 0) {
                    i = i or (if (composer.changed(rowScope)) 4 else 2)
                }

                if ((i and 19) != 18 || !composer.skipping) {
                    activity.showSmallText("活动时段", composer, 6)
                    ComposableLayouts.SpacerHeight(12f, null, composer, 6)

                    val startTimeStr: String = plan.startTime.value
                    val write: Modifier = rowScope.a(androidx.compose.ui.m_2.b, 1f)
                    // Each of the four replace groups has its own fixed key, so the date and time
                    // branches never read each other's remembered action.
                    composer.startReplaceGroup(1914498267)
                    val invalid: Boolean = composer.changedInstance(context) or composer.changedInstance(plan)
                    var startAction: Any? = composer.rememberedValue()
                    val empty = androidx.compose.runtime.m_2.a
                    if (invalid || startAction === empty) {
                        startAction = FangAnDialogAction(context, plan, 2)
                        composer.updateRememberedValue(startAction)
                    }
                    val onStartClick: Function0<Unit> = startAction as Function0<Unit>
                    composer.endReplaceGroup()
                    activity.showBoxedText(startTimeStr, ClickModifiers.clickable(write, onStartClick, composer, 0), composer, 0)

                    val f: Float = 10f
                    ComposableLayouts.SpacerHeight(f, null, composer, 6)
                    activity.showSmallText("至", composer, 6)
                    ComposableLayouts.SpacerHeight(f, null, composer, 6)

                    val endTimeStr: String = plan.endTime.value
                    val writeafter: Modifier = rowScope.a(androidx.compose.ui.m_2.b, 1f)
                    composer.startReplaceGroup(1914528244)
                    val invalid2: Boolean = composer.changedInstance(context) or composer.changedInstance(plan)
                    var endAction: Any? = composer.rememberedValue()
                    if (invalid2 || endAction === empty) {
                        endAction = FangAnDialogAction(context, plan, 3)
                        composer.updateRememberedValue(endAction)
                    }
                    val onEndClick: Function0<Unit> = endAction as Function0<Unit>
                    composer.endReplaceGroup()
                    activity.showBoxedText(endTimeStr, ClickModifiers.clickable(writeafter, onEndClick, composer, 0), composer, 0)
                    return
                }
                composer.skipToGroupEnd()
            }
        }
    }
}
