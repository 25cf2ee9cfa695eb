// Stand-in for the JPush core SDK's setting store (cn.jiguang.config, not served): entries live in the
// app's SharedPreferences file named by each entry.
package cn.jiguang.config;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigStore {
    private ConfigStore() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, ConfigEntry<T> entry) {
        SharedPreferences prefs = context.getSharedPreferences(entry.file, Context.MODE_PRIVATE);
        if (!prefs.contains(entry.key)) {
            return entry.defaultValue;
        }
        Object stored = prefs.getAll().get(entry.key);
        return stored == null ? entry.defaultValue : (T) stored;
    }

    public static void set(Context context, ConfigEntry<?>[] entries) {
        for (ConfigEntry<?> entry : entries) {
            SharedPreferences.Editor editor = context.getSharedPreferences(entry.file, Context.MODE_PRIVATE).edit();
            Object value = entry.value;
            if (value == null) {
                editor.remove(entry.key);
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(entry.key, (Float) value);
            } else {
                editor.putString(entry.key, String.valueOf(value));
            }
            editor.apply();
        }
    }
}
