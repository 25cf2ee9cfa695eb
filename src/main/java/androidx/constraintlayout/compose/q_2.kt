/*
 * Exposes ConstrainScope's parent reference, its start, top and end anchors and its width setter
 * under one-letter names, for linking anchors and setting width inside a constrain block.
 */
package androidx.constraintlayout.compose

/** Renamed ConstrainScope. */
typealias q_2 = ConstrainScope

/** ConstrainScope.parent */
val ConstrainScope.c: ConstrainedLayoutReference get() = parent

/** ConstrainScope.start */
val ConstrainScope.d: VerticalAnchorable get() = start

/** ConstrainScope.top */
val ConstrainScope.e: HorizontalAnchorable get() = top

/** ConstrainScope.end */
val ConstrainScope.f: VerticalAnchorable get() = end

/** ConstrainScope.width = dimension */
fun ConstrainScope.a(dimension: Dimension) {
    width = dimension
}
