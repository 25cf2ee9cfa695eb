/*
 * Resets its target scan controller on every broadcast it receives.
 */
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import scan.BarcodeScanController

/**
 * The receiver a BarcodeScanController registers for its intent filter (kind 1): each broadcast
 * resets the controller.
 */
class CallbackReceiver(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : BroadcastReceiver() {
    /**
     * Every broadcast resets the controller, whatever its intent; a target other than a
     * BarcodeScanController throws ClassCastException.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        (target as BarcodeScanController).reset()
    }
}
