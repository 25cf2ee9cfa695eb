/*
 * Lets a handler object stand in for the suspend block of pointerInput(key1, block). Compose
 * restarts the handler whenever key1 changes.
 */
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The pointer-input handler type of the Compose UI release the app was built against (newer than
 * the 1.7 library here): a suspend `PointerInputScope.() -> Unit`, seen from Java as
 * invoke(PointerInputScope, Continuation).
 */
interface PointerInputEventHandler : Function2<PointerInputScope, Continuation<Unit>, Any?>

/** Modifier.pointerInput(key1, handler) of that release, onto the 1.7 pointerInput(key1, block). */
fun Modifier.pointerInput(key1: Any?, block: PointerInputEventHandler): Modifier =
    pointerInput(key1) {
        val scope = this
        /**
         * The handler gets the block's own continuation. Returning COROUTINE_SUSPENDED keeps the
         * block suspended until the handler resumes it. Any other return ends the block at once.
         */
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> block.invoke(scope, continuation) }
    }
