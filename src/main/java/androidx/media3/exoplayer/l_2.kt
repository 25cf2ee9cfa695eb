/*
 * Pairs a new ExoPlayer.Builder for the context with flag r, which starts false; z_2 builds its
 * player from that builder.
 */
package androidx.media3.exoplayer

import android.content.Context

/**
 * Shrunk ExoPlayer.Builder as the app's inlined `build()` uses it (DemoActivity): [r] is the
 * builder's build-called flag, set before the player [z_2] is made from it.
 */
class l_2(context: Context) {
    @JvmField val builder: ExoPlayer.Builder = ExoPlayer.Builder(context)
    @JvmField var r: Boolean = false
}
