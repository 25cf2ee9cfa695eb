/*
 * Takes the status as Object and returns zero counts for anything it cannot read.
 */
package rtk.provider;

import android.location.GnssStatus;
import android.os.Build;

/** The location SDK's satellite counting over a GNSS status (android.location.GnssStatus). */
public final class WithdrawWayAction {
    private WithdrawWayAction() {
    }

    public static SatelliteStats getSatelliteStats(Object satelliteStatus) {
        int total = 0;
        int beidou = 0;
        // Below API 24, or for any object that is not a GnssStatus (including null), both counts
        // stay 0.
        if (Build.VERSION.SDK_INT >= 24 && satelliteStatus instanceof GnssStatus) {
            GnssStatus status = (GnssStatus) satelliteStatus;
            total = status.getSatelliteCount();
            for (int i = 0; i < total; i++) {
                // Each index is one satellite. With 12 satellites, 5 of which report
                // CONSTELLATION_BEIDOU, the result is (12, 5).
                if (status.getConstellationType(i) == GnssStatus.CONSTELLATION_BEIDOU) {
                    beidou++;
                }
            }
        }
        return new SatelliteStats(total, beidou);
    }
}
