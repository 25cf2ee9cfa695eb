/*
 * Builds the benefit list card inside a ConstraintLayout: a white rounded column whose top is
 * pinned to a guideline, holding a countdown, a shop banner and one BenefitItem per entry in the
 * activity's benefit view model. The constructor takes shared state from the caller: the
 * valid-time holder, the learned and showMenu2 flags, and the result launcher. These are handed to
 * every item's BenefitClickHandler, so a click on one item can change state that all items read.
 * invoke must run inside the owning ConstraintLayout's composition, because it rebuilds that
 * layout's references each time and reports guideline changes through onHelpersChanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.belneno.android.ralberix.activity

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import cards.SpacerSize
import app.ui.compose.shopBackground
import com.belneno.android.ralberix.UserSession
import kotlin.jvm.internal.Ref

class BenefitListContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val validTime: Ref.ObjectRef<String>,
    private val activity: NewerBenefitActivity,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val learned: MutableState<Boolean>,
    private val showMenu2: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Read the helpers hash before reset and guideline creation, so the check at the end can
        // tell whether this composition changed the guidelines.
        val id2 = scope.helpersHashCode
        // Clears references and helpers left from the previous composition, so createRef and the
        // guideline below start from a fresh state on every recomposition.
        scope.reset()
        val column = scope.createRef()
        // The guideline sits at 44% of the parent height from the top. On an 800dp tall parent,
        // the column starts 352dp down.
        val guideline2 = scope.createGuidelineFromTop(0.44f)

        Column(
            modifier = with(scope) {
                Modifier.constrainAs(column) {
                    top.linkTo(guideline2)
                }
            }
                .padding(horizontal = 13.dp, vertical = 10.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(10.dp))
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // If no user info is set, the safe call yields null and toString turns it into the
            // text "null", which is what CountdownTimer then receives as its start time.
            val currentUserState = UserSession.userInfoState.value
            val createTime = currentUserState?.createdTime.toString()
            CountdownTimer(
                startTime = createTime,
                validTimeHours = validTime.element,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally)
            )
            SpacerSize(14f)
            shopBackground()
            SpacerSize(10f)
            // Each entry gets its own click handler, built from that entry and the shared state.
            // The index and the entry's id are passed alongside the entry itself.
            activity.benefitViewModel.stateList.forEachIndexed { index, it ->
                BenefitItem(
                    activity.benefitViewModel.weChatMoneyEnabled.value,
                    learned.value,
                    it,
                    index,
                    it.id,
                    BenefitClickHandler(
                        activity,
                        it,
                        context,
                        launcher,
                        learned,
                        showMenu2
                    ) as () -> Unit
                )
            }
        }
        // Guidelines changed during composition: ask the layout to re-measure
        if (scope.helpersHashCode != id2) {
            onHelpersChanged()
        }
    }
}
