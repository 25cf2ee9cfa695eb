/*
 * Cleans up when a disposable effect leaves composition, choosing the cleanup by kind: it either
 * releases a media player or unregisters a subscriber from the default EventBus.
 */
package androidx.activity.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer
import org.greenrobot.eventbus.EventBus

/**
 * The app's own merged dispose lambda (moved here by the shrinker): [kind] 11 releases the player,
 * 12, 14 and 15 unregister the event subscriber; kind 13 holds an Activity.
 */
class b_2(@JvmField val target: Any, @JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            // For kind 11, the target must be an ExoPlayer, otherwise the cast throws.
            11 -> (target as ExoPlayer).release()
            // Any other kind, 13 included, does nothing on dispose.
            12, 14, 15 -> EventBus.getDefault().unregister(target)
            else -> {}
        }
    }
}
