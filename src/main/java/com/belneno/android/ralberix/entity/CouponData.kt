package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class CouponData : DpOffsetLayer() {

    var searchId: String? = null
    /**
     * Stays null unless set, and a null list is not the same as an empty one, so check both.
     */
    var tripartiteFreeDineCouponList: List<TripartiteFreeDineCoupon>? = null

    class TripartiteFreeDineCoupon : DpOffsetLayer() {

        var commodityId: String? = null
        var commodityName: String? = null
        var commodityHeadUrl: String? = null
        /**
         * Prices default to 0.0, so an unset price reads as zero rather than missing.
         */
        var originalPrice = 0.0
        var sellPrice = 0.0
        var savingAmount = 0.0
        var shopName: String? = null
        var deliveryDistance: String? = null
        var platformType: String? = null
        var platformTypeIcon: String? = null
        var shopLogoUrl:String? = null
        /** The coupon's shelf status text (CouponCardContent shows it under the title). */
        var putawayStatusName: String? = null
        /** The free-dine uses left (TripartiteCouponCard's 可用次数). */
        var freeDineNum = 0
        /** The expiry date-time text; the card shows its first ten characters (到期日). */
        var expireTime: String = ""
    }
}
