/*
 * Lists the supported platforms with their string codes and maps a code back to its constant.
 */
package com.belneno.android.ralberix.entity

enum class PlatformType(val value: String) {
    /**
     * ALL and UNKNOWN share the empty code, so fromValue("") returns ALL because it matches first.
     */
    ALL(""), SYSTEM("SYSTEM"), MEI_TUAN("MEI_TUAN"), ELE("ELE"), JD("JD"), UNKNOWN("");

    companion object {
        /**
         * Returns the first constant whose code equals str, or UNKNOWN otherwise; the match is
         * case-sensitive and null never matches, e.g. "JD" gives JD and "jd" gives UNKNOWN.
         */
        fun fromValue(str: String?): PlatformType {
            var r: PlatformType? = null
            val types = values()
            val length = types.size
            var index = 0
            while (index < length) {
                val type = types[index]
                if (type.value == str) {
                    r = type
                    break
                }
                ++index
            }
            return r ?: UNKNOWN
        }
    }
}
