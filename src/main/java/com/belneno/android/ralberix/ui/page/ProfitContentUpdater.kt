/*
 * Builds a scrollable activity detail screen with the Compose runtime, then a title bar and an
 * optional tutorial dialog on top. ProfitContentUpdater is invoked with a Composer and change
 * flags. It opens an outer node and, inside it, a column that receives scrollState. The column
 * holds an image and a header node with the shop info card; nested in the header node is a card
 * node with the sign-up card, order timing and steps. The scroll value drives a progress number
 * that tints the title bar gradient. Handlers are kept in composer slots, so they are rebuilt only
 * when their inputs change, and state objects from the constructor are handed on to the step
 * handlers.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.runtime.b
import androidx.compose.foundation.a
import androidx.compose.runtime.a
import androidx.compose.runtime.k
import androidx.compose.runtime.e
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.graphics.a
import androidx.compose.ui.graphics.g
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.c
import androidx.compose.ui.b

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density

import brush.GradientBrushes
import compose.ComposeNodeHelper
import format.MoneyFormatter
import shapes.CornerShapes
import app.util.ClickableHelper
import app.ui.cards.CardLayoutsCompiledCalls as CardLayouts
import app.ui.cards.ComposableLayouts

import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.activity.ActionLambda
import com.belneno.android.ralberix.activity.ActivityActionFunction
import com.belneno.android.ralberix.activity.ComposeLambdaAdapter
import com.belneno.android.ralberix.activity.NavigationAction2
import com.belneno.android.ralberix.activity.ShopDetailViews
import com.belneno.android.ralberix.entity.BaoMingDetail
import com.belneno.android.ralberix.entity.ShopActivity
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.entity.SignResult
import com.belneno.android.ralberix.entity.Step
import com.belneno.android.ralberix.entity.SubmitScanContent
import com.belneno.android.ralberix.ui.dialog.InvokeCallbackAction
import com.belneno.android.ralberix.ui.dialog.TutorialDialog
import com.belneno.android.ralberix.viewmodel.OrderStatusViewModel
import com.belneno.android.ralberix.viewmodel.SignUpViewModel

import kotlin.jvm.internal.Ref

/**
 * Holds every input of one page render, and the fields are read on each invoke. progressRef must
 * already point at a MutableState because the step list casts it. actionState, resultState and
 * toggleState are passed to step handlers rather than read here.
 */
class ProfitContentUpdater(
    val signResult: SignResult?,
    val context: Context,
    val viewModel: OrderStatusViewModel,
    val baoMingDetail: BaoMingDetail,
    val shopInfo: ShopInfo?,
    val onSubmit: () -> Unit,
    val onDismiss: () -> Unit,
    val signViewModel: SignUpViewModel,
    val pageSource: String?,
    val progressRef: Ref.ObjectRef<*>,
    val permissionLauncher: ManagedActivityResultLauncher<*, *>,
    val permissions: Array<String>,
    val settingsLauncher: ManagedActivityResultLauncher<*, *>,
    val scanLauncher: ManagedActivityResultLauncher<*, *>,
    val actionState: MutableState<Any?>,
    val resultState: MutableState<Any?>,
    val toggleState: MutableState<Any?>
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the previous
        // output is kept and nothing below runs, so no node or remembered slot is touched.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val companion = androidx.compose.ui.m_2.b
        val boxModifier = androidx.compose.foundation.layout.O0_2.c(companion, 1.0f)
        val boxPolicy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.a, false)
        val boxKeyHash = composer.D()
        val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        val boxMaterialized = androidx.compose.ui.p_2.c(composer, boxModifier)
        val constructor = androidx.compose.ui.node.r_2.b
        if (composer.applier == null) {
            androidx.compose.runtime.c_2.k()
        }
        // On first composition the node is created and on later passes the existing one is reused,
        // so the same start and use order must repeat on every pass for the slots to line up.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.r_2.f
        androidx.compose.runtime.c_2.s(composer, boxPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.r_2.e
        androidx.compose.runtime.c_2.s(composer, boxLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.r_2.g
        // The key hash is written only when inserting or when the remembered hash differs, which
        // avoids a redundant update on unchanged recompositions.
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            ComposeNodeHelper.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.r_2.d
        androidx.compose.runtime.c_2.s(composer, boxMaterialized, setModifier)

        // The header gradient fades in over the first 300 px of scrolling
        val scrollState = androidx.compose.foundation.s_2.o(composer)
        val scrollValue: Float = scrollState.a.e().toFloat()
        composer.startReplaceGroup(-477814234)
        val scrollChanged = composer.changed(scrollValue)
        var progressValue = composer.rememberedValue()
        val emptyValue = androidx.compose.runtime.m_2.a
        // progress is recomputed only when scrollValue changes or the slot still holds emptyValue.
        // For example, 150 gives 0.5, 300 gives 1.0, and 900 is clamped by Math.min to 1.0.
        if (scrollChanged || progressValue === emptyValue) {
            progressValue = Math.min(scrollValue / 300.0f, 1.0f)
            composer.updateRememberedValue(progressValue)
        }
        // The stored value goes back through Number, so progress is the Float saved by the clamp
        // above.
        val progress = (progressValue as Number).toFloat()
        composer.endReplaceGroup()
        println("-----progress is $progress")
        // endColor and startColor each sit in their own replace group keyed on progress. Both
        // combine the same base color with a different fixed constant weighted by progress, so the
        // gradient changes only while progress moves.
        composer.startReplaceGroup(-477808950)
        val endChanged = composer.changed(progress)
        var endColorValue = composer.rememberedValue()
        if (endChanged || endColorValue === emptyValue) {
            val lerped = androidx.compose.ui.graphics.w_2.t(
                androidx.compose.ui.graphics.s_2.g,
                androidx.compose.ui.graphics.w_2.d(4294907928L), progress
            )
            endColorValue = androidx.compose.ui.graphics.s_2(lerped)
            composer.updateRememberedValue(endColorValue)
        }
        val endColor = (endColorValue as androidx.compose.ui.graphics.s_2).a
        composer.endReplaceGroup()
        composer.startReplaceGroup(-477805078)
        val startChanged = composer.changed(progress)
        var startColorValue = composer.rememberedValue()
        if (startChanged || startColorValue === emptyValue) {
            val lerped = androidx.compose.ui.graphics.w_2.t(
                androidx.compose.ui.graphics.s_2.g,
                androidx.compose.ui.graphics.w_2.d(4294918976L), progress
            )
            startColorValue = androidx.compose.ui.graphics.s_2(lerped)
            composer.updateRememberedValue(startColorValue)
        }
        val startColor = (startColorValue as androidx.compose.ui.graphics.s_2).a
        composer.endReplaceGroup()
        // headerBrush lists startColor before endColor and is used only by pageTitleBar, after the
        // scrolling column closes.
        val headerBrush = GradientBrushes.fromColors(
            listOf(
                androidx.compose.ui.graphics.s_2(startColor),
                androidx.compose.ui.graphics.s_2(endColor)
            )
        )
        val localContext = composer.L(LocalContext) as Context
        // The ref object is new on each pass, but it always points at one remembered
        // MutableIntState, created once with argument 0, so the selection survives recomposition.
        val selectedStepRef = Ref.ObjectRef<Any?>()
        composer.startReplaceGroup(-477796996)
        var selectedStepValue = composer.rememberedValue()
        if (selectedStepValue === emptyValue) {
            selectedStepValue = androidx.compose.runtime.p0_2(0)
            composer.updateRememberedValue(selectedStepValue)
        }
        val selectedStepState = selectedStepValue as MutableIntState
        composer.endReplaceGroup()
        selectedStepRef.element = selectedStepState
        // ConfigLoadEffect receives the same selectedStepRef that stepList and StepActionLambda
        // get below, so all three share one selection state.
        androidx.compose.runtime.N_2.d(composer, Unit, ConfigLoadEffect(viewModel, baoMingDetail, selectedStepRef, null))

        // scrollState is both passed to this column modifier and read for progress above, which
        // ties the title bar tint to this column.
        val columnModifier = androidx.compose.foundation.s_2.p(
            androidx.compose.foundation.layout.O0_2.c(companion, 1.0f), scrollState, true
        )
        val verticalArrangement: androidx.compose.foundation.layout.g = androidx.compose.foundation.layout.k_2.c
        val horizontalAlignment = androidx.compose.ui.c_2.m
        val columnPolicy = androidx.compose.foundation.layout.y_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        val columnKeyHash = composer.D()
        val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        val columnMaterialized = androidx.compose.ui.p_2.c(composer, columnModifier)
        if (composer.applier == null) {
            androidx.compose.runtime.c_2.k()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.c_2.s(composer, columnPolicy, setMeasurePolicy)
        androidx.compose.runtime.c_2.s(composer, columnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            ComposeNodeHelper.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        androidx.compose.runtime.c_2.s(composer, columnMaterialized, setModifier)
        // The image is the column's first child, placed before the header node.
        ComposableLayouts.image(
            2131689496, androidx.compose.foundation.layout.O0_2.e(companion, 1.0f),
            androidx.compose.ui.layout.l_2.c, composer, 432, 0
        )

        val density = composer.L(androidx.compose.ui.platform.z1.h) as Density
        val headerModifier = androidx.compose.foundation.layout.b_2.u(
            androidx.compose.foundation.layout.O0_2.e(companion, 1.0f),
            0.0f, 0f, 0.0f, 0.0f, 13
        )
        // layerBlock is rebuilt only when the Density read just above changes, and is then applied
        // to the header modifier.
        composer.startReplaceGroup(-1732838681)
        val densityChanged = composer.changed(density)
        var layerBlockValue = composer.rememberedValue()
        if (densityChanged || layerBlockValue === emptyValue) {
            layerBlockValue = DensityLayerBlock(density, 1)
            composer.updateRememberedValue(layerBlockValue)
        }
        @Suppress("UNCHECKED_CAST")
        val layerBlock = layerBlockValue as Function1<Any?, Unit>
        composer.endReplaceGroup()
        val headerLayerModifier = androidx.compose.ui.graphics.w_2.q(headerModifier, layerBlock)
        val headerPolicy = androidx.compose.foundation.layout.y_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        val headerKeyHash = composer.D()
        val headerLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        val headerMaterialized = androidx.compose.ui.p_2.c(composer, headerLayerModifier)
        if (composer.applier == null) {
            androidx.compose.runtime.c_2.k()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.c_2.s(composer, headerPolicy, setMeasurePolicy)
        androidx.compose.runtime.c_2.s(composer, headerLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
            ComposeNodeHelper.updateKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
        }
        androidx.compose.runtime.c_2.s(composer, headerMaterialized, setModifier)

        val shop = this.shopInfo
        // Only the first entry of shopActivityList is used, and a null shop or an empty list
        // leaves configResult null. Missing text fields fall back to empty strings.
        val configResult: ShopActivity? = shop?.shopActivityList?.firstOrNull()
        val shopName = shop?.shopName ?: ""
        val shopAddress = shop?.address ?: ""
        val shopScore = shop?.shopScore ?: ""
        val deliveryDistance = shop?.deliveryDistance ?: ""
        // rebateRate picks the format. True gives "最高返￥" plus the formatted estimate; otherwise
        // the text is "满￥X返￥Y". A null configResult takes the second form with both amounts
        // missing, giving "满￥0返￥0".
        val highlightText = if (configResult != null && configResult.rebateRate) {
            val estimateRebateMoney = configResult.estimateRebateMoney
            "最高返￥" + (if (estimateRebateMoney != null) MoneyFormatter.format(estimateRebateMoney) else 0)
        } else {
            val requireMoney = configResult?.requireMoney
            val estimateRebateMoney = configResult?.estimateRebateMoney
            "满￥" + (if (requireMoney != null) MoneyFormatter.format(requireMoney) else 0) +
                "返￥" + (if (estimateRebateMoney != null) MoneyFormatter.format(estimateRebateMoney) else 0)
        }
        val auditType = shop?.auditType ?: ""
        val avatar = shop?.avatar
        val shopImageUrl = (if (avatar != null) ClickableHelper.imageUrl(avatar) else null).toString()
        composer.startReplaceGroup(823682595)
        // The dismiss action wraps onDismiss and is rebuilt only when the onDismiss instance
        // changes, so shopInfoCard gets a stable callback.
        val dismiss = onDismiss
        val dismissChanged = composer.changed(dismiss)
        var dismissValue = composer.rememberedValue()
        if (dismissChanged || dismissValue === emptyValue) {
            dismissValue = InvokeCallbackAction(dismiss, 13)
            composer.updateRememberedValue(dismissValue)
        }
        @Suppress("UNCHECKED_CAST")
        val dismissAction = dismissValue as () -> Unit
        composer.endReplaceGroup()
        // onSubmit is passed straight through, while dismiss goes through the remembered wrapper.
        ShopDetailViews.shopInfoCard(
            shopName,
            shopAddress,
            shopScore,
            deliveryDistance,
            highlightText,
            auditType,
            shopImageUrl,
            false,
            "官方领券 - 平台下单 - 到餐评鉴 - 提交订单",
            onSubmit,
            dismissAction,
            composer, 805306368, 0, 257
        )
        // cornerSize is also the 10-unit gap after the shop card and the radius given to both
        // CornerShapes.rounded calls.
        val cornerSize = 10f
        ComposableLayouts.verticalSpace(cornerSize, null, composer, 6)

        val horizontalInset = 13f
        val cardOuterModifier = androidx.compose.foundation.layout.b_2.s(companion, horizontalInset, 0.0f, 2)
        // surfaceColor feeds both card modifiers and is passed again to pageTitleBar.
        val surfaceColor = androidx.compose.ui.graphics.s_2.d
        val cardModifier = androidx.compose.foundation.layout.b_2.t(
            androidx.compose.foundation.s_2.f(
                androidx.compose.foundation.y_2.a(cardOuterModifier, 1f, surfaceColor, CornerShapes.rounded(cornerSize)),
                androidx.compose.ui.graphics.s_2.c(0.5f, surfaceColor),
                CornerShapes.rounded(cornerSize)
            ),
            horizontalInset, 14f, horizontalInset, 19f
        )
        val cardPolicy = androidx.compose.foundation.layout.y_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        val cardKeyHash = composer.D()
        val cardLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        val cardMaterialized = androidx.compose.ui.p_2.c(composer, cardModifier)
        if (composer.applier == null) {
            androidx.compose.runtime.c_2.k()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.c_2.s(composer, cardPolicy, setMeasurePolicy)
        androidx.compose.runtime.c_2.s(composer, cardLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
            ComposeNodeHelper.updateKeyHash(cardKeyHash, composer, cardKeyHash, setKeyHash)
        }
        androidx.compose.runtime.c_2.s(composer, cardMaterialized, setModifier)
        // The card content comes from ComposeLambdaAdapter over signModel, so it renders from the
        // same model as the timing block and steps below.
        val signModel = signViewModel
        ComposableLayouts.card(
            null, null, null,
            androidx.compose.runtime.internal.g.e(2097327532, ComposeLambdaAdapter(signModel, 14), composer),
            composer, 3072, 7
        )
        // Inside the card node the order is sign-up card, a 15 gap, order timing, an 18 gap, then
        // the steps.
        ComposableLayouts.verticalSpace(15f, null, composer, 6)
        // The countdown values are cast to String, so each countdown state must hold a String or
        // this pass throws. The time tip falls back to "30分钟内" when the detail or its tip is null.
        placeOrderInfo(
            signModel.countdownHours.value as String,
            signModel.countdownMinutes.value as String,
            signModel.countdownSeconds.value as String,
            signModel.getBaoMingDetail()?.placeOrderTimeTips ?: "30分钟内",
            signModel.estimatedRebate.b(),
            composer, 0
        )

        ComposableLayouts.verticalSpace(18f, null, composer, 6)
        // Only the first step decides the layout. If it has submitScanContent, the whole list goes
        // to scanSteps. An empty list goes to the stepList branch, and a null list renders no
        // steps.
        val submitScanContent: SubmitScanContent? =
            signModel.getBaoMingDetail()?.stepList?.firstOrNull()?.submitScanContent
        if (submitScanContent != null) {
            // Each branch uses its own replace group key, so switching between them replaces the
            // content instead of reusing mismatched slots.
            composer.startReplaceGroup(-1667964958)
            val scanSteps: List<Step>? = signModel.getBaoMingDetail()?.stepList
            if (scanSteps != null) {
                scanSteps(
                    scanSteps,
                    composer,
                    6
                )
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1667494440)
            val steps: List<Step>? = signModel.getBaoMingDetail()?.stepList
            if (steps != null) {
                // Both casts are preconditions: selectedStepRef holds the state set above, and
                // progressRef.element must already be a MutableState, otherwise a
                // ClassCastException is thrown.
                val selectedStep = selectedStepRef.element as MutableState<*>
                val source = pageSource.toString()
                val progressState = progressRef.element as MutableState<*>
                composer.startReplaceGroup(1939965062)
                // stepAction is rebuilt when any of the seven keys changes. The non-short-circuit
                // or makes every changed call run, so each key's slot is checked and updated on
                // every pass.
                val stepActionChanged = composer.changedInstance(permissionLauncher) or
                    composer.changedInstance(permissions) or
                    composer.changedInstance(settingsLauncher) or
                    composer.changed(signModel) or
                    composer.changedInstance(localContext) or
                    composer.changedInstance(shop) or
                    composer.changedInstance(scanLauncher)
                var stepActionValue = composer.rememberedValue()
                if (stepActionChanged || stepActionValue === emptyValue) {
                    stepActionValue = EvaluateStepHandler(
                        1, permissionLauncher, permissions, settingsLauncher, signModel,
                        actionState, resultState, localContext, shop, scanLauncher
                    )
                    composer.updateRememberedValue(stepActionValue)
                }
                @Suppress("UNCHECKED_CAST")
                val stepAction = stepActionValue as Function1<Any?, Unit>
                // toggleAction is created only when the slot holds emptyValue and has no keys, so
                // it stays bound to the toggleState seen on first composition.
                var toggleValue = cn.jiguang.ab.r_2.f(composer, 1940043676)
                if (toggleValue === emptyValue) {
                    toggleValue = ActionLambda(toggleState, 13)
                    composer.updateRememberedValue(toggleValue)
                }
                @Suppress("UNCHECKED_CAST")
                val toggleAction = toggleValue as Function1<Any?, Unit>
                composer.endReplaceGroup()
                // StepActionLambda is built fresh on every pass rather than remembered. It
                // receives the same selectedStepRef, shop, scanLauncher and dismiss as the
                // handlers above.
                stepList(
                    selectedStep,
                    source,
                    progressState,
                    steps,
                    stepAction,
                    toggleAction,
                    StepActionLambda(2, localContext, signModel, scanLauncher, viewModel, shop, dismiss, selectedStepRef),
                    composer, 196608
                )
            }
            composer.endReplaceGroup()
        }
        // These three calls close the card, header and column nodes in reverse order of opening,
        // and the outer node stays open for the title bar.
        composer.endNode()
        composer.endNode()
        composer.endNode()
        // pageTitleBar is emitted after the column, as a later sibling inside the outer node, so
        // it is not part of the column that takes scrollState.
        CardLayouts.pageTitleBar(
            "活动详情",
            null,
            0,
            true,
            headerBrush,
            null,
            0L,
            surfaceColor,
            null,
            composer,
            100666374,
            742
        )
        // Closes the outer node, and the dialog below is emitted after it.
        composer.endNode()
        // The dialog needs both the global popupEnabled flag, cast to Boolean, and a signResult
        // with showPopup; a null signResult shows nothing.
        if (APP.popupEnabled.value as Boolean) {
            val result = this.signResult
            if (result != null && result.showPopup) {
                composer.startReplaceGroup(1546894465)
                // The three dialog callbacks take no keys, so each is created once per slot and
                // reused for the life of the composition.
                var dialogDismissValue = composer.rememberedValue()
                if (dialogDismissValue === emptyValue) {
                    dialogDismissValue = ActivityActionFunction(6)
                    composer.updateRememberedValue(dialogDismissValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onDialogDismiss = dialogDismissValue as () -> Unit
                var dialogCancelValue = cn.jiguang.ab.r_2.f(composer, 1546896061)
                if (dialogCancelValue === emptyValue) {
                    dialogCancelValue = ActivityActionFunction(7)
                    composer.updateRememberedValue(dialogCancelValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onDialogCancel = dialogCancelValue as () -> Unit
                var dialogCloseValue = cn.jiguang.ab.r_2.f(composer, 1546898365)
                if (dialogCloseValue === emptyValue) {
                    dialogCloseValue = ActivityActionFunction(8)
                    composer.updateRememberedValue(dialogCloseValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onDialogClose = dialogCloseValue as () -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(1546900699)
                // The open action uses the constructor's context rather than localContext, and it
                // is rebuilt whenever that context instance changes.
                val hostContext = context
                val contextChanged = composer.changedInstance(hostContext)
                var dialogOpenValue = composer.rememberedValue()
                if (contextChanged || dialogOpenValue === emptyValue) {
                    dialogOpenValue = NavigationAction2(
                        hostContext,
                        22
                    )
                    composer.updateRememberedValue(dialogOpenValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onDialogOpen = dialogOpenValue as () -> Unit
                composer.endReplaceGroup()

                TutorialDialog.Content(
                    onDialogDismiss,
                    onDialogCancel,
                    onDialogClose,
                    onDialogOpen, composer, 438
                )
            }
        }
    }

}
