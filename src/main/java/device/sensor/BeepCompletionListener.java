/*
 * Ends a finished MediaPlayer's life: stops it, resets it, then releases it.
 */
package device.sensor;

import android.media.MediaPlayer;

public final class BeepCompletionListener
	implements MediaPlayer.OnCompletionListener
{
	public BeepCompletionListener() {
		super();
	}

	public final void onCompletion(final MediaPlayer p) {
		p.stop();
		p.reset();
		p.release();
	}
}
