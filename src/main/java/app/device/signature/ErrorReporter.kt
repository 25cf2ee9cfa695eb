/*
 * Logs an exception with its stack trace, using its toString when the message is null.
 */
package app.device.signature

import android.util.Log

/** Reports a caught exception to the log. */
object ErrorReporter {
    @JvmStatic
    fun report(e: Throwable) {
        Log.e("ErrorReporter", e.message ?: e.toString(), e)
    }
}
