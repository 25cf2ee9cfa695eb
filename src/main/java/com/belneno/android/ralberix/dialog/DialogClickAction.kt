/*
 * Turns a dialog click into one of two effects, chosen by kind: dismissing a PlanDetailDialog or
 * calling a stored callback.
 */
package com.belneno.android.ralberix.dialog

/**
 * Click wrapper of the dialogs; [kind] picks what a click does: 0 closes the plan-detail dialog
 * (its close icon under the settlement card), 7 and 8 run the update dialog's cancel and confirm
 * callbacks.
 */
class DialogClickAction(private val target: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Every kind except 0 treats target as a no-argument function, so target must match kind.
        when (kind) {
            0 -> (target as PlanDetailDialog).dismiss()
            else -> (target as () -> Unit).invoke()
        }
    }
}
