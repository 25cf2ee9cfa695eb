/*
 * Reads this device's JPush registration id and turns a null id into an empty string.
 */
package push

import android.content.Context
import cn.jpush.android.api.JPushInterface

/** The push registration id of this device ("" until the push service has one). */
object PushIdStore {
    @JvmStatic
    fun getRegistrationId(context: Context): String = JPushInterface.getRegistrationID(context) ?: ""
}

/** The push registration id of this device ("" until the push service has one). */
object RegistrationHelper {
    /**
     * Same result as PushIdStore.getRegistrationId.
     */
    @JvmStatic
    fun get(context: Context): String = JPushInterface.getRegistrationID(context) ?: ""
}
