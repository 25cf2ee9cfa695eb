@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("ConstraintLayoutScopeFactory_2")

package androidx.constraintlayout.compose

/**
 * B_2(): the ConstraintLayoutScope constructor, internal in the library. The unused parameter
 * keeps this apart from the alias's own (inaccessible) constructor.
 */
fun B_2(unused: Unit = Unit): ConstraintLayoutScope = ConstraintLayoutScope()
