/*
 * A single mutable slot for the current Toast, shared by all of ToastHolder's properties.
 */
package kotlin.collections

import android.widget.Toast

/** The app's current toast, a holder the shrinker moved into this package (not stdlib). */
object A_2 {
    @JvmField
    var d: Toast? = null
}
