/*
 * Runs the partner-application column content in a column's scope, inside the caller's composer.
 * The activity and both flags pass straight through, so the content and this card's owner share
 * the same two states.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The "申请合伙人" card's content on the partner screen (ApplyBenefitsContent, for an applicant who
 * is not a partner yet): progress bar, progress marks, apply button and countdown, which is
 * ChiefApplyColumnContent. [applyFormState] is the flag the apply button's success raises,
 * [applyDialogState] the one its "继续邀请" state raises (the invite dialog).
 */
class ApplyPartnerContent(
    @JvmField val activity: ChiefApplyActivity,
    @JvmField val applyFormState: MutableState<Boolean>,
    @JvmField val applyDialogState: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) =
        runComposable(composer) {
            // with(scope) runs ChiefApplyColumnContent with the column scope as its receiver.
            with(scope) { ChiefApplyColumnContent(activity, applyFormState, applyDialogState) }
        }
}
