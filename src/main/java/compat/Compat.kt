package compat

/** The value, or 0 when it is negative. */
fun nonNegative(value: Int): Int = value.coerceAtLeast(0)
