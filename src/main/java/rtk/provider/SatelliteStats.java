/*
 * Immutable pair of counts built by WithdrawWayAction. The Beidou count is never above the total,
 * because it counts a subset of the same satellites.
 */
package rtk.provider;

/** Counts of the satellites in one GNSS status: all of them and the Beidou ones. */
public final class SatelliteStats {
    private final int totalCount;
    private final int beidouCount;

    public SatelliteStats(int totalCount, int beidouCount) {
        this.totalCount = totalCount;
        this.beidouCount = beidouCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getBeidouCount() {
        return beidouCount;
    }
}
