/*
 * Emits a full-width column that shows an optional step indicator above a permission-gated
 * activity list. The coupon flow is collected first. Then the column node is opened and its
 * policy, locals, key hash and modifier are set. StepIndicator and PermissionGate are emitted
 * inside the column before endNode closes it. The step-select and filter-change callbacks are kept
 * in the slot table and rebuilt only when their view model instance changes.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.runtime.k
import androidx.compose.runtime.e
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.b

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.cards.ActionDispatcher as ViewModelCallback
import com.belneno.android.ralberix.viewmodel.CouponViewModel
import com.belneno.android.ralberix.viewmodel.CouponWrapper
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import compose.ComposeNodeHelper

class PageContentLambda(
    val context: Context,
    val hallListState: androidx.compose.foundation.lazy.L_2,
    val filterState: MutableState<CouponWrapper>,
    val couponViewModel: HallListViewModel,
    val couponState: CouponViewModel,
    val userState: UserViewModel,
) : Function2<Composer, Int, Unit> {
    /**
     * Composable body that takes the composer and a changed-flags int; each start call must be
     * matched by its end call so the slot table stays aligned.
     */
    override fun invoke(composer: Composer, p1: Int) {
        // Recomposition is skipped only when the low two bits of p1 equal 2 and the composer
        // reports skipping; any other combination emits the whole column.
        if ((p1 and 3) != 2 || !composer.skipping) {
            val couponResult = androidx.compose.runtime.c_2.f(couponState.stateFlowReadonly, composer, 0)
            val columnModifier = androidx.compose.foundation.layout.O0_2.e(androidx.compose.ui.m_2.b, 1.0f)
            val columnPolicy = androidx.compose.foundation.layout.y_2.a(
                androidx.compose.foundation.layout.k_2.c,
                androidx.compose.ui.c_2.m,
                composer,
                0,
            )
            val columnDensityKey = composer.D()
            val columnLocals = composer.currentCompositionLocalMap
            val columnInputModifier = androidx.compose.ui.p_2.c(composer, columnModifier)
            val columnFactory = androidx.compose.ui.node.r_2.b
            // Without an applier the code calls c_2.k() and then throws a NullPointerException, so
            // composition cannot go on.
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // When inserting, a new node is created from columnFactory; otherwise the node already
            // at this slot is reused.
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            val setColumnPolicy = androidx.compose.ui.node.r_2.f
            androidx.compose.runtime.c_2.s(composer, columnPolicy, setColumnPolicy)
            val setColumnLocals = androidx.compose.ui.node.r_2.e
            androidx.compose.runtime.c_2.s(composer, columnLocals, setColumnLocals)
            val setColumnDensity = androidx.compose.ui.node.r_2.g
            // The key hash setter runs only on insertion or when the remembered value differs from
            // columnDensityKey.
            if (composer.inserting || composer.rememberedValue() != columnDensityKey) {
                ComposeNodeHelper.setCompositeKeyHash(columnDensityKey, composer, columnDensityKey, setColumnDensity)
            }
            val setColumnModifier = androidx.compose.ui.node.r_2.d
            androidx.compose.runtime.c_2.s(composer, columnInputModifier, setColumnModifier)
            // This replace group wraps the conditional step indicator, so the slots stay aligned
            // whether or not the indicator is emitted.
            composer.startReplaceGroup(1160095955)
            // 有数据时才显示步骤指示
            if (!filterState.value.items.isEmpty()) {
                val couponSteps = filterState.value.items
                val activeStep = couponState.pageIndex.e()
                composer.startReplaceGroup(1160099613)
                // The step-select callback is rebuilt when couponState is a different instance or
                // the remembered slot holds m_2.a; otherwise the remembered instance is reused.
                val shouldUpdateStepSelectCallback = composer.changedInstance(couponState)
                var stepSelectCallback = composer.rememberedValue()
                if (shouldUpdateStepSelectCallback || stepSelectCallback == androidx.compose.runtime.m_2.a) {
                    stepSelectCallback = ViewModelCallback(couponState, 26)
                    composer.updateRememberedValue(stepSelectCallback)
                }
                composer.endReplaceGroup()
                StepIndicator(couponSteps, activeStep, stepSelectCallback as Function2<Any?, Any?, Unit>, composer, 0)
            }
            composer.endReplaceGroup()
            val contentModifier = androidx.compose.foundation.layout.O0_2.p(
                androidx.compose.foundation.layout.O0_2.e(androidx.compose.ui.m_2.b, 1.0f)
            )
            composer.startReplaceGroup(1160124212)
            val shouldUpdateFilterCallback = composer.changedInstance(couponViewModel)
            var filterChangeCallback = composer.rememberedValue()
            // Follows the same rule as the step callback but is keyed on couponViewModel, so the
            // filter handler survives recompositions.
            if (shouldUpdateFilterCallback || filterChangeCallback == androidx.compose.runtime.m_2.a) {
                filterChangeCallback = BooleanSettingHandler(couponViewModel, 5)
                composer.updateRememberedValue(filterChangeCallback)
            }
            composer.endReplaceGroup()
            // PermissionGate gets the content modifier, the filter callback, hallListState and a
            // composable body built around ActivityListContent with couponResult, hallListState,
            // couponState, userState and context.
            DialogVisibility.PermissionGate(
                contentModifier,
                filterChangeCallback as Function1<Any?, Unit>,
                hallListState,
                androidx.compose.runtime.internal.g.e(
                    1981234708,
                    ActivityListContent(couponResult, hallListState, couponState, userState, context),
                    composer,
                ),
                composer,
                3078,
            )
            // Closes the column node opened by startReusableNode; the StepIndicator and
            // PermissionGate emitted since then become its children.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }

}
