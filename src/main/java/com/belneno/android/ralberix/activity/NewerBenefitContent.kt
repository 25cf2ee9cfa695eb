/*
 * Builds the benefit screen for NewerBenefitActivity as a composable body. It remembers several
 * boolean states, reads a time string from preferences, and builds a result launcher and click
 * callbacks bound to the activity. It then emits one root layout node holding a background image,
 * a clickable top-right icon, and a scrollable area laid out with
 * androidx.constraintlayout.compose pieces whose children come from NewerBenefitLayoutContent. A
 * sign-in dialog follows the sign view model's showDialog flag. After the root node, a share card
 * dialog is emitted while the share-card state is true, filled from the redeem view model's invite
 * state.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.runtime.a
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.b

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import com.belneno.android.ralberix.AppState as UserStore
import com.belneno.android.ralberix.entity.ShareCard
import com.belneno.android.ralberix.entity.ShareUrl
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.ui.page.ShareCardDialog
import com.belneno.android.ralberix.viewmodel.InviteUiState
import common.ShowDialog
import common.noRippleClickable
import kotlin.jvm.internal.Ref
import prefs.PrefsHolder
import widget.ResourceImage

internal class NewerBenefitContent(
    val activity: NewerBenefitActivity
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // When the low two bits of changed equal 2 and the composer reports skipping, nothing
        // below runs and the previous output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-448171870)
            var showShareCardValue = composer.rememberedValue()
            val empty = androidx.compose.runtime.m_2.a
            // Each remembered value below follows this pattern: read rememberedValue, and only
            // when it is the same object as empty create the value and store it with
            // updateRememberedValue, so later recompositions reuse that instance.
            if (showShareCardValue === empty) {
                showShareCardValue = androidx.compose.runtime.mutableStateOf(false)
                composer.updateRememberedValue(showShareCardValue)
            }
            // showShareCard starts false and goes both to the layout content and to the share-card
            // dismiss callback; the dialog at the end is emitted only while it is true.
            val showShareCard = showShareCardValue as MutableState<Boolean>
            composer.endReplaceGroup()
            // rewardState is only read inside the share-card block at the end, where its value is
            // cast to InviteUiState.
            val rewardState: State<*> = androidx.compose.runtime.c_2.f(
                activity.redeemViewModel.rewardStateFlow,
                composer,
                0
            )
            composer.startReplaceGroup(-448167633)
            var inviteDialogValue = composer.rememberedValue()
            if (inviteDialogValue === empty) {
                val currentValue = UserStore.userInfoState.value as Userinfo?
                val inviteUserId = currentValue?.inviteUserId
                inviteDialogValue = androidx.compose.runtime.mutableStateOf(!inviteUserId.isNullOrEmpty())
                composer.updateRememberedValue(inviteDialogValue)
            }
            val showInviteCodeDialog = inviteDialogValue as MutableState<Boolean>
            var inputInviteValue = cn.jiguang.ab.r_2.f(composer, -448164181)
            if (inputInviteValue === empty) {
                val value = UserStore.userInfoState.value as Userinfo?
                inputInviteValue = androidx.compose.runtime.mutableStateOf(value?.permitBindingInvite == true)
                composer.updateRememberedValue(inputInviteValue)
            }
            val canInputInviteCode = inputInviteValue as MutableState<Boolean>
            composer.endReplaceGroup()

            // The string is wrapped in a Ref.ObjectRef, so the layout content receives a mutable
            // holder rather than the bare string.
            val registrationDateStr = Ref.ObjectRef<String>()
            val sharedPreferences: SharedPreferences? = PrefsHolder.preferences
            val savedValue: String? = sharedPreferences?.getString("validTime", "0")
            registrationDateStr.element = savedValue ?: "0"

            composer.startReplaceGroup(-448158238)
            var isClaimedValue = composer.rememberedValue()
            if (isClaimedValue === empty) {
                isClaimedValue = androidx.compose.runtime.mutableStateOf(false)
                composer.updateRememberedValue(isClaimedValue)
            }
            // isClaimed starts false, and the same state object is handed to the sign-in dialog's
            // dismiss callback and to the layout content, so both work on one value.
            val isClaimed = isClaimedValue as MutableState<Boolean>
            composer.endReplaceGroup()

            val contract = androidx.fragment.app.U_2(6)
            composer.startReplaceGroup(-448152063)
            val tempSignInCallback = composer.changedInstance(activity)
            var tempSignInCallback2 = composer.rememberedValue()
            // changedInstance(activity) forces a new NewerBenefitCallback when a different
            // activity instance arrives. Otherwise the remembered one is reused, which keeps the
            // callback given to the launcher stable.
            if (tempSignInCallback || tempSignInCallback2 === empty) {
                tempSignInCallback2 = NewerBenefitCallback(activity, 1)
                composer.updateRememberedValue(tempSignInCallback2)
            }
            val launcherCallback = tempSignInCallback2 as Function1<Any?, Unit>
            composer.endReplaceGroup()
            // The launcher is not used in this body; it is passed on to the layout content.
            val launcher = l2.h_2.E(contract, launcherCallback, composer, 0)

            // 每日签到弹窗状态
            val isSign = activity.signViewModel.showDialog.value
            composer.startReplaceGroup(-448142472)
            val dailySignInDialogCallback = composer.changedInstance(activity)
            var it = composer.rememberedValue()
            if (dailySignInDialogCallback || it === empty) {
                it = coil3.d_2(25, activity, isClaimed)
                composer.updateRememberedValue(it)
            }
            // The dismiss callback captures isClaimed and is rebuilt only when the activity
            // instance changes.
            val onDialogDismiss = it as Function0<Unit>
            composer.endReplaceGroup()
            ShowDialog(
                isSign,
                true,
                0,
                onDialogDismiss,
                composer,
                48,
                4
            )

            val context = composer.L(LocalContext) as Context
            val scrollState = androidx.compose.foundation.s_2.o(composer)
            val modifierCompanion = androidx.compose.ui.m_2.b

            // 根布局 Box 节点
            val modifier: Modifier = androidx.compose.foundation.layout.b_2.j(
                androidx.compose.foundation.layout.O0_2.c(modifierCompanion, 1.0F)
            )
            val policy: MeasurePolicy =
                androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.a, false)
            val compoundKeyHash = composer.D()
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.p_2.c(composer, modifier)
            val nodeFactory = androidx.compose.ui.node.r_2.b
            // Emitting a node needs an applier; without one, composition stops with a
            // NullPointerException.
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            // When inserting, a fresh node is created from nodeFactory; otherwise the existing
            // node is reused. In both cases the measure policy, composition-local map and
            // materialized modifier are then set on it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, policy, androidx.compose.ui.node.r_2.f)
            androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
            val setKeyHash = androidx.compose.ui.node.r_2.g
            // The compound key hash is written only for a new node or when the stored hash differs
            // from the current one.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                C.a_2.v(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, materializedModifier, androidx.compose.ui.node.r_2.d)

            // This is the first child of the root node: a fixed drawable resource drawn at full
            // width.
            ResourceImage(
                2131689486,
                androidx.compose.foundation.layout.O0_2.c(modifierCompanion, 1.0F),
                androidx.compose.ui.layout.l_2.f,
                composer,
                432,
                0
            )
            val iconModifier = androidx.compose.foundation.layout.b_2.u(
                androidx.compose.ui.p_2.d(modifierCompanion, 3.0F),
                14.0F,
                50.0F,
                0.0F,
                0.0F,
                12
            )
            // The top-right icon's click callback is remembered per activity instance, like the
            // other callbacks, and noRippleClickable attaches it to the icon's padded modifier.
            composer.startReplaceGroup(-231646881)
            val iconChanged = composer.changedInstance(activity)
            var iconClickValue = composer.rememberedValue()
            if (iconChanged || iconClickValue === empty) {
                iconClickValue = BenefitAction(activity, 1)
                composer.updateRememberedValue(iconClickValue)
            }
            val onTopRightIconClick = iconClickValue as Function0<Unit>
            composer.endReplaceGroup()
            ResourceImage(
                2131689482,
                noRippleClickable(iconModifier, onTopRightIconClick, composer, 6),
                null,
                composer,
                0,
                4
            )

            // ConstraintLayout 内容区
            val contentModifier = androidx.compose.foundation.s_2.p(
                androidx.compose.ui.p_2.d(
                    androidx.compose.foundation.layout.O0_2.c(modifierCompanion, 1.0F),
                    2.0F
                ),
                scrollState,
                true
            )
            // Three objects are each remembered once in their own group: a measurer, a layout
            // scope, and a boolean remeasure state that starts false. C.d_2.E combines them into a
            // pair whose first part is the measure policy and whose second is a callback handed to
            // the content.
            composer.startReplaceableGroup(-270267587)
            composer.startReplaceableGroup(-3687241)
            var measurerValue = composer.rememberedValue()
            if (measurerValue === empty) {
                measurerValue = androidx.constraintlayout.compose.O_2()
                composer.updateRememberedValue(measurerValue)
            }
            composer.endReplaceableGroup()
            val measurer = measurerValue as androidx.constraintlayout.compose.O_2
            composer.startReplaceableGroup(-3687241)
            var scopeValue = composer.rememberedValue()
            if (scopeValue === empty) {
                scopeValue = androidx.constraintlayout.compose.B_2()
                composer.updateRememberedValue(scopeValue)
            }
            composer.endReplaceableGroup()
            val layoutScope = scopeValue as androidx.constraintlayout.compose.B_2
            composer.startReplaceableGroup(-3687241)
            var remeasureValue = composer.rememberedValue()
            if (remeasureValue === empty) {
                remeasureValue = androidx.compose.runtime.mutableStateOf(false)
                composer.updateRememberedValue(remeasureValue)
            }
            composer.endReplaceableGroup()
            val policyPair = C.d_2.E(layoutScope, remeasureValue as MutableState<*>, measurer, composer)
            val layoutPolicy = policyPair.component1() as MeasurePolicy
            val onHelpersChanged = policyPair.component2() as Function0<Unit>
            // The layout gets the scrollable content modifier with measurer semantics added, a
            // content lambda built from NewerBenefitLayoutContent with all the state gathered
            // above, and the measure policy from the pair.
            androidx.compose.ui.layout.u_2.a(
                androidx.compose.ui.semantics.m_2.a(contentModifier, false, MeasurerSemanticsLambda(measurer)),
                androidx.compose.runtime.internal.g.b(
                    composer,
                    NewerBenefitLayoutContent(
                        layoutScope,
                        0,
                        onHelpersChanged,
                        registrationDateStr,
                        activity,
                        context,
                        launcher,
                        isClaimed,
                        showShareCard
                    )
                ),
                layoutPolicy,
                composer,
                48,
                0
            )
            // These two calls close the group opened before the measurer and then the root node
            // started above; anything emitted after this sits outside the root node.
            composer.endReplaceableGroup()
            composer.endNode()

            // Every share field is taken from the current InviteUiState. A missing shareUrl leaves
            // the link and the card null and makes the QR link an empty string.
            if (showShareCard.value) {
                val shareUrl: ShareUrl? = (rewardState.value as InviteUiState).shareUrl
                val orNull = shareUrl?.shareLink
                composer.startReplaceGroup(-447894411)
                var dismissValue = composer.rememberedValue()
                if (dismissValue === empty) {
                    // This is remembered without keys, because showShareCard is itself a
                    // remembered state object whose identity stays the same across recompositions.
                    dismissValue = ShareCardCallback(showShareCard, 18)
                    composer.updateRememberedValue(dismissValue)
                }
                val tempDismissShareCard = dismissValue as Function0<Unit>
                composer.endReplaceGroup()
                val orEmpty = (rewardState.value as InviteUiState).shareUrl?.shareQrLink ?: ""
                val shareCard: ShareCard? = (rewardState.value as InviteUiState).shareUrl?.shareCard
                ShareCardDialog(
                    48,
                    composer,
                    shareCard,
                    orNull,
                    orEmpty,
                    tempDismissShareCard
                )
            }
        }
    }
}
