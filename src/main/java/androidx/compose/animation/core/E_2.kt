/*
 * Removes a lifecycle observer when its disposable effect leaves composition.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The app's own merged dispose lambda (moved here by the shrinker): a DisposableEffect result that
 * removes [observer] from [owner]'s lifecycle; every [kind] its callers use does the same.
 */
class E_2(
    @JvmField val kind: Int,
    @JvmField val owner: LifecycleOwner,
    @JvmField val observer: LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Every kind takes this single branch. owner and observer must be the pair that was added
        // when the effect started.
        when (kind) {
            else -> owner.lifecycle.removeObserver(observer)
        }
    }
}
