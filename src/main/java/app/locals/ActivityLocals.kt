/*
 * Exposes activity-compose's LocalActivity through a static field, so callers outside Kotlin can
 * read it.
 */
package app.locals

import androidx.compose.runtime.ProvidableCompositionLocal
import android.app.Activity

/** Holder of activity-compose's LocalActivity (the shrunk LocalActivityKt). */
object ActivityLocals {
    @JvmField
    val LocalActivity: ProvidableCompositionLocal<Activity?> = androidx.activity.compose.LocalActivity
}
