/*
 * Supplies two static frame-time mappings that return their argument unchanged, null included.
 */
package com.belneno.android.ralberix.common

/**
 * The two frame-time bodies of marqueeScroller (MarqueeScroller.kt) that SwitchLambda kinds 25 and
 * 26 run: each hands back the frame time it gets, as `{ frameTimeNanos -> frameTimeNanos }` does.
 */
object MarqueeScroller {
    /**
     * Start and end behave the same; only their names differ.
     */
    @JvmStatic
    fun passThroughStart(frameTimeNanos: Long?): Long? = frameTimeNanos

    @JvmStatic
    fun passThroughEnd(frameTimeNanos: Long?): Long? = frameTimeNanos
}
