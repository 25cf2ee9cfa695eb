/*
 * Exposes Composer.Empty, the value an unwritten remember slot reads.
 */
package androidx.compose.runtime

/** Composer.Companion under its shrunk name; a = Composer.Empty, the remember sentinel. */
object m_2 {
    @JvmField
    val a: Any = Composer.Empty
}
