// Stand-in for the Compose coordinator layout library org.jaaksi.coordinatorlayout (not served by Maven
// Central): f is the coordinator's state. a: how far the header is collapsed (0 = fully shown), c: how far
// it can collapse (set by the layout through a(Float)), b: whether it is fully collapsed, d: the
// scrollable state that moves a (a negative delta collapses). f.f saves and restores it.
package org.jaaksi.coordinatorlayout

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

/** One float of the coordinator state, observable by Compose: c() reads it, i() writes it. */
class CoordinatorValue(initial: Float) {
    private val state = mutableFloatStateOf(initial)

    fun c(): Float = state.floatValue

    fun i(value: Float) {
        state.floatValue = value
    }
}

class f : CoordinatorLayoutHelper {
    @JvmField
    val a = CoordinatorValue(0f)

    @JvmField
    val b = CoordinatorFlag()

    @JvmField
    val c = CoordinatorValue(0f)

    @JvmField
    val d: ScrollableState = ScrollableState { delta ->
        val limited = (a.c() - delta).coerceIn(0f, c.c())
        val consumed = a.c() - limited
        a.i(limited)
        b.value = limited == c.c()
        consumed
    }

    /** Sets how far the header can collapse; the current offset is kept within it. */
    fun a(maxCollapse: Float) {
        c.i(maxCollapse)
        if (a.c() > maxCollapse) {
            a.i(maxCollapse)
        }
        b.value = a.c() >= maxCollapse
    }

    override suspend fun expand() {
        d.animateScrollBy(a.c())
    }

    companion object {
        @JvmField
        val f: Saver<f, Any> = listSaver(
            save = { listOf(it.a.c(), it.c.c()) },
            restore = { values ->
                val state = f()
                state.a.i(values[0])
                state.a(values[1])
                state.b.value = state.a.c() >= state.c.c()
                state
            }
        )
    }
}
