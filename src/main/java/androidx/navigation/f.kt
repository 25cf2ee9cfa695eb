package androidx.navigation

/** Renamed NavArgument built from its builder with [type] set (navArgument's inlined body). */
fun f(type: NavType<*>): NavArgument = NavArgument.Builder().setType(type).build()
