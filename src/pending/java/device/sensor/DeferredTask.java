/*
 * Applies flag to target when run, with type choosing the cast and the action: 0 and types outside
 * 0 to 2 switch a torch through two owners, 1 re-arms a save timeout, 2 sets a player flag.
 */
package device.sensor;

import android.os.Handler;

import androidx.media3.exoplayer.audio.t_2;
import androidx.media3.exoplayer.z_2;

import camera.CameraWorker;

import common.TimeoutTask;

public final class DeferredTask
	implements Runnable
{
	public final int type;
	public final Object target;
	public final boolean flag;

	public DeferredTask(final Object t, final int type, final boolean f) {
		super();
		this.type = type;
		target = t;
		flag = f;
	}

	@Override
	public final void run() {
		final var f = flag;
		final var t = target;
		switch (type) {
			case 2: {
				// stores the flag on the player and notifies its listeners (event 23) when it changed
				final var dispatcher = (t_2)t;
				final z_2 player = dispatcher.b.d;
				if (player.a0 != f) {
					player.a0 = f;
					final var event = new androidx.media3.exoplayer.t_2(1, f);
					player.l.e(23, event);
				}
				break;
			}
			case 1: {
				final var i = (PowerStateCallback)t;
				final var timer = (ImageSaveTask)i.timer;
				timer.timerEnabled = f;
				// Only a registered timer is touched: all pending callbacks and messages on its
				// handler go, and an enabled one gets the timeout back after 300000 ms, five
				// minutes.
				if (timer.registered) {
					((Handler)timer.handler).removeCallbacksAndMessages(null);
					if (timer.timerEnabled) {
						((Handler)timer.handler).postDelayed((TimeoutTask)timer.timeoutTask, 300000L);
					}
				}
				break;
			}
			// Case 0 below still matches 0, so only types outside 0 to 2 reach here.
			default: {
				final var m = (CameraWorker)t;
				m.controller.setTorch(f);
				break;
			}
			case 0: {
				final var p = (ProximitySensorListener)t;
				p.host.setTorch(f);
				break;
			}
		}
	}
}
