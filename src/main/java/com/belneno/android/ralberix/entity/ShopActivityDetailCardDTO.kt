/*
 * Holds one shop activity card as mutable fields on DpOffsetLayer; every count and amount starts
 * at 0, every text field at null.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

/**
 * 店铺活动信息(包含动态信息)
 */
class ShopActivityDetailCardDTO : DpOffsetLayer() {
    var rebateMoney: Int = 0

    //返款金额
    var requireMoney: Int = 0
    var currentInventory: Int = 0
    //当前库存
    var type: String? = null
    /**
     * Days stay raw strings; nothing here parses or checks them.
     */
    var startDay: String? = null
    var endDay: String? = null
    var shopName: String? = null
    var id: Int = 0
    //任务id
    var avatar: String? = null
    var countIng: Int = 0
    //进行中商家数
    var viewNum: Int = 0
    //已经浏览人数
    var successNum: Int = 0
    //已完成人数
    var countAuditIng: Int = 0
    //"审核中数量",
    var shopId: Int = 0
    //商家id
    var enterShopNum: Int = 0
    //进店人数
}
