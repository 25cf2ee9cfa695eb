package app.util

/**
 * Hands a compiled Compose lambda on as the function type its caller names. Kotlin's cast to a
 * function type checks the arity, and a ComposableLambda (a Function2, Function3, ... at once)
 * reports 2 there, so `content as Function3<...>` throws; this cast is unchecked.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.compiledForm(): T = this as T
