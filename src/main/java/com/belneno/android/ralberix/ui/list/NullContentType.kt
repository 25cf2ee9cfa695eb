package com.belneno.android.ralberix.ui.list

/**
 * 内容类型置空单例
 *
 * 将列表项的内容类型统一置为 null，表示单一布局（不区分 item 类型）。
 */
object NullContentType : Function1<Any?, Nothing?> {
    /**
     * Returning null for every item puts all rows under one content type, so any row can reuse
     * another's layout.
     */
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
