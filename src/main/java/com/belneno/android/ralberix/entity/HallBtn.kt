/*
 * Serializable data class holding a button's state code, label, tap message and title text.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

data class HallBtn(
    /**
     * 按钮状态
     */
    var btnStats: Int = 0,
    /**
     * 按钮文案
     */
    var btnText: String? = null,
    /**
     * 按钮点击文案展示
     */
    var clickTips: String? = null,
    /**
     * 标题
     */
    var titleTips: String? = null
): Serializable {
    /**
     * Gives the same layout a generated data class toString would, listing all four properties.
     */
    override fun toString(): String {
        return "HallBtn(btnStats=$btnStats, btnText=$btnText, clickTips=$clickTips, titleTips=$titleTips)"
    }
}
