/*
 * Wraps an ExoPlayer built from an l_2 and delegates the whole Player interface to it, adding
 * short-named playback calls. A volume change arrives as an audio renderer message and is applied
 * straight to the player, whose own listeners then hear of it. Z, A and l hold the values and the
 * no-op listener set that those calls read. The thread check requires every call to come from the
 * player's application looper.
 */
package androidx.media3.exoplayer

import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player

/**
 * Shrunk ExoPlayerImpl, made from the app's builder [l_2] (the body of ExoPlayer.Builder.build()),
 * with the members the app's inlined calls use by their shrunk names; as a [Player] it goes to a
 * PlayerView.
 */
class z_2 private constructor(private val player: ExoPlayer) : Player by player {
    /**
     * This call builds the player from the builder, and an ExoPlayer.Builder can be built only
     * once.
     */
    constructor(builder: l_2) : this(builder.builder.build())

    /** The volume last set through the inlined setVolume (starts at full volume). */
    @JvmField var Z: Float = 1f

    /** The audio-focus manager's volume multiplier ([FocusVolume.e]). */
    @JvmField val A: FocusVolume = FocusVolume()

    /** The player's listener set; the inlined setVolume sends its change event through [Listeners.e]. */
    @JvmField val l: Listeners = Listeners()

    /** release(). */
    fun a() = player.release()

    /** setMediaItem(item). */
    fun Z(item: MediaItem) = player.setMediaItem(item)

    /** setRepeatMode(mode). */
    fun C(mode: Int) {
        player.repeatMode = mode
    }

    /** verifyApplicationThread(): the player is only used on the thread it was made on. */
    fun w0() {
        // Throws IllegalStateException when called from a thread whose looper differs from the
        // player's, including a thread with no looper.
        check(Looper.myLooper() == player.applicationLooper) { "Player is accessed on the wrong thread" }
    }

    /** sendRendererMessage(trackType, messageType, payload): the audio volume message sets the volume. */
    fun o0(trackType: Int, messageType: Int, payload: Any?) {
        // Any other track type or message type is ignored; for the volume message the payload must
        // be a Float.
        if (trackType == C.TRACK_TYPE_AUDIO && messageType == Renderer.MSG_SET_VOLUME) {
            player.volume = payload as Float
        }
    }

    /** setPlayWhenReady(playWhenReady). */
    fun q0(playWhenReady: Boolean) {
        player.playWhenReady = playWhenReady
    }

    /** prepare(). */
    fun b() = player.prepare()

    /** play(). */
    fun z() = player.play()

    /** AudioFocusManager's volume multiplier: full volume (the player handles audio focus itself). */
    class FocusVolume {
        @JvmField val e: Float = 1f
    }

    /**
     * The player's ListenerSet: [e] (sendEvent) has nothing left to do here, because setting the
     * volume through the real player in [o0] already told its listeners.
     */
    class Listeners {
        fun e(eventFlag: Int, event: Any?) {}
    }
}
