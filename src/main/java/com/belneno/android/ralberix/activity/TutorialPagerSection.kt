/*
 * Composes a tutorial block for a list of strings. A column holds a titled card, then a box
 * containing a pager with TutorialPageContent for the list. When the list has more than one entry,
 * the box also holds a row with indicator content tied to the same pager state. The page count
 * comes from a TutorialPageCountProvider remembered per list instance. The function is a restart
 * group: with unchanged input and skipping allowed it emits nothing new, and on exit it hands a
 * TutorialPagerRestart built from changed and the list to the returned scope.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.foundation.layout.c
import androidx.compose.runtime.d
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.S
import androidx.compose.runtime.C
import androidx.compose.ui.graphics.d
import androidx.compose.ui.b

import androidx.compose.runtime.Composer
import app.ui.cards.ComposableLayouts
import components.ComposeTextKit
import outline.ComposeOutlines

/**
 * 教程区域：标题栏与分页展示，页数大于 1 时在底部再显示一行内容
 */
object TutorialPagerSection {

    @JvmStatic
    fun showTutorialPager(
        tutorialList: List<String>,
        composer: Composer,
        changed: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1928651529)
        // changedInstance adds 4 when the list instance changed and 2 otherwise. Worked case:
        // changed = 0 with the same list gives 0 or 2 = 2, and 2 and 3 = 2, so the group is
        // skipped if skipping. With a new list, 4 and 3 = 0, so composition runs.
        if (((changed or (if (restartComposer.changedInstance(tutorialList)) 4 else 2)) and 3) == 2 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            restartComposer.startDefaults()
            // When bit 1 of changed is set and defaults are still valid, the defaults section is
            // skipped. It holds nothing between startDefaults and endDefaults either way.
            if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
                restartComposer.skipToGroupEnd()
            }
            restartComposer.endDefaults()
            restartComposer.startReplaceGroup(-1144297873)
            val listChanged = restartComposer.changedInstance(tutorialList)
            // The provider is rebuilt and stored back only when the list instance changes or the
            // slot holds the value compared against below. An unchanged list keeps the same
            // provider across recompositions.
            var pageCountProvider: Any? = restartComposer.rememberedValue()
            if (listChanged || pageCountProvider === androidx.compose.runtime.m_2.a) {
                pageCountProvider = TutorialPageCountProvider(tutorialList, 0)
                restartComposer.updateRememberedValue(pageCountProvider)
            }
            val pageCount = pageCountProvider as Function0<Int>
            restartComposer.S(false)

            // The pager state is built from 0 and the remembered page-count provider, and the same
            // state object is shared with the pager and the indicator row below.
            val tutorialPagerState = androidx.compose.foundation.pager.Y_2.b(0, pageCount, restartComposer, 6, 2)
            val modifier = androidx.compose.ui.m_2.b
            val columnModifier = androidx.compose.foundation.layout.O0_2.c(modifier, 1.0f)
            val columnMeasurePolicy = androidx.compose.foundation.layout.y_2.a(
                androidx.compose.foundation.layout.k_2.c,
                androidx.compose.ui.c_2.m, restartComposer, 0
            )
            val columnKeyHash = restartComposer.P
            val columnLocalMap = restartComposer.P()
            val columnMaterialized = androidx.compose.ui.p_2.c(restartComposer, columnModifier)
            val nodeConstructor = androidx.compose.ui.node.r_2.b
            // Same node sequence as for the box below: start a reusable node, create it when
            // inserting or reuse it otherwise, then apply the policy, local map, key hash and
            // modifier.
            restartComposer.startReusableNode()
            if (restartComposer.O) {
                restartComposer.createNode(nodeConstructor)
            } else {
                restartComposer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.r_2.f
            androidx.compose.runtime.c_2.s(restartComposer, columnMeasurePolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.r_2.e
            androidx.compose.runtime.c_2.s(restartComposer, columnLocalMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.r_2.g
            // The key hash is only rewritten when inserting or when the remembered value no longer
            // matches, so unchanged recompositions skip the update.
            if (restartComposer.O || restartComposer.rememberedValue() != columnKeyHash) {
                ComposeOutlines.setCompositeKeyHashOnImpl(columnKeyHash, restartComposer, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.r_2.d
            androidx.compose.runtime.c_2.s(restartComposer, columnMaterialized, setModifier)

            // The card with the "教程" title is emitted inside the column before the box, so it sits
            // above the pager.
            ComposeTextKit.showTitledCard(
                "教程", null, 0, false, null, null, androidx.compose.ui.graphics.s_2.d, 0L, null, restartComposer,
                12582918, 894
            )

            val boxModifier = androidx.compose.foundation.layout.O0_2.e(modifier, 1.0f)
            val boxMeasurePolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.a, false)
            val boxKeyHash = restartComposer.P
            val boxLocalMap = restartComposer.P()
            val boxMaterialized = androidx.compose.ui.p_2.c(restartComposer, boxModifier)
            // The box node is started while the column node is still open, so the box becomes a
            // child of the column after the card.
            restartComposer.startReusableNode()
            if (restartComposer.O) {
                restartComposer.createNode(nodeConstructor)
            } else {
                restartComposer.useNode()
            }
            androidx.compose.runtime.c_2.s(restartComposer, boxMeasurePolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.s(restartComposer, boxLocalMap, setLocalMap)
            if (restartComposer.O || restartComposer.rememberedValue() != boxKeyHash) {
                ComposeOutlines.setCompositeKeyHashOnImpl(boxKeyHash, restartComposer, boxKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(restartComposer, boxMaterialized, setModifier)
            // boxScope is kept so the indicator row below can be positioned within the box, over
            // the pager area.
            val boxScope = androidx.compose.foundation.layout.u_2.a

            // The pager receives the shared state and a composable lambda keyed 750632180 that
            // wraps TutorialPageContent with the full list; the lambda renders each page.
            androidx.compose.foundation.pager.w_2.a(
                tutorialPagerState, null, null, null, 0, 0.0f, null, null, false, false, null, null,
                null, null,
                androidx.compose.runtime.internal.g.e(750632180, TutorialPageContent(tutorialList, 0), restartComposer),
                restartComposer, 0, 24576, 16382
            )

            // The replace group is always entered and closed, but it only holds the row when there
            // are at least two entries; for 0 or 1 entries it stays empty.
            restartComposer.startReplaceGroup(-2078986801)
            if (tutorialList.size > 1) {
                val centerArrangement = androidx.compose.foundation.layout.k_2.e
                // The row's modifier is built from the base modifier through several layout calls
                // and then aligned within the box through boxScope; its content uses
                // centerArrangement.
                ComposableLayouts.row(
                    boxScope.c(
                        androidx.compose.foundation.layout.O0_2.g(
                            androidx.compose.foundation.layout.O0_2.e(
                                androidx.compose.foundation.layout.b_2.u(modifier, 0.0f, 0.0f, 0.0f, 8f, 7),
                                1.0f
                            ),
                            12f
                        ),
                        androidx.compose.ui.c_2.h
                    ),
                    centerArrangement,
                    null,
                    androidx.compose.runtime.internal.g.e(
                        -635120523,
                        TutorialIndicatorContent(tutorialList, tutorialPagerState, 0),
                        restartComposer
                    ),
                    restartComposer, 3120, 4
                )
            }
            restartComposer.S(false)
            restartComposer.S(true)
            restartComposer.S(true)
        }
        // When endRestartGroup returns a scope, it is given a TutorialPagerRestart holding the
        // original changed value and list, so the function can be rerun with the same arguments.
        val recomposeScope = restartComposer.endRestartGroup()
        if (recomposeScope != null) {
            recomposeScope.d = TutorialPagerRestart(changed, 0, tutorialList)
        }
    }
}
