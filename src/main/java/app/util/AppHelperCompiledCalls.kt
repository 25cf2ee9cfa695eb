/*
 * Lets a caller that holds only a Composer invoke the composable rememberCoordinatorState.
 */
package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * [AppHelper.Companion.rememberCoordinatorState] as a plain compiled caller calls it, with its
 * composer (ui/page/PageComposable2: `AppHelper.rememberCoordinatorState(composer)`).
 */
@Suppress("UNCHECKED_CAST")
fun AppHelper.Companion.rememberCoordinatorState(composer: Composer): org.jaaksi.coordinatorlayout.f {
    val body: @Composable () -> org.jaaksi.coordinatorlayout.f = { rememberCoordinatorState() }
    // At runtime a composable lambda takes a Composer and a changed int, so the cast calls it
    // directly with the caller's composer and a changed value of 0.
    return (body as (Composer, Int) -> org.jaaksi.coordinatorlayout.f)(composer, 0)
}
