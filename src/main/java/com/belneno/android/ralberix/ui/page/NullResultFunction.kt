package com.belneno.android.ralberix.ui.page

/** 列表 contentType 的默认实现：始终返回 null。 */
object NullResultFunction : (Any?) -> Nothing? {
    /**
     * Returning null for every item gives all entries one shared content type, so any item
     * composition can be reused for any other.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
