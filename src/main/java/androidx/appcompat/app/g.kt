/*
 * Finishes setting up the AppCompat delegate once the activity's context becomes available.
 */
package androidx.appcompat.app

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import ralberix.compose.BaseComposeActivity

/**
 * The merged AppCompatActivity's (BaseComposeActivity's) context-available listener (the second half of its initDelegate): installs the
 * delegate's view factory and creates the delegate with the state saved under "androidx:appcompat".
 */
class g(private val activity: BaseComposeActivity) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        val delegate = activity.delegate
        // Installed before onCreate so that views inflated afterwards go through the delegate's
        // factory.
        delegate.installViewFactory()
        // consumeRestoredStateForKey hands the saved bundle over once. It gives null on a fresh
        // start, which onCreate accepts.
        delegate.onCreate(activity.savedStateRegistry.consumeRestoredStateForKey("androidx:appcompat"))
    }
}
