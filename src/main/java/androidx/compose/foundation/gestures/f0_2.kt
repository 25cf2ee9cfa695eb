/*
 * Lets a static caller call ScrollableState.animateScrollBy and get back the distance actually
 * consumed.
 */
package androidx.compose.foundation.gestures

/** Renamed ScrollExtensionsKt: [k] is animateScrollBy(value) with the default spring spec. */
object f0_2 {
    @JvmStatic
    suspend fun k(state: ScrollableState, value: Float): Float = state.animateScrollBy(value)
}
