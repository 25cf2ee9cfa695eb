/*
 * Adapts a per-item content-type function into one keyed by list index.
 */
package com.belneno.android.ralberix.activity

class IndexedContentTypeMapper(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
