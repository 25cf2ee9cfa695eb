/*
 * A thin logging layer over android.util.Log, with every call using one fixed tag. It also holds a
 * storage-mounted check and an entry point that takes a composer and shows the merchant activity
 * slot dialog.
 */
package app.util

import android.os.Environment
import android.util.Log
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.ui.dialog.ActivitySlotDialog

/** The app's debug log: every call writes one line through android.util.Log under the app's tag. */
object AppLog {
    private const val TAG = "ralberix"

    @JvmStatic
    fun w(message: String?) {
        // Calling toString on a null message gives the text "null", so Log never receives null.
        Log.w(TAG, message.toString())
    }

    @JvmStatic
    fun debug(message: String?) {
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun log(message: String?) {
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun info(message: String?) {
        Log.i(TAG, message.toString())
    }

    @JvmStatic
    fun v(args: Array<out Any?>) {
        // The arguments are joined with single spaces, so an empty array logs an empty line.
        Log.v(TAG, args.joinToString(" "))
    }

    @JvmStatic
    fun error(e: Throwable?) {
        // A null throwable logs the text "null" with no stack trace. Otherwise the message is the
        // throwable's toString, followed by its trace.
        Log.e(TAG, e?.toString().toString(), e)
    }

    @JvmStatic
    fun logError(e: Throwable?) {
        Log.e(TAG, e?.toString().toString(), e)
    }

    @JvmStatic
    fun tag(name: String): String = name

    /** Whether shared external storage is mounted for reading and writing. */
    @JvmStatic
    fun isStorageAccessible(): Boolean =
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    /** The merchant activity slot dialog (ui.dialog.ActivitySlotDialog), as its restart lambda calls it. */
    @JvmStatic
    fun showDialog(
        activity: MechantActivity?,
        onDismiss: () -> Unit,
        onSubmit: (String, String, String, String, String) -> Unit,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) { ActivitySlotDialog(activity, onDismiss, onSubmit) }
}
