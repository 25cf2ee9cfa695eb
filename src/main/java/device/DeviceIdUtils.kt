/*
 * Returns a device id string, preferring the system ANDROID_ID and otherwise falling back to a
 * random UUID kept in private preferences.
 */
package device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * The device id sent with sign-in requests: the system's ANDROID_ID, or, where there is none, a
 * random id made once and kept in the app's preferences.
 */
object DeviceIdUtils {
    /**
     * The preference file and the key share one name.
     */
    private const val PREFS = "device_id"
    private const val KEY = "device_id"

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // A null or empty ANDROID_ID falls through to the stored id.
        if (!androidId.isNullOrEmpty()) return androidId
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // The first fallback call creates and stores a UUID through an asynchronous apply. Later
        // calls read the same value back, so the id stays stable until app data is cleared.
        return prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY, it).apply()
        }
    }
}
