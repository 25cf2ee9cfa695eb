/*
 * Sets an activity's Compose content from an untyped lambda, running it as a composable with the
 * current composer.
 */
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer

/** Renamed ComponentActivityKt: [a] is setContent(content) with no parent composition. */
object i_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(activity: ComponentActivity, content: Any) {
        // The lambda must take a composer and a changed flag. It is always called with 0 for the
        // flag.
        val body = content as Function2<Any?, Any?, Any?>
        activity.setContent(null) { body.invoke(currentComposer, 0) }
    }
}
