/*
 * Holds the captured values of the newcomer-benefit ConstraintLayout. When invoked with a
 * composer, it builds BenefitListContent from those values and runs it. The registration date box,
 * the launcher and the two MutableState flags are shared with the caller, so changes the list
 * makes are visible to it.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlin.jvm.internal.Ref

/**
 * The content of the newcomer-benefit screen's inline ConstraintLayout, as NewerBenefitContent
 * builds it (the scope, its $changed, the helpers callback, then the captured values): the first
 * commit's [BenefitListContent], the countdown of the benefit period over the task list, each
 * task's button running its BenefitClickHandler.
 */
internal class NewerBenefitLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val changedFlags: Int,
    private val onHelpersChanged: Function0<Unit>,
    private val registrationDateStr: Ref.ObjectRef<String>,
    private val activity: NewerBenefitActivity,
    private val context: Context,
    private val launcher: Any?,
    private val isClaimed: MutableState<Boolean>,
    private val showShareCard: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // This is the standard Compose skip check. Low bits equal to 2 mean the caller reports
        // nothing changed; if the composer is also skipping, the previous output is kept and the
        // group ends without recomposing.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        @Suppress("UNCHECKED_CAST")
        runComposable(composer) {
            // The launcher arrives untyped and must be a ManagedActivityResultLauncher for Intent
            // results, or the cast fails. The content object is built and invoked immediately.
            BenefitListContent(
                scope, onHelpersChanged, registrationDateStr, activity, context,
                launcher as ManagedActivityResultLauncher<Intent, ActivityResult>, isClaimed, showShareCard,
            )()
        }
    }
}
