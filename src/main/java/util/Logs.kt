/*
 * Many static and top-level logging names. Each passes its message straight to AppLog's w, log,
 * debug or error, and none adds formatting or filtering of its own.
 */
package util

import app.util.AppLog

/** The app's debug log (lines go through [AppLog]). */
object LogUtil2 {
    @JvmStatic
    fun w(message: String?) = AppLog.w(message)

    @JvmStatic
    fun warn(message: String?) = AppLog.w(message)

    @JvmStatic
    fun log(message: String?) = AppLog.log(message)

    /**
     * d goes to AppLog.debug, while log and printLog go to AppLog.log.
     */
    @JvmStatic
    fun d(message: String?) = AppLog.debug(message)

    @JvmStatic
    fun printLog(message: String?) = AppLog.log(message)

    /**
     * Writes the message as a warning first and then hands the throwable to AppLog.error, so the
     * two become separate entries.
     */
    @JvmStatic
    fun error(message: String?, e: Throwable?) {
        AppLog.w(message)
        AppLog.error(e)
    }
}

/** The app's debug log (lines go through [AppLog]). */
object LogUtil {
    @JvmStatic
    fun log(message: String?) = AppLog.log(message)

    @JvmStatic
    fun d(message: String?) = AppLog.debug(message)

    @JvmStatic
    fun printLog(message: String?) = AppLog.log(message)

    @JvmStatic
    fun w(message: String?) = AppLog.w(message)
}

/** The app's debug log (lines go through [AppLog]). */
object LogHelper {
    @JvmStatic
    fun log(message: String?) = AppLog.log(message)
}

/** Whether errors go to the crash reporter's log rather than logcat. */
object LogConfig {
    @JvmField
    var useBugly: Boolean = false
}

fun Log_w(message: String?) = AppLog.w(message)

fun appLog(message: String?) = AppLog.log(message)

fun log(message: String?) = AppLog.log(message)

fun logD(message: String?) = AppLog.debug(message)

fun logw(message: String?) = AppLog.w(message)

/**
 * Takes only the throwable, with no message, unlike LogUtil2.error.
 */
fun logException(e: Throwable?) = AppLog.error(e)
