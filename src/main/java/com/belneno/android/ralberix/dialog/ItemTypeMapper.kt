/*
 * Maps a list index to the contentType of items[index]; an out-of-range index throws at the list
 * lookup.
 */
package com.belneno.android.ralberix.dialog

class ItemTypeMapper(
    val contentType : (item: Any? ) -> Any?,
    val items: List<Any?>,
):Function1<Int,Any?>{

    override fun invoke(index: Int): Any? {
        val content = items[index]
        return contentType(content)
    }
}
