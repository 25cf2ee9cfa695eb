/*
 * Runs one startup job on whichever thread calls run(), with the job fixed by the task number
 * given at construction. Jobs 0 to 2 print any Exception and return normally. Job 3 and the rest
 * let exceptions reach the caller.
 */
package app.startup;

import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;
import com.tencent.tmsqmsp.sdk.app.QmspSDK;
import com.tencent.tmsqmsp.sdk.c.f;
import com.tencent.tmsqmsp.sdk.c.h_2;
import com.tencent.tmsqmsp.sdk.d.c_2;
import com.tencent.tmsqmsp.sdk.f.g;

// Runs one of several background jobs, chosen by task.
public final class StartupTask implements Runnable {

    public final int task;

    public StartupTask(int task) {
        this.task = task;
    }

    @Override
    public void run() {
        switch (task) {
            case 0:
                try {
                    f.i().b().a(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1:
                try {
                    // Without a QmspSDK context, the job only passes a message to g.d and does
                    // nothing else.
                    if (QmspSDK.getContext() != null) {
                        h_2.a(QmspSDK.getContext());
                    } else {
                        g.d("qmsp.cbid", 2, "Context is null!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    if (QmspSDK.getContext() != null) {
                        c_2 worker = new c_2(QmspSDK.getContext());
                        // The worker is handed to f.i().a before its own a() runs, and both steps
                        // happen only when a context exists.
                        f.i().a(worker);
                        worker.a();
                    } else {
                        g.d("qp.updTask", 2, "Context is null!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 3:
                try {
                    // The finally block ends the trace section on the normal break and on any
                    // exception. EmojiCompat.get() is reached only when isConfigured() is true,
                    // because get() throws IllegalStateException otherwise.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                    break;
                } finally {
                    Trace.endSection();
                }

            case 4:
                // Jobs 4 and 5 differ only in the flag passed to unBlockSigquit.
                NativeCrashHandler.getInstance().unBlockSigquit(true);
                break;

            case 5:
                NativeCrashHandler.getInstance().unBlockSigquit(false);
                break;

            case 6:
                h_2.b();
                break;

            // Any task number outside 0 to 6, including a negative one, makes the same call as job
            // 6.
            default:
                h_2.b();
                break;
        }
    }
}
