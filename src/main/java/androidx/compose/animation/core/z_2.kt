package androidx.compose.animation.core

import androidx.compose.runtime.State

/** Renamed InfiniteTransition.TransitionAnimationState (the State an infinite transition animates). */
typealias z_2 = InfiniteTransition.TransitionAnimationState<*, *>

/** Its value state. */
val InfiniteTransition.TransitionAnimationState<*, *>.g: State<*> get() = this
