/*
 * Exposes the Unit value as a static field so Java code can return it.
 */
package n4

/** kotlin.Unit under its shrunk name: `t_2.a` is Unit (INSTANCE). */
object t_2 {
    @JvmField
    val a: Unit = Unit
}
