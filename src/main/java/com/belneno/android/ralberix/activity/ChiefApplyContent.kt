/*
 * Draws the chief-application screen as one composable body. Four remembered Boolean flags decide
 * which of four dialogs appear above a single layout node that stacks a background image, a
 * scrolling content column, a back icon and an optional status banner. The flags live in the
 * composer's slot table, so the same MutableState objects survive recompositions and are handed to
 * the dialog callbacks and to ApplyBenefitsContent, which can read and write them. Text and
 * counters arrive through Ref holders captured at construction, and the activity supplies the view
 * model and the click targets. The remember and group calls must keep the same order on every
 * pass, because slots are matched by position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.belneno.android.ralberix.activity
import composekit.ResultDialog
import composekit.ConfirmDialog
import androidx.compose.foundation.layout.c
import androidx.compose.runtime.k

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.entity.ShareCard
import com.belneno.android.ralberix.ui.dialog.InviteStatsDialog
import com.belneno.android.ralberix.ui.page.PosterShareAction
import com.belneno.android.ralberix.ui.page.showLinkDialog
import extensions.ModifierExt
import composekit.ComposeButtonKit
import kotlin.jvm.internal.Ref
import widgets.ComposeWidgets

/**
 * Acts as a (Composer, Int) function, so the runtime calls invoke with a composer and a changed
 * mask. The Ref fields are read through element on each call, so a value stored in them before a
 * recomposition is what that pass shows.
 */
@Suppress("UNCHECKED_CAST")
class ChiefApplyContent(
    val titleRef: Ref.ObjectRef<String?>,
    val subtitleRef: Ref.ObjectRef<String?>,
    val shareCard: ShareCard,
    val chiefApplyActivity: ChiefApplyActivity,
    val counterRef: Ref.IntRef,
    val indexRef: Ref.IntRef,
    val messageRef: Ref.ObjectRef<Any?>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole body only when the low two bits of changed equal 2 and the composer
        // reports skipping. For example, changed = 6 gives 6 and 3 = 2, so the body can be
        // skipped, while changed = 7 gives 3 and the body always runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This is the first of four identical remember blocks. On first composition
            // rememberedValue returns Composer.Empty, so a fresh false state is stored. Later
            // passes get the same object back, which keeps the flag across recompositions.
            composer.startReplaceGroup(2057369475)
            var inviteValue = composer.rememberedValue()
            if (inviteValue === Composer.Empty) {
                inviteValue = mutableStateOf(false)
                composer.updateRememberedValue(inviteValue)
            }
            // The unchecked cast holds because this slot only ever receives the MutableState
            // created just above.
            val inviteDialog = inviteValue as MutableState<Boolean>
            composer.endReplaceGroup()
            composer.startReplaceGroup(2057371875)
            var statsValue = composer.rememberedValue()
            if (statsValue === Composer.Empty) {
                statsValue = mutableStateOf(false)
                composer.updateRememberedValue(statsValue)
            }
            val statsDialog = statsValue as MutableState<Boolean>
            composer.endReplaceGroup()
            composer.startReplaceGroup(2057374275)
            var confirmValue = composer.rememberedValue()
            if (confirmValue === Composer.Empty) {
                confirmValue = mutableStateOf(false)
                composer.updateRememberedValue(confirmValue)
            }
            val confirmDialog = confirmValue as MutableState<Boolean>
            composer.endReplaceGroup()
            composer.startReplaceGroup(2057376611)
            var successValue = composer.rememberedValue()
            if (successValue === Composer.Empty) {
                successValue = mutableStateOf(false)
                composer.updateRememberedValue(successValue)
            }
            // successDialog and statsDialog are also handed to ChiefApplyClickAction below, so the
            // confirm action reaches flags other than its own.
            val successDialog = successValue as MutableState<Boolean>
            composer.endReplaceGroup()

            // Each conditional dialog is wrapped in its own replace group, so showing or hiding it
            // does not shift the slot positions of the groups that follow.
            composer.startReplaceGroup(2057378381)
            if (inviteDialog.value) {
                // The title is turned into text with toString, and a null subtitle falls back to
                // an empty string.
                val s = titleRef.element.toString()
                val s1 = subtitleRef.element ?: ""
                composer.startReplaceGroup(2057383637)
                var posterAction = composer.rememberedValue()
                // Remembered with no key, so one PosterShareAction holding the invite flag is
                // created and then reused on every later pass.
                if (posterAction === Composer.Empty) {
                    posterAction = PosterShareAction(inviteDialog, 1)
                    composer.updateRememberedValue(posterAction)
                }
                composer.endReplaceGroup()
                showLinkDialog(
                    (0 shl 6) or 0xc00,
                    composer,
                    shareCard,
                    s,
                    s1,
                    posterAction as Function0<Unit>
                )
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(2057387321)
            if (statsDialog.value) {
                composer.startReplaceGroup(2057390496)
                // Both stats actions wrap the same statsDialog flag and differ only in their int
                // argument. Each is created once and kept.
                var dismissAction = composer.rememberedValue()
                if (dismissAction === Composer.Empty) {
                    dismissAction = FlagSetterAction(statsDialog, 0)
                    composer.updateRememberedValue(dismissAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(2057392576)
                var statsAction = composer.rememberedValue()
                if (statsAction === Composer.Empty) {
                    statsAction = FlagSetterAction(statsDialog, 1)
                    composer.updateRememberedValue(statsAction)
                }
                composer.endReplaceGroup()
                InviteStatsDialog(
                    dismissAction as Function0<Unit>,
                    statsAction as Function0<Unit>,
                    null,
                    composer,
                    54
                )
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(2057394864)
            if (confirmDialog.value) {
                composer.startReplaceGroup(2057397857)
                var dismissAction = composer.rememberedValue()
                if (dismissAction === Composer.Empty) {
                    dismissAction = FlagSetterAction(confirmDialog, 2)
                    composer.updateRememberedValue(dismissAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(2057400150)
                // The confirm action is rebuilt whenever a different activity instance is passed,
                // so it never keeps a reference to an activity that has been replaced. Otherwise
                // the remembered instance is reused.
                val activityChanged = composer.changedInstance(chiefApplyActivity)
                var confirmAction = composer.rememberedValue()
                if (activityChanged || confirmAction === Composer.Empty) {
                    confirmAction = ChiefApplyClickAction(chiefApplyActivity, statsDialog, successDialog, 0)
                    composer.updateRememberedValue(confirmAction)
                }
                composer.endReplaceGroup()
                ComposeButtonKit.ConfirmDialog(
                    dismissAction as Function0<Unit>,
                    confirmAction as Function0<Unit>,
                    composer,
                    6
                )
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(2057407839)
            if (successDialog.value) {
                // The result dialog gets only a dismiss action, built once over successDialog.
                composer.startReplaceGroup(2057410211)
                var dismissAction = composer.rememberedValue()
                if (dismissAction === Composer.Empty) {
                    dismissAction = FlagSetterAction(successDialog, 3)
                    composer.updateRememberedValue(dismissAction)
                }
                composer.endReplaceGroup()
                ComposeButtonKit.ResultDialog(dismissAction as Function0<Unit>, null, composer, 6)
            }
            composer.endReplaceGroup()

            // Root box node holding the background, the scrolling form and the back button
            val modifier = androidx.compose.foundation.layout.O0_2.c(Modifier, 1.0f)
            val measurePolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.a, false)
            // The key hash, the composition locals and the materialized modifier are gathered
            // before the node is started, because all three are written into it right after.
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(modifier)
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
            }
            composer.startReusableNode()
            // On first insertion a new UI node is created. On later passes the existing node at
            // this position is reused.
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is written only when inserting or when it differs from the remembered
            // one. For example, on a recomposition with an unchanged hash the apply call is
            // skipped.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, materializedModifier, ComposeUiNode.SetModifier)
            val boxScope = androidx.compose.foundation.layout.u_2.a
            // The background is emitted first, so the children that follow are stacked above it.
            ComposeWidgets.ResourceImage(
                R.drawable.chief_apply_bg,
                androidx.compose.foundation.layout.O0_2.c(Modifier, 1.0f),
                androidx.compose.ui.layout.l_2.f,
                composer,
                432,
                0
            )
            val scrollState = androidx.compose.foundation.s_2.o(composer)
            val modifier1 = androidx.compose.foundation.s_2.p(
                androidx.compose.foundation.layout.O0_2.e(
                    androidx.compose.foundation.layout.b_2.u(Modifier, 0f, 240f, 0f, 0f, 13),
                    1.0f
                ),
                scrollState,
                true
            )
            // The column content is ApplyBenefitsContent, which receives the activity, the
            // counter, index and message refs, and the success, invite and stats flags.
            ComposeWidgets.ContentColumn(
                modifier1,
                null,
                null,
                androidx.compose.runtime.internal.g.e(
                    328459325,
                    ApplyBenefitsContent(
                        chiefApplyActivity,
                        counterRef,
                        indexRef,
                        successDialog,
                        inviteDialog,
                        messageRef,
                        statsDialog
                    ),
                    composer
                ),
                composer,
                3072,
                6
            )
            val backModifier = androidx.compose.foundation.layout.b_2.u(Modifier, 11f, 56f, 0f, 0f, 12)
            composer.startReplaceGroup(-717867808)
            // Like the confirm action, the back handler is rebuilt only when the activity instance
            // changes, then made clickable on the back icon.
            val activityChanged = composer.changedInstance(chiefApplyActivity)
            var clickHandler = composer.rememberedValue()
            if (activityChanged || clickHandler === Composer.Empty) {
                clickHandler = ActivityFinisher(chiefApplyActivity, 0)
                composer.updateRememberedValue(clickHandler)
            }
            composer.endReplaceGroup()
            ComposeWidgets.ResourceIcon(
                R.drawable.back,
                0,
                0,
                composer,
                ModifierExt.clickable(backModifier, clickHandler as Function0<Unit>, composer, 0)
            )
            composer.startReplaceGroup(-717865098)
            // Leader info is read from the view model on every pass. The banner is shown only when
            // that info is non-null and its status is 2.
            val leaderInfo = chiefApplyActivity.viewModel.getLeaderInfo()
            if (leaderInfo != null && leaderInfo.status == 2) {
                chiefApplyActivity.StatusBanner(
                    boxScope.c(Modifier, androidx.compose.ui.c_2.c),
                    composer,
                    0
                )
            }
            composer.endReplaceGroup()
            // Closes the node opened by startReusableNode, so every child emitted above is
            // attached to it. These two calls must stay paired.
            composer.endNode()
        }
    }
}
