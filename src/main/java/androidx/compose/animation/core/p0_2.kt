package androidx.compose.animation.core

/** Renamed TargetBasedAnimation. */
typealias p0_2<T, V> = TargetBasedAnimation<T, V>

/** isFinishedFromNanos(playTimeNanos) */
fun TargetBasedAnimation<*, *>.f(playTimeNanos: Long): Boolean = isFinishedFromNanos(playTimeNanos)

/** getValueFromNanos(playTimeNanos) */
fun <T, V : AnimationVector> TargetBasedAnimation<T, V>.g(playTimeNanos: Long): T = getValueFromNanos(playTimeNanos)
