/*
 * Three static helpers for composable code. v stores a value in the composition and then schedules
 * an update on the current node. C calls a composable body given as a two-argument function. o
 * joins two strings onto a builder, where a null part is appended as the text null.
 */
package C

import androidx.compose.runtime.Composer

/** A holder of R8 outlines, under its compiled name. */
object a_2 {
    /** The Layout set-up outline: remember the composite key hash, then apply it to the node. */
    @JvmStatic
    fun v(rememberedHash: Int, composer: Composer, appliedHash: Int, setter: Function2<*, *, *>) {
        // The value is stored first. apply then schedules setter to run on the current node with
        // appliedHash.
        composer.updateRememberedValue(rememberedHash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(appliedHash, setter as Function2<Any?, Int, Unit>)
    }

    /** Invokes a compiled composable lambda (Function2 of composer and $changed). */
    @JvmStatic
    fun C(content: Function2<*, *, *>, composer: Composer, changed: Int) {
        // The cast is unchecked, so a body of another shape fails with ClassCastException only
        // when invoked.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Any?>).invoke(composer, changed)
    }

    /** The string-concatenation outline: sb.append(a).append(b).toString(). */
    @JvmStatic
    fun o(sb: StringBuilder, a: String?, b: String?): String = sb.append(a).append(b).toString()
}
