package app.savedstate

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistry

/** AppCompat's saved-state provider: the activity's AppCompat delegate writes its state into the bundle. */
class DelegateStateProvider(@JvmField val activity: AppCompatActivity) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        val outState = Bundle()
        activity.delegate.onSaveInstanceState(outState)
        return outState
    }
}
