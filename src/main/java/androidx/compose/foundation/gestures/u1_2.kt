package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Renamed TapGestureDetectorKt: [d] is detectTapGestures$default reduced to (scope, onDoubleTap,
 * onLongPress, onPress, continuation, mask), called from Java with its continuation; the mask bits
 * are onDoubleTap 0, onLongPress 1, onPress 2, onTap 3. Returns the suspension marker or Unit.
 */
object u1_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(scope: PointerInputScope, onDoubleTap: Function1<Offset, Unit>?, onLongPress: Function1<Offset, Unit>?,
          onPress: Any?, continuation: Continuation<Unit>, mask: Int): Any? {
        val detect: suspend () -> Unit = {
            val doubleTap = if (mask and 1 != 0) null else onDoubleTap
            val longPress = if (mask and 2 != 0) null else onLongPress
            if (mask and 4 != 0) scope.detectTapGestures(doubleTap, longPress)
            else scope.detectTapGestures(doubleTap, longPress, onPress as suspend PressGestureScope.(Offset) -> Unit)
        }
        return detect.startCoroutineUninterceptedOrReturn(continuation)
    }
}
