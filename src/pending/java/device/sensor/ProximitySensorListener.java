/*
 * Turns the torch on for a low first sensor reading and off for a high one, handing each switch to
 * handler as a posted task.
 */
package device.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

import com.journeyapps.barcodescanner.camera.CameraManager;

public final class ProximitySensorListener
	implements SensorEventListener
{
	public Handler handler;
	public CameraManager host;

	public ProximitySensorListener() {
		super();
	}

	@Override
	public final void onAccuracyChanged(final Sensor s, final int a) {
	}

	@Override
	public final void onSensorChanged(final SensorEvent e) {
		final var r = e.values[0];
		final var host = this.host;
		if (host != null) {
			// Readings strictly between the thresholds, such as 100, post nothing and leave the
			// torch as it was.
			if (r <= 45.0f) {
				handler.post(new DeferredTask(this, 0, true));
			}
			else if (r >= 450.0f) {
				handler.post(new DeferredTask(this, 0, false));
			}
		}
	}
}
