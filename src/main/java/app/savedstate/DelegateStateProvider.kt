/*
 * Saves the activity's AppCompat delegate state into a new bundle each time the saved-state
 * registry asks for it.
 */
package app.savedstate

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import ralberix.compose.BaseComposeActivity

/** AppCompat's saved-state provider: the activity's AppCompat delegate writes its state into the bundle. */
class DelegateStateProvider(@JvmField val activity: BaseComposeActivity) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        val outState = Bundle()
        activity.delegate.onSaveInstanceState(outState)
        return outState
    }
}
