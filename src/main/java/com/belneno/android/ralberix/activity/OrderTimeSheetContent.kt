/*
 * Draws an order-check sheet as the body of a ColumnScope content lambda. It emits three layout
 * nodes. The first holds a scaled resource image and a Column built from ViewModelComposable. The
 * second holds six text lines read from the view model's scan result, plus an optional loading
 * row. The third is clickable and holds one more text. Each node is emitted by hand through the
 * Composer in the same order: startReusableNode, then createNode or useNode, then the values
 * paired with the r_2 entries, a guarded setCompositeKeyHash, the children, and finally endNode.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.foundation.layout.c
import androidx.compose.runtime.k
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.text.font.h
import androidx.compose.ui.graphics.d
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.ui.compose.DispatchAction as ViewModelCallback
import com.belneno.android.ralberix.viewmodel.ScanOrderViewModel
import app.ui.cards.ComposableLayouts
import nodes.ComposeNodeHelper
import app.util.ClickableHelper

/**
 * Called as a (ColumnScope, Composer, Int) -> Unit lambda. viewModel supplies every displayed
 * value and the loading flag, while activity and onClick are only passed on to the click callback.
 */
class OrderTimeSheetContent(
    val viewModel: ScanOrderViewModel,
    val activity: OrderWebViewActivity,
    val onClick: () -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the masked change flags equal 16 and the composer reports skipping, the previous
        // output is kept and none of the nodes below are touched; any other combination recomposes
        // the whole sheet.
        if (changed and 0x11 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val bd = androidx.compose.ui.m_2.b
            val md = androidx.compose.foundation.layout.O0_2.e(bd, 1f)
            val centerStart = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.a, false)
            // cd, pl and md1 are read before the node is opened, and the later nodes repeat the
            // same trio as image34/selected/button and refer/lifecycle/showAct.
            val cd = composer.D()
            val pl = composer.currentCompositionLocalMap
            val md1 = androidx.compose.ui.p_2.c(composer, md)
            // constructor, setPolicy, setLocals, setMd and setModifier are fetched once here and
            // reused by all three nodes.
            val constructor = androidx.compose.ui.node.r_2.b
            if (composer.applier == null) androidx.compose.runtime.c_2.k()
            composer.startReusableNode()
            // A new node is created only while the composer is inserting; on recomposition the
            // existing node at this position is reused instead.
            if (composer.inserting) composer.createNode(constructor) else composer.useNode()
            val setPolicy = androidx.compose.ui.node.r_2.f
            // centerStart is paired with setPolicy, pl with setLocals and md1 with setModifier;
            // the second and third nodes follow the same pairing with their own values.
            androidx.compose.runtime.c_2.s(
                composer,
                centerStart,
                setPolicy
            )
            val setLocals = androidx.compose.ui.node.r_2.e
            androidx.compose.runtime.c_2.s(
                composer,
                pl,
                setLocals
            )
            val setMd = androidx.compose.ui.node.r_2.g
            // setCompositeKeyHash runs only for a new node or when the remembered value no longer
            // equals cd, so unchanged recompositions skip it.
            if (composer.inserting || composer.rememberedValue() != cd) {
                ComposeNodeHelper.setCompositeKeyHash(cd, composer, cd, setMd)
            }
            val setModifier = androidx.compose.ui.node.r_2.d
            androidx.compose.runtime.c_2.s(
                composer,
                md1,
                setModifier
            )
            ComposableLayouts.ScaledResourceImage(
                2131689492,
                androidx.compose.foundation.layout.O0_2.e(bd, 1f),
                androidx.compose.ui.layout.l_2.c,
                composer, 432, 0
            )
            // column (32f) feeds the Column's chain, the loading row's chain and the click node's
            // chain, so changing it moves all three; image (38f) and image2 (30f) only feed image3
            // for the second node.
            val column = 32f
            val image = 38f
            ComposableLayouts.Column(
                androidx.compose.foundation.layout.b_2.u(
                    androidx.compose.foundation.layout.O0_2.e(bd, 1f), column, 0f, column, 0f, 10
                ), null, null,
                androidx.compose.runtime.internal.g.e(251993599, ViewModelComposable(viewModel, 7), composer),
                composer, 3078, 6
            )
            // Closes the first node. Every startReusableNode here is matched by exactly one
            // endNode, and moving one would nest the following content inside the wrong node.
            composer.endNode()
            val image2 = 30f
            val image3 = androidx.compose.foundation.layout.b_2.u(
                androidx.compose.foundation.layout.O0_2.e(bd, 1f),
                image,
                0f,
                image2,
                0f,
                10
            )
            val timerset = androidx.compose.ui.c_2.m
            val row = androidx.compose.foundation.layout.y_2.a(
                androidx.compose.foundation.layout.k_2.c,
                timerset,
                composer,
                0
            )
            val image34 = composer.D()
            val selected = composer.currentCompositionLocalMap
            val button = androidx.compose.ui.p_2.c(composer, image3)
            if (composer.applier == null) androidx.compose.runtime.c_2.k()
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(constructor) else composer.useNode()
            androidx.compose.runtime.c_2.s(
                composer,
                row,
                setPolicy
            )
            androidx.compose.runtime.c_2.s(
                composer,
                selected,
                setLocals
            )
            if (composer.inserting || composer.rememberedValue() != image34) {
                ComposeNodeHelper.setCompositeKeyHash(image34, composer, image34, setMd)
            }
            androidx.compose.runtime.c_2.s(
                composer,
                button,
                setModifier
            )
            // text is built once and shared by all six scan-result lines.
            val text = android.support.v4.media.session.b_2.C(13)
            // Each line calls getScanResult() again; when it returns null the template shows the
            // literal "null", e.g. "您的抢单时间为：null". Only this first line, the order-grab time,
            // passes k_2(3) instead of null, and its last flag is 130546 rather than 131058.
            androidx.compose.material3.S1_2.b(
                "您的抢单时间为：${
                    viewModel.getScanResult()?.signedTime
                }",
                null,
                androidx.compose.ui.graphics.w_2.d(4278190080L),
                text,
                null,
                null,
                null,
                0L,
                null,
                androidx.compose.ui.text.style.k_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3456,
                0,
                130546
            )
            val s8 = 12f
            // s8 (12f) is the gap between consecutive lines; five spacers separate the six lines.
            ComposableLayouts.SpacerSize(s8, null, composer, 6)
            // The lines alternate between the signed value and the order's value: grab time then
            // order placement time, registered shop then order shop, required paid amount then
            // order paid amount.
            androidx.compose.material3.S1_2.b(
                "填写的订单的下单时间为：${
                    viewModel.getScanResult()?.orderPlaceTime
                }",
                null,
                androidx.compose.ui.graphics.w_2.d(4278190080L),
                text,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3456,
                0,
                131058
            )
            ComposableLayouts.SpacerSize(s8, null, composer, 6)
            androidx.compose.material3.S1_2.b(
                "您的报名店铺为：${
                    viewModel.getScanResult()?.signedShopName
                }",
                null,
                androidx.compose.ui.graphics.w_2.d(4278190080L),
                text,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3456,
                0,
                131058
            )
            ComposableLayouts.SpacerSize(s8, null, composer, 6)
            androidx.compose.material3.S1_2.b(
                "填写订单的店铺为：${
                    viewModel.getScanResult()?.orderShopName
                }",
                null,
                androidx.compose.ui.graphics.w_2.d(4278190080L),
                text,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3456,
                0,
                131058
            )
            ComposableLayouts.SpacerSize(s8, null, composer, 6)
            // Both money lines append 元 after the value, so a null scan result yields "null元".
            androidx.compose.material3.S1_2.b(
                "返利规则的实付要求是：${
                    viewModel.getScanResult()?.signedRequireMoney
                }元",
                null,
                androidx.compose.ui.graphics.w_2.d(4278190080L),
                text,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3456,
                0,
                131058
            )
            ComposableLayouts.SpacerSize(s8, null, composer, 6)
            androidx.compose.material3.S1_2.b(
                "填写订单的实付金额为：${
                    viewModel.getScanResult()?.orderMoney
                }元",
                null,
                androidx.compose.ui.graphics.w_2.d(4278190080L),
                text,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3456,
                0,
                131058
            )
            // The replace group isolates the conditional content, so toggling loading adds or
            // removes only the spacer and image without shifting the slots after it;
            // endReplaceGroup must run whether or not the branch is taken.
            composer.startReplaceGroup(1095621566)
            // While loading is true, a 16f spacer and a ColorFilteredResourceImage with
            // SheetSingletons.hintRowContent are added below the six lines, still inside the
            // second node.
            if (viewModel.loading.value as Boolean) {
                ComposableLayouts.SpacerSize(16f, null, composer, 6)
                ComposableLayouts.ColorFilteredResourceImage(
                    androidx.compose.foundation.layout.b_2.s(
                        androidx.compose.foundation.s_2.f(
                            androidx.compose.foundation.layout.O0_2.g(
                                androidx.compose.foundation.layout.O0_2.e(
                                    bd,
                                    1f
                                ),
                                column
                            ),
                            androidx.compose.ui.graphics.w_2.d(4294572537L),
                            o.d_2.a(4)
                        ),
                        11f,
                        0f,
                        2
                    ),
                    null,
                    null,
                    SheetSingletons.hintRowContent,
                    composer,
                    3072,
                    6
                )
            }
            composer.endReplaceGroup()
            // Closes the second node after the optional loading content, so that content stays a
            // child of the row.
            composer.endNode()
            ComposableLayouts.SpacerSize(24f, null, composer, 6)
            val image102 = 46f
            val colors = arrayOf(
                androidx.compose.ui.graphics.s_2(
                    androidx.compose.ui.graphics.w_2.c(
                        Color.parseColor("")
                    )
                ),
                androidx.compose.ui.graphics.s_2(
                    androidx.compose.ui.graphics.w_2.c(
                        Color.parseColor("")
                    )
                )
            )
            val modifier = androidx.compose.foundation.s_2.e(
                androidx.compose.foundation.layout.O0_2.g(
                    androidx.compose.foundation.layout.O0_2.e(
                        androidx.compose.foundation.layout.b_2.u(
                            bd,
                            column,
                            0f,
                            column,
                            26f,
                            2
                        ),
                        1f
                    ),
                    image102
                ),
                androidx.compose.ui.graphics.A_2(listOf(*colors), null, 0L, 9187343241974906880L),
                o.d_2.a(22),
                4
            )
            // The click callback is remembered. It is rebuilt only when viewModel or activity is a
            // different instance, when onClick changed, or when the slot compares identical to
            // m_2.a; otherwise the stored ViewModelCallback is reused and the clickable keeps the
            // same lambda across recompositions.
            composer.startReplaceGroup(65962095)
            // The checks are joined with or, not ||, so all three run on every pass, keeping the
            // composer's calls in the same order each time.
            val next = composer.changedInstance(viewModel) or composer.changedInstance(activity) or composer.changed(onClick)
            var value = composer.rememberedValue()
            if (next || value === androidx.compose.runtime.m_2.a) {
                value = ViewModelCallback(viewModel, 11, activity, onClick)
                composer.updateRememberedValue(value)
            }
            @Suppress("UNCHECKED_CAST")
            val function = value as () -> Unit
            composer.endReplaceGroup()
            val lambdaSeg = modifier
            // toastIntent is modifier with function attached through ClickableHelper.clickable,
            // and it becomes the third node's modifier via showAct.
            val toastIntent = ClickableHelper.clickable(lambdaSeg, function, composer, 0)
            val add = androidx.compose.ui.c_2.e
            val info = androidx.compose.foundation.layout.p_2.d(add, false)
            val refer = composer.D()
            val lifecycle = composer.currentCompositionLocalMap
            val showAct = androidx.compose.ui.p_2.c(composer, toastIntent)
            if (composer.applier == null) androidx.compose.runtime.c_2.k()
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(constructor) else composer.useNode()
            androidx.compose.runtime.c_2.s(
                composer,
                info,
                setPolicy
            )
            androidx.compose.runtime.c_2.s(
                composer,
                lifecycle,
                setLocals
            )
            if (composer.inserting || composer.rememberedValue() != refer) {
                ComposeNodeHelper.setCompositeKeyHash(refer, composer, refer, setMd)
            }
            androidx.compose.runtime.c_2.s(
                composer,
                showAct,
                setModifier
            )
            val instance = androidx.compose.foundation.layout.u_2.a
            // Only an exact true permitUpload selects the first branch; a null scan result, or a
            // null or false flag, takes the else branch.
            val luidDetails = if (viewModel.getScanResult()?.permitUpload == true) {
                ""
            } else {
                ""
            }
            androidx.compose.material3.S1_2.b(
                luidDetails, instance.c(
                    androidx.compose.foundation.layout.O0_2.p(androidx.compose.foundation.layout.O0_2.e(bd, 1f)),
                    add
                ),
                androidx.compose.ui.graphics.s_2.d, android.support.v4.media.session.b_2.C(16), null,
                androidx.compose.ui.text.font.l_2.h, null, 0L, null, androidx.compose.ui.text.style.k_2(3),
                0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130512
            )
            // Closes the third node after its label, so the text stays inside the clickable node.
            composer.endNode()
        }
    }
}
