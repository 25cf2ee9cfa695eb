/*
 * Reads and writes single ints in a SharedPreferences file chosen by name, using the context that
 * AppContext.get() returns.
 */
package rtk.provider;

import android.content.Context;
import android.content.SharedPreferences;

import util.AppContext;

/** The location SDK's small int store in named SharedPreferences files. */
public final class CallbackFactory {
    private CallbackFactory() {
    }

    private static SharedPreferences prefs(String name) {
        return AppContext.get().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static int getInt(String name, String key, int defaultValue) {
        return prefs(name).getInt(key, defaultValue);
    }

    public static void putInt(String name, String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getInt right after it sees the new value.
        prefs(name).edit().putInt(key, value).apply();
    }
}
