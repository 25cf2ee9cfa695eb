/*
 * Coupon row extending DpOffsetLayer, holding a category code and a title.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

/**
 * Description: 优惠券
 */
class Coupon : DpOffsetLayer() {
    var category: String? = null //类型:1商品，2活动，3平台运费，-
    var title: String? = null
}
