/*
 * Runs one of two composable bodies. Mode 0 shows the home screen with a cached back callback. Any
 * other mode renders one plan entry from a publish activity's list, together with its submit and
 * select handlers. The seven captured values change meaning between the modes: view models and
 * navigation objects for mode 0, and the activity plus several state holders for the list item.
 * Each instance must therefore be built with the mode it is used with.
 */
package com.belneno.android.ralberix
import com.belneno.android.ralberix.activity.FangAnItem

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.g0
import com.belneno.android.ralberix.activity.FormSubmitAction
import com.belneno.android.ralberix.activity.PublishHuoDongActivity
import com.belneno.android.ralberix.activity.SelectedIndexUpdate
import com.belneno.android.ralberix.entity.AcitivtyFangAn
import com.belneno.android.ralberix.ui.page.HomeComposables
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.SettingViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel

/**
 * Shared body of several composable lambdas; [mode] selects which one runs.
 */
class WithDrawOrderCardContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val mode: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        if (mode == 0) {
            val composer = p3 as Composer
            composer.startReplaceGroup(2004854520)
            @Suppress("UNCHECKED_CAST")
            val onNavigate = sixth as Function1<Any?, Unit>
            // Both the navigation function and the controller are part of the key, so a change in
            // either rebuilds the back callback.
            val changed = composer.changed(onNavigate)
            val navController = seventh as g0
            val invalid = changed or composer.changedInstance(navController)
            var onBack = composer.rememberedValue()
            if (invalid || onBack === Composer.Empty) {
                onBack = coil3.d_2(4, onNavigate, navController)
                composer.updateRememberedValue(onBack)
            }
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            HomeComposables.HomeScreen(
                first as HallListViewModel,
                second as SettingViewModel,
                third as UserViewModel,
                fourth as OrderListViewModel2,
                null,
                null,
                fifth as InviteRewardViewModel,
                null,
                onBack as () -> Unit,
                composer,
                2101824
            )
            return
        }
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        var changed = (p4 as Number).toInt()
        // Record whether the item index changed since the last composition
        if (changed and 0x30 == 0) {
            changed = changed or (if (composer.changed(index)) 32 else 16)
        }
        // Example: p4 = 0x80 with an unchanged index becomes 0x90, and 0x90 and 0x91 is 144, so a
        // skipping composer reuses the last output. p4 = 0 with a changed index becomes 32 and the
        // row recomposes.
        if (changed and 0x91 == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val activity = first as PublishHuoDongActivity
            val list = activity.viewModel.fangAnList
            // When the view model's list is null the row still composes, with a null plan. A
            // non-null list is indexed without a bounds check.
            val plan = if (list != null) list[index] as AcitivtyFangAn? else null
            val selectedIndex = fourth as MutableIntState
            // A row counts as selected only while the shared index state equals its own index.
            val selected = selectedIndex.intValue == index
            composer.startReplaceGroup(426244603)
            // The submit action is keyed on the first state holder, the activity, the plan and the
            // context. A change in any of them rebuilds it with the current state holders.
            val stateChanged = composer.changed(second as MutableState<*>) or composer.changedInstance(activity) or
                composer.changedInstance(plan)
            val invalid = composer.changedInstance(third as Context) or stateChanged
            var onSubmit = composer.rememberedValue()
            if (invalid || onSubmit === Composer.Empty) {
                onSubmit = FormSubmitAction(
                    activity,
                    plan,
                    third as Context,
                    second as MutableState<Any?>,
                    fifth as MutableState<Any?>,
                    sixth as MutableState<Any?>,
                    seventh as MutableFloatState
                )
                composer.updateRememberedValue(onSubmit)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(426289792)
            // indexFlags keeps only the index bits, and 32 means the index differed from the last
            // one. For example, changed = 0x90 gives 16, so the select updater is reused.
            val indexFlags = changed and 0x70
            val indexChanged = indexFlags == 32
            var onSelect = composer.rememberedValue()
            if (indexChanged || onSelect === Composer.Empty) {
                onSelect = SelectedIndexUpdate(index, selectedIndex)
                composer.updateRememberedValue(onSelect)
            }
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            activity.FangAnItem(
                plan,
                index,
                selected,
                onSubmit as () -> Unit,
                onSelect as () -> Unit,
                composer,
                0 or indexFlags
            )
        }
    }
}
