/*
 * One entry in a fund change history: owner, time, title, amount with its unit name, change type,
 * currency and target. Unlike the other fields, targetName is typed Any?, so any value can be
 * stored in it.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class FundItem: DpOffsetLayer() {


    /**
     * id
     */
    var id: Int = 0

    /**
     * 创建时间
     */
    var createdTime: String? = null

    /**
     * 用户id
     */
    var userId: Int = 0

    var avatar: String? = null

    /**
     * 标题
     */
    var title: String? = null

    /**
     * 金额
     */
    var amount: Double = 0.0

    /**
     * amount的单位
     */
    var currencyUnitName: String? = null

    /**
     * 账变类型
     */
    var changeType: Int = 0

    /**
     * 币种
     */
    var assetAccountType: String? = null

    /**
     * 目标id
     */
    var targetId: String? = null

    /**
     * 目标名称
     */
    var targetName: Any? = null

    /**
     * Like the other Int fields, tag defaults to 0, so an unset value reads as 0 rather than null.
     */
    var tag: Int = 0
}
