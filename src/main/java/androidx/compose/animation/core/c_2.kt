package androidx.compose.animation.core

/** Renamed Animatable. */
typealias c_2 = Animatable<*, *>

/** Animatable.value */
fun Animatable<*, *>.d(): Any? = value
