/*
 * Turns on edge-to-edge drawing for an activity, with the library's default system bar styles.
 */
package androidx.activity

/** The EdgeToEdge facade under its compiled name: `a` is enableEdgeToEdge(). */
object s_2 {
    @JvmStatic
    fun a(activity: ComponentActivity) = activity.enableEdgeToEdge()
}
