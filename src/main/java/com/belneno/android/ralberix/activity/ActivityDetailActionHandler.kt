/*
 * Turns a one-argument callback into a form submission on the activity's view model. invoke takes
 * an optional no-argument callback, submits the first three strings, and wires success and failure
 * handlers that both receive that callback. The branch value only picks which int flag those
 * handlers get.
 */
package com.belneno.android.ralberix.activity

internal class ActivityDetailActionHandler(
    val activity: HuoDongDetailActivity,
    val firstArg: String?,
    val secondArg: String?,
    val thirdArg: String?,
    val fourthArg: String?,
    val branch: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Branch 0 gives both handlers flag 1 and every other branch gives flag 0; in both, the
        // success handler takes fourthArg before thirdArg.
        when (branch) {
            0 -> {
                // A no-argument callback runs once the sign-up ends; the detail page
                // (ActivityDetailPage's onBaoMingClick) hands its shop instead, and gets none.
                val onResult = p1 as? Function0<Unit> ?: {}
                // A null argument becomes the text "null" through toString, and the submission's
                // result is dropped by let {}, so invoke returns Unit.
                return activity.activityViewModel.submitForm(
                    firstArg.toString(),
                    secondArg.toString(),
                    thirdArg.toString(),
                    onSuccess = HuoDongSubmitAction(activity, firstArg, secondArg, fourthArg, thirdArg, onResult, 1),
                    onFail = SubmitErrorCallback(onResult, 1)
                ).let {}
            }

            else -> {
                // Any argument that is not a Function0 becomes a no-op, as in branch 0.
                val onResult = p1 as? Function0<Unit> ?: {}
                return activity.activityViewModel.submitForm(
                    firstArg.toString(),
                    secondArg.toString(),
                    thirdArg.toString(),
                    onSuccess = HuoDongSubmitAction(activity, firstArg, secondArg, fourthArg, thirdArg, onResult, 0),
                    onFail = SubmitErrorCallback(onResult, 0)
                ).let {}
            }
        }
    }
}
