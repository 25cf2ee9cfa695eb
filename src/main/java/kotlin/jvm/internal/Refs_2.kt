package kotlin.jvm.internal

/** Ref.ObjectRef under its shrunk name (the callers hold Any?). */
typealias z_2 = Ref.ObjectRef<Any?>

/** Ref.DoubleRef under its shrunk name. */
typealias v_2 = Ref.DoubleRef

/** Ref.IntRef under its shrunk name. */
typealias x_2 = Ref.IntRef
