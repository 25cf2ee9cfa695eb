package androidx.media3.common

/** Player.Listener.onPlayerError under its compiled name. */
fun Player.Listener.c(error: PlaybackException) = onPlayerError(error)

/** Player.Listener.onRenderedFirstFrame under its compiled name. */
fun Player.Listener.K() = onRenderedFirstFrame()
