package androidx.compose.ui.text.font

/** Renamed FontWeight; its static fields: a = weight, b..j = W100..W900. */
typealias l_2 = FontWeight

/** W600 (SemiBold). */
val FontWeight.Companion.g: FontWeight
    get() = W600

/** W700 (Bold). */
val FontWeight.Companion.h: FontWeight
    get() = W700

/** W800 (ExtraBold). */
val FontWeight.Companion.i: FontWeight
    get() = W800
