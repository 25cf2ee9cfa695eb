/*
 * Turns an element-based contentType function into the index-based form by first reading items[i];
 * an out-of-range index throws from that lookup.
 */
package com.belneno.android.ralberix.ui.page

/**
 * 列表的 contentType：按索引取出 [items] 中的元素后交给 [contentType]。
 */
class ContentTypeLambda(
    val contentType: (Any?) -> Any?,
    val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(
        i: Int,
    ): Any? {
        return contentType(items[i])
    }
}
