/*
 * Forwards short-named calls to LazyListScope, LazyGridScope, LazyListState and PagerState
 * members. Item content arrives as an untyped object, and compiledForm converts it to a FunctionN
 * that also takes the composer and changed bits. Each item lambda invokes that function with the
 * item scope, the index where there is one, the current composer and 0. Keys are always null, so
 * items are identified by position; grid spans are null as well.
 */
@file:JvmName("LazyMembers_2")

package androidx.compose.foundation.lazy
import app.util.compiledForm

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * Members of LazyListScope / LazyGridScope / LazyListState called by their shrunk names (R8
 * renamed the interface methods and dropped the constant key/span arguments). Content lambdas come
 * in their compiled form (Function3/Function4 taking the composer and $changed).
 */

/** LazyListScope.item(content) */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.b(content: Any) {
    val compiled: Function3<Any?, Any?, Any?, Any?> = content.compiledForm()
    // currentComposer is read inside the item lambda, so the content runs in the lazy item's own
    // composition rather than the caller's.
    item { compiled.invoke(this, currentComposer, 0) }
}

/** LazyListScope.items(count, contentType, itemContent) */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.c(count: Int, contentType: Function1<Int, Any?>, itemContent: Any) {
    val compiled: Function4<Any?, Any?, Any?, Any?, Any?> = itemContent.compiledForm()
    // With a null key, an item's identity follows its index. contentType is forwarded as given,
    // for example the A_2 singleton.
    items(count, null, contentType) { index -> compiled.invoke(this, index, currentComposer, 0) }
}

/** LazyGridScope.items(count, contentType, itemContent) */
@Suppress("UNCHECKED_CAST")
fun LazyGridScope.a(count: Int, contentType: Function1<Int, Any?>, itemContent: Any) {
    val compiled: Function4<Any?, Any?, Any?, Any?, Any?> = itemContent.compiledForm()
    // A null span gives each item the default single cell, and a null key identifies items by
    // index.
    items(count, null, null, contentType) { index: Int -> compiled.invoke(this as LazyGridItemScope, index, currentComposer, 0) }
}

/** LazyGridScope.item(content) */
@Suppress("UNCHECKED_CAST")
fun LazyGridScope.d(content: Any) {
    val compiled: Function3<Any?, Any?, Any?, Any?> = content.compiledForm()
    item { compiled.invoke(this, currentComposer, 0) }
}

/** LazyListState.scrollToItem(index) */
suspend fun LazyListState.f(index: Int) = scrollToItem(index)

/** LazyListState.firstVisibleItemIndex */
fun LazyListState.h(): Int = firstVisibleItemIndex

/** LazyListState.firstVisibleItemScrollOffset */
fun LazyListState.i(): Int = firstVisibleItemScrollOffset

/** LazyListState.layoutInfo */
fun LazyListState.j(): LazyListLayoutInfo = layoutInfo
