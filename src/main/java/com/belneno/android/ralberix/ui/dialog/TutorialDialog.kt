/*
 * Composes a multi-page tutorial overlay from four callbacks and switches the visible page on a
 * remembered integer state. A root node carries the clickable backdrop. Inside it, pages 1 and 2
 * hand the state to RalbeRixDialogContent, page 3 hands onPrimary to ComposableSlots, and any
 * other value shows TutorialStartContent with onDismiss, onClick, onSkip and the state. Each click
 * action is a ClickActions(16) remembered once in its own slot. After the body, the restart scope,
 * when one is returned, receives a DispatchLambda2 holding the same arguments.
 */
package com.belneno.android.ralberix.ui.dialog
import androidx.compose.foundation.layout.c
import androidx.compose.runtime.a
import androidx.compose.runtime.e
import androidx.compose.runtime.d
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.S
import androidx.compose.runtime.L
import androidx.compose.runtime.C
import androidx.compose.ui.b

import actions.ClickActions
import android.content.Context
import androidx.compose.foundation.layout.O0_2
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.k0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import com.belneno.android.ralberix.ComposableSlots
import com.belneno.android.ralberix.activity.DispatchLambda2
import components.Layouts
import outline.ComposeOutlines
import modifiers.ClickModifiers

/**
 * Full-screen tutorial overlay. A remembered page index selects which guide
 * card is shown and where it is aligned inside the dimmed backdrop.
 */
object TutorialDialog {

    /**
     * Content reads the page from state on every composition and builds only that page's subtree.
     * The four callbacks are only passed on and never called here.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(
        onDismiss: () -> Unit,
        onPrimary: () -> Unit,
        onSkip: () -> Unit,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1809582676)
        // The skip test ORs 2048 into changed when onClick is a different instance and 1024
        // otherwise, then needs the result masked by 0x493 to equal 1170 while skipping. Example:
        // changed 146 with the same onClick gives 146 or 1024 = 1170, which masks to 1170, so it
        // skips. With a new onClick it gives 2194, which masks to 146, so it recomposes. Only
        // onClick is instance-checked here; the other callbacks count only through bits already in
        // changed.
        if (((changed or (if (restartComposer.changedInstance(onClick)) 2048 else 1024)) and 0x493) == 1170 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            val empty: k0_2 = androidx.compose.runtime.m_2.a
            val context = restartComposer.L(LocalContext) as Context
            restartComposer.startReplaceGroup(296196526)
            val rememberedState = restartComposer.rememberedValue()
            // On first composition r_2.a(0, restartComposer) supplies the state with 0 as its
            // argument. Afterwards the object in the slot is cast to MutableIntState, so the slot
            // must only ever hold that type.
            val state = (if (rememberedState === empty) cn.jiguang.ab.r_2.a(0, restartComposer) else rememberedState) as MutableIntState
            restartComposer.S(false)
            val companion = androidx.compose.ui.m_2.b

            // Dimmed full-screen backdrop with its own click handler.
            val backdrop: Modifier = androidx.compose.foundation.s_2.f(
                O0_2.c(companion, 1.0f),
                androidx.compose.ui.graphics.w_2.d(0x99000000L),
                androidx.compose.ui.graphics.w_2.a,
            )
            // The backdrop action is remembered without keys, so the same ClickActions(16) object
            // is reused for this slot. Each page below has its own slot under its own group key.
            restartComposer.startReplaceGroup(296201551)
            var backdropClick = restartComposer.rememberedValue()
            if (backdropClick === empty) {
                backdropClick = ClickActions(16)
                restartComposer.updateRememberedValue(backdropClick)
            }
            val backdropAction = backdropClick as Function0<Unit>
            restartComposer.S(false)
            // Backdrop clicks go through backdropAction with flag 54, the same flag the fallback
            // page uses; pages 1 to 3 pass 48.
            val rootModifier: Modifier = ClickModifiers.clickable(backdrop, backdropAction, restartComposer, 54)
            val policy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.e, false)
            // The key hash, the locals and the materialized modifier are read before
            // startReusableNode, then applied to the node in the order policy, locals, key hash,
            // modifier.
            val keyHash = restartComposer.P
            val locals: CompositionLocalMap = restartComposer.P()
            val materialized: Modifier = androidx.compose.ui.p_2.c(restartComposer, rootModifier)
            val constructor = androidx.compose.ui.node.r_2.b
            restartComposer.startReusableNode()
            // restartComposer.O chooses createNode over useNode here, and it also forces the
            // key-hash update below.
            if (restartComposer.O) {
                restartComposer.createNode(constructor)
            } else {
                restartComposer.useNode()
            }
            androidx.compose.runtime.c_2.s(restartComposer, policy, androidx.compose.ui.node.r_2.f)
            androidx.compose.runtime.c_2.s(restartComposer, locals, androidx.compose.ui.node.r_2.e)
            val setKeyHash = androidx.compose.ui.node.r_2.g
            if (restartComposer.O || restartComposer.rememberedValue() != keyHash) {
                ComposeOutlines.updateKeyHash(keyHash, restartComposer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(restartComposer, materialized, androidx.compose.ui.node.r_2.d)
            val boxScope = androidx.compose.foundation.layout.u_2.a

            // The page value selects one of four replace groups, each with its own key, so
            // changing pages swaps the subtree instead of reusing another page's slots.
            when (state.e()) {
                1 -> {
                    restartComposer.startReplaceGroup(1193004125)
                    // Page 1 pairs RalbeRixDialogContent with kind 1 and page 2 pairs it with kind
                    // 0. Both receive the same state object.
                    val boxModifier = boxScope.c(
                        O0_2.e(companion, 1.0f),
                        androidx.compose.ui.g(1.0f, -0.1f),
                    )
                    restartComposer.startReplaceGroup(1146866030)
                    var pageClick = restartComposer.rememberedValue()
                    if (pageClick === empty) {
                        pageClick = ClickActions(16)
                        restartComposer.updateRememberedValue(pageClick)
                    }
                    val pageAction = pageClick as Function0<Unit>
                    restartComposer.S(false)
                    Layouts.Container(
                        ClickModifiers.clickable(boxModifier, pageAction, restartComposer, 48),
                        null,
                        null,
                        androidx.compose.runtime.internal.g.e(-971745466, RalbeRixDialogContent(1, state), restartComposer),
                        restartComposer,
                        3072,
                        6,
                    )
                    restartComposer.S(false)
                }
                2 -> {
                    restartComposer.startReplaceGroup(1190012098)
                    val boxModifier = boxScope.c(
                        O0_2.e(companion, 1.0f),
                        androidx.compose.ui.g(1.0f, 0.45f),
                    )
                    restartComposer.startReplaceGroup(1146769550)
                    var pageClick = restartComposer.rememberedValue()
                    if (pageClick === empty) {
                        pageClick = ClickActions(16)
                        restartComposer.updateRememberedValue(pageClick)
                    }
                    val pageAction = pageClick as Function0<Unit>
                    restartComposer.S(false)
                    Layouts.Container(
                        ClickModifiers.clickable(boxModifier, pageAction, restartComposer, 48),
                        null,
                        null,
                        androidx.compose.runtime.internal.g.e(2038159301, RalbeRixDialogContent(0, state), restartComposer),
                        restartComposer,
                        3072,
                        6,
                    )
                    restartComposer.S(false)
                }
                3 -> {
                    restartComposer.startReplaceGroup(1187645868)
                    // Page 3 wraps its aligned modifier in b_2.l. It is the only page given
                    // onPrimary, through ComposableSlots(onPrimary, 4), and the only one not
                    // handed the state.
                    val boxModifier = androidx.compose.foundation.layout.b_2.l(
                        boxScope.c(
                            O0_2.e(companion, 1.0f),
                            androidx.compose.ui.g(1.0f, 0.97f),
                        )
                    )
                    restartComposer.startReplaceGroup(1146695438)
                    var pageClick = restartComposer.rememberedValue()
                    if (pageClick === empty) {
                        pageClick = ClickActions(16)
                        restartComposer.updateRememberedValue(pageClick)
                    }
                    val pageAction = pageClick as Function0<Unit>
                    restartComposer.S(false)
                    Layouts.Container(
                        ClickModifiers.clickable(boxModifier, pageAction, restartComposer, 48),
                        null,
                        null,
                        androidx.compose.runtime.internal.g.e(-2091199346, ComposableSlots(onPrimary, 4), restartComposer),
                        restartComposer,
                        3072,
                        6,
                    )
                    restartComposer.S(false)
                }
                else -> {
                    restartComposer.startReplaceGroup(1196095941)
                    // The fallback page has no boxScope.c step; its clickable modifier is passed
                    // through b_2.s with 30f, 0.0f and 2 before reaching Container.
                    val boxModifier = O0_2.e(companion, 1.0f)
                    restartComposer.startReplaceGroup(1146961934)
                    var pageClick = restartComposer.rememberedValue()
                    if (pageClick === empty) {
                        pageClick = ClickActions(16)
                        restartComposer.updateRememberedValue(pageClick)
                    }
                    val pageAction = pageClick as Function0<Unit>
                    restartComposer.S(false)
                    Layouts.Container(
                        androidx.compose.foundation.layout.b_2.s(
                            ClickModifiers.clickable(boxModifier, pageAction, restartComposer, 54),
                            30f,
                            0.0f,
                            2,
                        ),
                        null,
                        null,
                        androidx.compose.runtime.internal.g.e(
                            1638480037,
                            TutorialStartContent(onDismiss, onClick, onSkip, state),
                            restartComposer,
                        ),
                        restartComposer,
                        3072,
                        6,
                    )
                    restartComposer.S(false)
                }
            }
            restartComposer.S(true)
        }
        // endRestartGroup runs whether or not the body was skipped. When it returns a scope, d is
        // set to a DispatchLambda2 carrying all four callbacks and the original changed, not the
        // value adjusted for onClick.
        val restartScope: C0_2? = restartComposer.endRestartGroup()
        if (restartScope != null) {
            restartScope.d = DispatchLambda2(onDismiss, onPrimary, onSkip, onClick, changed, 6)
        }
    }
}
