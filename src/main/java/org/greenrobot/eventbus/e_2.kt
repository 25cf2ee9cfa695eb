/*
 * Reaches the default EventBus to post events and register subscribers. register throws
 * EventBusException for a subscriber that has no @Subscribe methods.
 */
package org.greenrobot.eventbus

/** EventBus under its compiled name: `b()` is getDefault(). */
object e_2 {
    @JvmStatic
    fun b(): EventBus = EventBus.getDefault()
}

/** EventBus.post under its compiled name. */
fun EventBus.e(event: Any?) = post(event)

/** EventBus.register under its compiled name. */
fun EventBus.i(subscriber: Any) = register(subscriber)
