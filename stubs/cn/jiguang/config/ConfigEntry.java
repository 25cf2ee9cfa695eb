// Stand-in for the JPush core SDK's typed setting (cn.jiguang.config, not served): a key in a named
// preference file with a default value; withValue gives the entry to store.
package cn.jiguang.config;

public final class ConfigEntry<T> {
    final String key;
    final String file;
    final T defaultValue;
    T value;

    public ConfigEntry(String key, String file, T defaultValue) {
        this.key = key;
        this.file = file;
        this.defaultValue = defaultValue;
    }

    public ConfigEntry<T> withValue(T value) {
        this.value = value;
        return this;
    }
}
