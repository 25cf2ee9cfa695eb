/*
 * A singleton Function1 that maps every item index to null, so no item gets a content type.
 */
package androidx.compose.foundation.lazy

/** Renamed default contentType lambda of LazyListScope.items: every item has no content type. */
class A_2 private constructor() {
    companion object INSTANCE : Function1<Int, Any?> {
        override fun invoke(index: Int): Any? = null
    }
}
