package kotlin.text

/** TransformingSequence's iterator, under its shrunk name. */
fun <R> b_2(sequence: Sequence<R>): Iterator<R> = sequence.iterator()
