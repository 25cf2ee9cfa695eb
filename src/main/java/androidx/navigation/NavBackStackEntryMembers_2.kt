@file:JvmName("NavBackStackEntryMembers_2")

package androidx.navigation

import android.os.Bundle

/** NavBackStackEntry members called by their shrunk names. */

/** NavBackStackEntry.arguments (ComposeRouteLambda reads the route's storeJson from it). */
fun NavBackStackEntry.b(): Bundle? = arguments
