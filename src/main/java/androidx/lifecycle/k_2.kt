package androidx.lifecycle

/** Renamed Lifecycle.Event. */
typealias k_2 = Lifecycle.Event
