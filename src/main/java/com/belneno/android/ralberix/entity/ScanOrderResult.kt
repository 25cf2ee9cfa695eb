/*
 * Mutable scan result with order and signing details; permitUpload starts false and status starts
 * null.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class ScanOrderResult : DpOffsetLayer() {
  var orderPlaceTime: String? = null
  var orderShopName: String? = null

  var permitUpload = false
  var signedRequireMoney: String? = null
  var signedShopName: String? = null
  var signedTime: String? = null
  var status: Int? = null
  /**
   * Starts as an empty string rather than null, unlike the other text fields, yet can still be set
   * to null.
   */
  var orderMoney: String? = ""
}
