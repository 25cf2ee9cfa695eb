/*
 * Logs a MediaPlayer error's what and extra codes, then stops, resets and releases the player.
 */
package device.sensor;

import android.media.MediaPlayer;
import android.util.Log;

public final class BeepErrorListener
	implements MediaPlayer.OnErrorListener
{
	public BeepErrorListener() {
		super();
	}

	public final boolean onError(final MediaPlayer p, int w, int ex) {
		Log.w("e", new StringBuilder().append("Failed to beep ").append(w).append(", ").append(ex).toString());
		p.stop();
		p.reset();
		p.release();
		// Returning true marks the error handled.
		return true;
	}
}
