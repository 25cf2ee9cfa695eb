/*
 * Removes the lifecycle observer that a disposable effect added, once that effect leaves
 * composition.
 */
package androidx.compose.animation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The app's own merged dispose lambda (moved here by the shrinker): a DisposableEffect result that
 * removes [observer] from [owner]'s lifecycle. [kind] picks the branch; [state] is the state the
 * effect was built with.
 */
class f(
    @JvmField val owner: LifecycleOwner,
    @JvmField val kind: Int,
    @JvmField val observer: LifecycleObserver,
    @JvmField val state: Any?
) : DisposableEffectResult {
    override fun dispose() {
        // Every kind runs the same removal. state is held but never read here.
        when (kind) {
            else -> owner.lifecycle.removeObserver(observer)
        }
    }
}
