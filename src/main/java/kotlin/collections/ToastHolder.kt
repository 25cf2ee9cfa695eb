/*
 * Three property names over A_2.d. Writing any one changes what all three return; for example,
 * setting toast to null also clears currentToast and lastToast.
 */
package kotlin.collections

import android.widget.Toast

/** The same current-toast slot as [A_2.d], under the names some callers use. */
object ToastHolder {
    var toast: Toast?
        get() = A_2.d
        set(value) {
            A_2.d = value
        }

    var currentToast: Toast?
        get() = A_2.d
        set(value) {
            A_2.d = value
        }

    var lastToast: Toast?
        get() = A_2.d
        set(value) {
            A_2.d = value
        }
}
