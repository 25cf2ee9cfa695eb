/*
 * Holds a list, its speed ramp and three flags that a per-frame task reads to drive scrolling.
 * shouldAnimate tells whether the list can still move further.
 */
package app.scroll

import android.view.View
import android.widget.ListView

/**
 * Auto-scroll of a list while a touch rests near its edge (the ListView auto-scroll helper):
 * app.tasks.TaskRunnable kind 22 is its per-frame step, which reads these fields.
 */
class AutoScrollController(@JvmField val listView: ListView) {
    /** The ramp of the scroll speed: up from [startTime], down after [stopTime]. */
    class Scroller {
        @JvmField
        var rampUpDuration: Int = 500

        @JvmField
        var rampDownDuration: Int = 500

        /**
         * Stays at Long.MIN_VALUE until a ramp starts.
         */
        @JvmField
        var startTime: Long = Long.MIN_VALUE

        /**
         * Stays negative while scrolling is still active, so getValueAt stays on the ramp-up
         * curve.
         */
        @JvmField
        var stopTime: Long = -1L

        @JvmField
        var deltaTime: Long = 0L

        @JvmField
        var stopValue: Float = 0f

        @JvmField
        var targetVelocityY: Float = 0f

        /**
         * With rampUpDuration 500, a time 250 ms after start gives 0.25, and any time past 500 ms
         * gives 0.5. After stopTime with stopValue 0.5, a time 250 ms later gives 0.5 + 0.5 * 0.5
         * = 0.75.
         */
        fun getValueAt(currentTime: Long): Float {
            if (currentTime < startTime) {
                return 0f
            }
            if (stopTime < 0 || currentTime < stopTime) {
                val elapsed = currentTime - startTime
                return 0.5f * (elapsed / rampUpDuration.toFloat()).coerceIn(0f, 1f)
            }
            val elapsedSinceEnd = currentTime - stopTime
            return (1 - stopValue) + stopValue * (elapsedSinceEnd / rampDownDuration.toFloat()).coerceIn(0f, 1f)
        }
    }

    @JvmField
    val target: View = listView

    @JvmField
    val scroller: Scroller = Scroller()

    @JvmField
    var animating: Boolean = false

    @JvmField
    var needsReset: Boolean = false

    @JvmField
    var needsCancel: Boolean = false

    /** Whether the list can still move in the direction of the target speed. */
    fun shouldAnimate(): Boolean {
        // signum gives -1, 0 or 1. A zero target speed never animates, and canScrollList tells
        // whether the list has content beyond that edge.
        val direction = Math.signum(scroller.targetVelocityY).toInt()
        return direction != 0 && listView.canScrollList(direction)
    }
}
