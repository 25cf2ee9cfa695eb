@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belneno.android.ralberix.activity

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belneno.android.ralberix.AppState
import kotlin.jvm.internal.Ref

/**
 * The content of the newcomer-benefit screen's inline ConstraintLayout (NewerBenefitContent): the
 * countdown of the benefit period (from the user's creation time and the valid hours kept in
 * [registrationDateStr]) above the list of newcomer tasks. A task ready to claim (status 2) is
 * claimed through the view model; a task still to do (status 1) is picked and the share card
 * opened. Like the inline ConstraintLayout body, it resets the scope before laying out and calls
 * [onHelpersChanged] when the helpers changed.
 */
internal class NewerBenefitLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val changedFlags: Int,
    private val onHelpersChanged: Function0<Unit>,
    private val registrationDateStr: Ref.ObjectRef<String>,
    private val activity: NewerBenefitActivity,
    private val context: Context,
    private val launcher: Any?,
    private val isClaimed: MutableState<Boolean>,
    private val showShareCard: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            val previousHelpersHashCode = scope.helpersHashCode
            scope.reset()
            with(scope) {
                val (timerRef, listRef) = createRefs()
                Column(Modifier.constrainAs(timerRef) { top.linkTo(parent.top, 180.dp) }.fillMaxWidth()) {
                    CountdownTimer(
                        AppState.userInfoState.value?.createdTime,
                        registrationDateStr.element ?: "0",
                        Modifier.padding(horizontal = 18.dp)
                    )
                }
                Column(Modifier.constrainAs(listRef) { top.linkTo(timerRef.bottom, 12.dp) }.fillMaxWidth()) {
                    val viewModel = activity.benefitViewModel
                    viewModel.stateList.forEachIndexed { index, benefit ->
                        BenefitItem(viewModel.weChatMoneyEnabled.value, isClaimed.value, benefit, index, benefit.targetType) {
                            when (benefit.status) {
                                2 -> viewModel.submitAction(benefit.id.toString()) { viewModel.refreshWeChatMoney() }
                                1 -> {
                                    viewModel.selectedId.intValue = benefit.id
                                    showShareCard.value = true
                                }
                            }
                        }
                    }
                }
            }
            if (scope.helpersHashCode != previousHelpersHashCode) onHelpersChanged()
        }
    }
}
