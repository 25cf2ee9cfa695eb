/*
 * Holds one on/off flag for the core log in a process-wide singleton.
 */
package rtk.provider;

/** The location SDK's core log switch (TencentLocationManagerOptions "startCoreLog"). */
public final class CoreLogger {
    private static final CoreLogger INSTANCE = new CoreLogger();

    /**
     * The field is volatile, so a start or stop on one thread is seen by isRunning on any other.
     */
    private volatile boolean running;

    private CoreLogger() {
    }

    public static CoreLogger getInstance() {
        return INSTANCE;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
