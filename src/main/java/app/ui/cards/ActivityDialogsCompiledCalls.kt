@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.ui.cards

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.entity.ActivityItem
import com.belneno.android.ralberix.ui.dialog.ActivityGroupCard

/**
 * The ActivityDialogs.kt composables that ActionDispatcher calls through the file facade
 * (ActivityDialogsKt, visible to Java only) in compiled form: its Kotlin code imports this object
 * under the facade's name.
 */
internal object ActivityDialogsCompiledCalls {
    /** ActionDispatcher kind 24: the activity group card (ActivityGroupCard) with the caller's composer. */
    fun activityGroupCard(list: ArrayList<*>, composer: Composer, changed: Int) =
        runComposable(composer) { ActivityGroupCard(list as ArrayList<ActivityItem>) }
}
