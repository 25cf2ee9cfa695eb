/*
 * Exposes a TransformingSequence as an Iterable, so for-loops and collection functions can consume
 * it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.callbacks

class SequenceIterable<T, R>(val sequence: TransformingSequence<T, R>) : Iterable<R> {
  override fun iterator(): Iterator<R> = kotlin.text.b_2(sequence)
}
