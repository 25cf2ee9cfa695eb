/*
 * Gives each provider a Handler on the looper passed to startup; postMessage sends delayed
 * messages through it to the subclass's handleMessage. startup must run first. Until then
 * getMessageTarget is null and posted messages are silently dropped.
 */
package rtk.provider;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** The location SDK's base of a provider that runs on its own looper and handles posted messages. */
public abstract class BaseProvider {
    private Handler messageTarget;

    public abstract int onStartup(Looper looper);

    public abstract void shutdown();

    public abstract String getName();

    public abstract void handleMessage(Message msg) throws Exception;

    /** Binds the provider's messages to the given looper, then starts it. */
    public int startup(Looper looper) {
        // The handler is written and read under this object's lock, so a thread calling
        // postMessage sees the new handler.
        synchronized (this) {
            messageTarget = new Handler(looper) {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        BaseProvider.this.handleMessage(msg);
                    } catch (Exception e) {
                        // An exception from a message is swallowed so the looper keeps running. It
                        // is logged only when the info log is on.
                        if (Logger.isInfoEnabled()) Logger.info(getName(), "handleMessage error: " + e);
                    }
                }
            };
        }
        // onStartup runs after the handler exists and outside the lock; its result becomes
        // startup's return value.
        return onStartup(looper);
    }

    public synchronized Handler getMessageTarget() {
        return messageTarget;
    }

    public void postMessage(int what, long delayMillis) {
        MessageDispatcher.sendMessageDelayed(getMessageTarget(), what, delayMillis);
    }
}
