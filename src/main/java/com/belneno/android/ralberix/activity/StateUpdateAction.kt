/*
 * Serves several click and result handlers from one class: four untyped captured slots plus a kind
 * select what invoke does. The no-argument and one-argument forms run the same branch, and the
 * argument is ignored. The casts in each branch depend on callers placing values in the slots that
 * branch reads, which the secondary constructors fix for two common shapes.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.dialog.PlanDetailDialog
import com.belneno.android.ralberix.entity.CustomFangAn
import com.belneno.android.ralberix.viewmodel.StoresState
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.belneno.android.ralberix.ui.page.isPlatformRewardTitle

/**
 * Merged click/result action: kind picks what the captured states get. Written from its callers:
 * 8 (store info image: shows the section bound to the visible state), 18 (withdrawal real-name
 * row: the ID reminder or the name input, as the withdraw page decides), 21 (pay info received: marks the pay button as
 * paying), [KIND_PUBLISH_PLAN] (plan dialog confirm: publishes the plan when a store is chosen).
 */
class StateUpdateAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : Function0<Unit>, Function1<Any?, Unit> {

    /**
     * Places the state in the first slot, the slot kind 21 writes to.
     */
    constructor(state: MutableState<Boolean>, kind: Int) : this(state, null, null, null, kind)

    /**
     * Fills the slots in the order the publish branch reads them: dialog, plan, stores state, with
     * the step in the fourth slot.
     */
    constructor(dialog: PlanDetailDialog, plan: CustomFangAn, storesState: MutableState<StoresState>, step: MutableIntState) :
        this(dialog, plan, storesState, step, KIND_PUBLISH_PLAN)

    override fun invoke() {
        // Delegates so both function forms share one code path.
        invoke(null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // A kind other than 8, 18, 21 or -1 does nothing.
        when (kind) {
            // Kind 8 takes its state from the second slot, unlike kind 21, which uses the first.
            8 -> (second as MutableState<Boolean>).value = true
            18 -> {
                // The withdrawal real-name prompt: a platform reward needs an ID number first
                // (the reminder), otherwise the name input opens.
                val user = first as UserViewModel
                // Example: a platform-reward title with a null or empty ID number raises the third
                // slot's flag. A filled ID number, or any other title, raises the fourth.
                if (isPlatformRewardTitle(second as String?) && user.userInfo?.idCardNumber.isNullOrEmpty()) {
                    (third as MutableState<Boolean>).value = true
                } else {
                    (fourth as MutableState<Boolean>).value = true
                }
            }
            21 -> (first as MutableState<Boolean>).value = true
            KIND_PUBLISH_PLAN -> {
                // The current value is read here, so choices made in the dialog just before
                // confirming count.
                val stores = (third as MutableState<StoresState>).value
                // Nothing chosen: the grey confirm does nothing.
                if (stores.meituanSelected != true && stores.eleSelected != true && stores.jdSelected != true) return
                val dialog = first as PlanDetailDialog
                dialog.dismiss()
                // A totalMoney text that is not a number, such as empty or "12a", is passed as 0f,
                // while "12.5" passes 12.5f.
                dialog.onConfirm((second as CustomFangAn).totalMoney.value.toFloatOrNull() ?: 0f)
            }
        }
    }

    companion object {
        /**
         * Negative, so it cannot collide with the positive kinds 8, 18 and 21 handled in the same
         * when.
         */
        const val KIND_PUBLISH_PLAN = -1
    }
}
