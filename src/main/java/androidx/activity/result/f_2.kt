package androidx.activity.result

/**
 * The shrunk class `androidx.activity.result.f`, which its one caller (DispatchLambda kind 0) only
 * casts to and invokes with no argument: a Function0 implementation, taken here as Function0.
 */
typealias f = Function0<Any?>
