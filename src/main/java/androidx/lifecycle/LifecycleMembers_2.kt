@file:JvmName("LifecycleMembers_2")

package androidx.lifecycle

/** Lifecycle members called by their shrunk names. */

/** Lifecycle.addObserver(observer) */
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
