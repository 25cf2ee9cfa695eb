package androidx.compose.runtime.internal

/** ComposableLambdaImpl under its shrunk name, seen through its public interface. */
typealias f = ComposableLambda

/**
 * new ComposableLambdaImpl(key, tracked, block) as the compiled code writes it, with the
 * arguments in the order (block, key, tracked); composableLambdaInstance creates exactly that.
 */
fun f(block: Any, key: Int, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
