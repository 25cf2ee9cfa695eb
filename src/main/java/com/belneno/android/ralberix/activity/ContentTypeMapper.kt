package com.belneno.android.ralberix.activity

// Maps a list index to the content type of the item at that index
class ContentTypeMapper(private val contentType: (Any?) -> Any?,
    private val items: List<Any?>): Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An index outside items throws rather than returning null.
        return contentType(items[index])
    }
}
