/*
 * Coroutine body that launches a job in the captured coroutineScope, passing coordinatorState.d
 * and coordinatorState.c.c() to a gestures-package function.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.runtime.k

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jaaksi.coordinatorlayout.f

class CoordinatorScrollLauncher( val coroutineScope: CoroutineScope,
                                 val coordinatorState: f) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // invoke returns without waiting, and the job follows coroutineScope, not the receiver
        // scope.
        coroutineScope.launch {
            androidx.compose.foundation.gestures.f0_2.k(coordinatorState.d, coordinatorState.c.c())
        }
    }
}
