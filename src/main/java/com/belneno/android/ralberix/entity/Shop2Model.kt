/*
 * Holds a merchant shop's id, name, contact details, attendant code URL and status; the id and
 * status stay 0 until set.
 */
package com.belneno.android.ralberix.entity

import model.BaseModel

class Shop2Model : BaseModel() {
    /**
     * 商户id
     */
    var userShopId = 0

    /**
     * 商户名称
     */
    var shopName: String? = null

    /**
     * 联系人
     */
    var contactName: String? = null

    /**
     * 联系电话
     */
    var contactNumber: String? = null

    /**
     * 店员码
     */
    var attendantUrl: String? = null

    /**
     * 店铺状态
     */
    var status = 0
}
