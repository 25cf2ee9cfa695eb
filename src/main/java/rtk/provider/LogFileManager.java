/*
 * Holds one mutable static limit for all log files together, 10 × 1024 × 1024 = 10,485,760 bytes
 * by default.
 */
package rtk.provider;

/** Size limit of the location SDK's log files (TencentLocationManagerOptions "totalLogFilesMaxSize"). */
public final class LogFileManager {
    public static int maxSizeBytesOfAllLogFiles = 10 * 1024 * 1024;

    private LogFileManager() {
    }
}
