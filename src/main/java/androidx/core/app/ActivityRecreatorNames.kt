/*
 * Reads ActivityRecreator's reflected handles once, when b_2 is first loaded, and keeps them as
 * static fields that code outside the class can reach; each field holds whatever the recreator
 * resolved, which may be null. g is a separate handler on the main looper, so anything posted to
 * it runs on the main thread.
 */
package androidx.core.app

import android.os.Handler
import android.os.Looper

/**
 * ActivityRecreator's statics under their compiled names (the class is package-private, so these
 * are read from its package): b = mainThreadField, c = tokenField, d/e = performStopActivity with
 * three/two parameters, f = requestRelaunchActivityMethod, g = a handler on the main thread (the
 * recreator's own mainHandler is private; this one posts to the same looper). The fields keep
 * the platform types of the recreator's fields (null when the reflection lookup failed).
 */
object b_2 {
    @JvmField
    val b = ActivityRecreator.mainThreadField

    @JvmField
    val c = ActivityRecreator.tokenField

    @JvmField
    val d = ActivityRecreator.performStopActivity3ParamsMethod

    @JvmField
    val e = ActivityRecreator.performStopActivity2ParamsMethod

    @JvmField
    val f = ActivityRecreator.requestRelaunchActivityMethod

    @JvmField
    val g: Handler = Handler(Looper.getMainLooper())
}
