/*
 * A listener event that passes its stored volume to each listener's onVolumeChanged, so one
 * instance serves every listener.
 */
package androidx.media3.exoplayer

import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet

/** Shrunk listener event of ExoPlayerImpl.setVolume: tells a listener the new [volume]. */
class m_2(private val volume: Float) : ListenerSet.Event<Player.Listener> {
    override fun invoke(listener: Player.Listener) = listener.onVolumeChanged(volume)
}
