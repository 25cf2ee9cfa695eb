package com.belneno.android.ralberix.ui.list

/**
 * 内容类型选择器
 *
 * 根据列表项位置取出对应数据项，交给 contentType 生成内容类型标识，
 * 供 LazyColumn 的 contentType 参数使用。
 */
class ContentTypeSelector(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any>
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The lazy list passes a boxed index, which is unboxed and routed to the Int overload.
        return invoke((p1 as Number).toInt())
    }

    /**
     * @param position 列表项位置
     * @return 该列表项的内容类型标识
     */
    fun invoke(position: Int): Any? {
        // The position must lie within items, or the list's own bounds check throws. Item count
        // and list size stay in sync only because both come from the same list.
        return contentType.invoke(items[position])
    }
}
