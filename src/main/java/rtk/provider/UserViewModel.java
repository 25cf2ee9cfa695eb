/*
 * run is final, so subclasses supply only runTask, and the executor always reaches it through run.
 */
package rtk.provider;

/** A task of the location SDK's executor: runTask() runs off the caller's thread. */
public abstract class UserViewModel implements Runnable {
    public abstract void runTask();

    @Override
    public final void run() {
        runTask();
    }
}
