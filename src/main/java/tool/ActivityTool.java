/*
 * Tracks the app's live activities through application lifecycle callbacks, so any code can ask
 * for the foreground one. init registers the callbacks only once. Created and resumed activities
 * join a shared list, and a destroyed one leaves it and clears the resumed slot if it held it. The
 * callbacks and currentActivity share the list and the slot, so every read and write locks on the
 * class.
 */
package tool;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activity stack: activities are added when created and removed when destroyed; the
 * current activity is the last one resumed (else the newest). Tracking starts with init(app) or,
 * failing that, on first use.
 */
public final class ActivityTool {
    /**
     * Activities in the order they were added; when no resumed activity is known, the last element
     * counts as the newest.
     */
    private static final List<Activity> STACK = new ArrayList<>();
    private static Activity resumed;
    private static boolean registered;

    private ActivityTool() {
    }

    /** Starts tracking the application's activities (once). */
    public static synchronized void init(Application application) {
        // The flag turns repeated calls into no-ops, so the callbacks are never registered twice.
        if (registered) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (ActivityTool.class) {
                    STACK.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                synchronized (ActivityTool.class) {
                    // An activity created before registration joins the list on its first resume,
                    // and the contains check keeps it from being added twice.
                    if (!STACK.contains(activity)) {
                        STACK.add(activity);
                    }
                    resumed = activity;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ActivityTool.class) {
                    STACK.remove(activity);
                    // Without this reset the resumed slot would keep returning an activity that
                    // has already been destroyed.
                    if (resumed == activity) {
                        resumed = null;
                    }
                }
            }
        });
    }

    /** The current activity: the last resumed one still alive, else the newest created; null if none is known. */
    public static synchronized Activity currentActivity() {
        // Registration is lazy here, so activities created before this point are picked up only
        // once they resume.
        if (!registered) {
            init(app.util.AppContextHolder.getApp());
        }
        if (resumed != null) {
            return resumed;
        }
        // Example: A created, then B created, then B destroyed with nothing resumed gives A; an
        // empty list gives null.
        return STACK.isEmpty() ? null : STACK.get(STACK.size() - 1);
    }
}
