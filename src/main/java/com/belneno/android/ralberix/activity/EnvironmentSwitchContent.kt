/*
 * Draws the environment-switch screen as a composable body. The outer column holds a title box
 * with the '环境切换' text and a back button, then a content column that shows which environment is
 * active and a ContentRow whose content comes from ComposeLambda. It first loads two view models
 * from the current ViewModelStoreOwner. It then hands them, the Context, the activity and a
 * remembered text state to ComposeLambda. Layout nodes are emitted by hand, so each
 * startReusableNode must be matched by an endNode in nesting order.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.foundation.layout.c
import androidx.compose.runtime.a
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.b

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.belneno.android.ralberix.viewmodel.LocationViewModel as EnvironmentViewModel
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel as SettingsViewModel
import helpers.ComposeHelpers
import prefs.PrefsHolder
import app.util.AppLog
import vm.ViewModelLoader
import vmextras.EmptyExtras
import vmstore.LocalStoreOwner
import widgets.LayoutWidgets

/**
 * Used as a Function2 of Composer and an Int of changed bits, so callers invoke it like a
 * composable lambda. activity is the only captured input and also keys the back action.
 */
internal class EnvironmentSwitchContent(private val activity: EnvironmentActivity) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {

        // Runs the body unless the low two bits of intValue equal 2 and the composer is skipping.
        // In that case the whole group is skipped and the previously emitted nodes stay.
        if (intValue and 3 != 2 || !composer.skipping) {
            composer.startReplaceableGroup(1729797275)
            // Throws IllegalStateException when no store owner is in scope. The creation extras
            // come from the owner's defaults when it has a default factory, otherwise from
            // EmptyExtras.INSTANCE.
            val localViewModelStoreOwner: ViewModelStoreOwner = LocalStoreOwner.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val current = localViewModelStoreOwner
            val creationExtras = if (current is HasDefaultViewModelProviderFactory) {
                current.defaultViewModelCreationExtras
            } else {
                EmptyExtras.INSTANCE
            }

            // EnvironmentViewModel is an import alias of LocationViewModel, and SettingsViewModel
            // below is an alias of PhoneLoginViewModel, so searches for the real classes must use
            // those names.
            val viewModel =
                ViewModelLoader.load(
                    EnvironmentViewModel::class,
                    current,
                    creationExtras,
                    composer
                )
            composer.endReplaceableGroup()
            val environmentViewModel = viewModel as EnvironmentViewModel
            // The same lookup is repeated for the second view model, inside its own replaceable
            // group so each load keeps its own slot.
            composer.startReplaceableGroup(1729797275)
            val localViewModelStoreOwner2: ViewModelStoreOwner = LocalStoreOwner.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val current2 = localViewModelStoreOwner2
            val creationExtras2 = if (current2 is HasDefaultViewModelProviderFactory) {
                current2.defaultViewModelCreationExtras
            } else {
                EmptyExtras.INSTANCE
            }

            val viewModel2 =
                ViewModelLoader.load(
                    SettingsViewModel::class,
                    current2,
                    creationExtras2,
                    composer
                )
            composer.endReplaceableGroup()
            val settingsViewModel = viewModel2 as SettingsViewModel
            val context = composer.L(LocalContext) as Context
            val modifier = androidx.compose.ui.m_2.b
            val verticalArrangement = androidx.compose.foundation.layout.k_2.c
            val horizontalAlignment = androidx.compose.ui.c_2.m
            //外层纵向布局节点
            val columnPolicy = androidx.compose.foundation.layout.y_2.a(
                verticalArrangement,
                horizontalAlignment,
                composer,
                0
            )
            val keyHash = composer.D()
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized: Modifier = androidx.compose.ui.p_2.c(composer, modifier)
            val nodeFactory = androidx.compose.ui.node.r_2.b
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
            }
            // Outer column node: created on first composition and reused afterwards. Its measure
            // policy, local map, key hash and modifier are then set in that order, and it stays
            // open until the last endNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.r_2.f
            androidx.compose.runtime.c_2.s(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.r_2.e
            androidx.compose.runtime.c_2.s(composer, localMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.r_2.g
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids a redundant update on each recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.r_2.d
            androidx.compose.runtime.c_2.s(composer, materialized, setModifier)

            //标题栏
            val titleModifier = androidx.compose.foundation.layout.b_2.u(modifier, 0.0f, 40f, 0.0f, 0.0f, 13)
            // titleHeight sizes the title box and is reused below as the spacer height under the
            // environment label, so changing it moves both.
            val titleHeight = 60f
            val boxModifier = androidx.compose.foundation.layout.O0_2.e(
                androidx.compose.foundation.layout.O0_2.g(titleModifier, titleHeight),
                1.0f
            )
            val boxPolicy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.a, false)
            val boxKeyHash = composer.D()
            val boxLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val boxMaterialized: Modifier = androidx.compose.ui.p_2.c(composer, boxModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, boxPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, boxLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                ComposeHelpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, boxMaterialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.u_2.a
            androidx.compose.material3.S1_2.b(
                "环境切换", boxScope.c(modifier, androidx.compose.ui.c_2.e), 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068
            )
            composer.startReplaceGroup(835070931)
            val changed = composer.changed(activity)
            var onBack = composer.rememberedValue()
            val empty = androidx.compose.runtime.m_2.a
            // The back action is rebuilt only when activity changes or the slot still holds empty.
            // Otherwise the same instance is passed, so the button does not receive a new lambda
            // on each recomposition.
            if (changed || onBack === empty) {
                onBack = ActivityFinisher(
                    activity,
                    0
                )
                composer.updateRememberedValue(onBack)
            }
            composer.endReplaceGroup()
            androidx.compose.material3.j1_2.i(
                onBack as Function0<Unit>,
                boxScope.c(modifier, androidx.compose.ui.c_2.f),
                false, null, null, null, null, null, null,
                EnvironmentSingletons.buttonContent,
                composer,
                805306368,
                508
            )
            // Closes the title box; the content column below is its sibling inside the outer
            // column.
            composer.endNode()
            LayoutWidgets.SpacerSize(20f, null, composer, 6)

            //内容区域
            val contentModifier = androidx.compose.foundation.layout.b_2.s(modifier, 14f, 0.0f, 2)
            val contentPolicy = androidx.compose.foundation.layout.y_2.a(
                verticalArrangement,
                horizontalAlignment,
                composer,
                0
            )
            val contentKeyHash = composer.D()
            val contentLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val contentMaterialized: Modifier = androidx.compose.ui.p_2.c(composer, contentModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, contentPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, contentLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                ComposeHelpers.updateKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, contentMaterialized, setModifier)
            // The label depends only on isRelease. Anything other than true (false or null) picks
            // the test gateway, which equals the compared string, so '当前环境：测试环境' is shown; true
            // shows '当前环境：正式环境'. The two branches use separate replace groups to keep their slots
            // apart.
            val isRelease = PrefsHolder.get("isRelease", true)
            AppLog.w("-------isRelease is $isRelease")
            if ((if (isRelease == true) "https://gateway.service.example/"
                    else "https://testvgateway.service.example/")
                    .equals("https://testvgateway.service.example/")
            ) {
                composer.startReplaceGroup(117743558)
                androidx.compose.material3.S1_2.b(
                    "当前环境：测试环境", null, 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(117813990)
                androidx.compose.material3.S1_2.b(
                    "当前环境：正式环境", null, 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
                )
                composer.endReplaceGroup()
            }
            LayoutWidgets.SpacerSize(titleHeight, null, composer, 6)
            composer.startReplaceGroup(835088666)
            // The text state starts as an empty string and is created once with no key, so it
            // survives recompositions and is shared with ComposeLambda for the lifetime of the
            // composition.
            var rememberedValue = composer.rememberedValue()
            if (rememberedValue === empty) {
                rememberedValue = androidx.compose.runtime.mutableStateOf("")
                composer.updateRememberedValue(rememberedValue)
            }
            val state = rememberedValue as MutableState<String>
            composer.endReplaceGroup()
            LayoutWidgets.ContentRow(
                null,
                null,
                null,
                androidx.compose.runtime.internal.g.e(
                    414185798,
                    ComposeLambda(
                        context,
                        state,
                        activity,
                        environmentViewModel,
                        settingsViewModel
                    ),
                    composer
                ),
                composer,
                3072,
                7
            )
            // These two calls close the content column and then the outer column; removing or
            // reordering either would unbalance the node tree.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
