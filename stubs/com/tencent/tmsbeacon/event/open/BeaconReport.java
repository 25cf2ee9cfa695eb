// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. The SDK's entry point; a, b, c are its start steps, d
// the start message and e the app key.
package com.tencent.tmsbeacon.event.open;

public final class BeaconReport {
    private final String appKey;
    private boolean started;

    public BeaconReport(String appKey) {
        this.appKey = appKey;
    }

    public static void a(BeaconReport report) {
    }

    public static void b(BeaconReport report) {
    }

    public static void c(BeaconReport report) {
        report.started = true;
    }

    public static String d(BeaconReport report) {
        return "BeaconReport started: " + report.appKey;
    }

    public static String e(BeaconReport report) {
        return report.appKey;
    }
}
