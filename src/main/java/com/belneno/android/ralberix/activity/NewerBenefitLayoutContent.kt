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
 * The content of the newcomer-benefit screen's inline ConstraintLayout (NewerBenefitContent), in
 * the compiled lambda form that screen passes: it runs BenefitListContent with the same values.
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
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            BenefitListContent(scope, onHelpersChanged, registrationDateStr, activity, context,
                launcher as ManagedActivityResultLauncher<Intent, ActivityResult>, isClaimed, showShareCard)()
        }
    }
}
