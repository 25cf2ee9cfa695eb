/*
 * Applies the owning sequence's transformer lazily to each element as it is pulled from the
 * underlying iterator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.callbacks

class MappingIterator<T, R>(val owner: TransformingSequence<T, R>) : Iterator<R> {
  val iterator = owner.sequence.iterator()
  override fun hasNext() = iterator.hasNext()
  override fun next(): R = owner.transformer.invoke(iterator.next())
}
