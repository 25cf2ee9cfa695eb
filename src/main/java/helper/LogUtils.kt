/*
 * Static forwarder that passes each message, null included, to AppLog.log.
 */
package helper

import app.util.AppLog

/** The app's debug log (lines go through [AppLog]). */
object LogUtils {
    @JvmStatic
    fun log(message: String?) = AppLog.log(message)
}
