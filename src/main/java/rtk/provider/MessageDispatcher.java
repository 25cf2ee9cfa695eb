/*
 * Wraps Handler calls so that a null handler, as before a provider starts, turns each call into a
 * silent no-op.
 */
package rtk.provider;

import android.os.Handler;
import android.os.Message;

/** The location SDK's null-safe message posting onto a provider's handler. */
public final class MessageDispatcher {
    private MessageDispatcher() {
    }

    public static void removeMessages(Handler target) {
        if (target != null) {
            // A null token removes every pending callback and message on the handler.
            target.removeCallbacksAndMessages(null);
        }
    }

    public static void sendMessage(Handler target, int what, int arg1, int arg2, Object obj) {
        if (target != null) {
            // obtainMessage takes a Message from the shared pool instead of allocating a new one.
            target.obtainMessage(what, arg1, arg2, obj).sendToTarget();
        }
    }

    public static void sendMessageDelayed(Handler target, int what, long delayMillis) {
        if (target != null) {
            target.sendEmptyMessageDelayed(what, delayMillis);
        }
    }
}
