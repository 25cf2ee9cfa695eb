/*
 * Resumes a suspended caller with the value passed to this callback, such as an uploaded file's
 * URL.
 */
package androidx.compose.ui.input.pointer

import com.belneno.android.ralberix.viewmodel.CauseHandler
import kotlinx.coroutines.CancellableContinuation

/**
 * The app's own merged callback, placed in this package by the shrinker: [kind] picks the
 * branch. Kind 2 is an upload's success callback: it resumes the waiting continuation
 * ([target]) with the uploaded file's URL, only while the continuation is still active.
 */
class E_2(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val continuation = target as CancellableContinuation<Any?>
        // Skipped once the continuation is cancelled or already resumed, so a late or repeated
        // callback does nothing.
        if (continuation.isActive) {
            continuation.resume(value, CauseHandler.NoOpCauseHandler)
        }
    }
}
