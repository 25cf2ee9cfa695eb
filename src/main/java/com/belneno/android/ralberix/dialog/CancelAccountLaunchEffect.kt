/*
 * Supplies the suspending block that the cancel-account dialog body launches. It holds only the
 * dialog and, when invoked, hands it to dismissCoroutine.
 */
package com.belneno.android.ralberix.dialog

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The LaunchedEffect(Unit) block of the cancel-account dialog body (CancelOrderDialogContent):
 * runs once while the body is shown and refreshes the dialog's view model (dismissCoroutine).
 * The continuation slot of the compiled constructor carries nothing.
 */
class CancelAccountLaunchEffect(
    private val dialog: CancelAccountDialog,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs in the launching coroutine, so it stops at its next suspension point if that
        // coroutine is cancelled.
        dismissCoroutine(dialog)
    }
}
