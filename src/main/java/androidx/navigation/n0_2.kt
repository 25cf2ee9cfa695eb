/*
 * Holds NavType.StringType, the type for nullable string arguments, as a static field.
 */
package androidx.navigation

/** Renamed NavType companion fields: [d] is NavType.StringType. */
object n0_2 {
    @JvmField val d: NavType<String?> = NavType.StringType
}
