/*
 * Pairs an activity's detail card with its list of order details; both stay null until assigned.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

/**
 * 活动详情
 */
class ActivityDetail : DpOffsetLayer() {
    var shopActivityDetailCardDTO: ShopActivityDetailCardDTO? = null
    var shopActivityOrderDetailDTOS: List<ShopActivityOrderDetailDTOS>? = null
}
