/*
 * Serializable promotion record in which every field is nullable and starts as null, so each read
 * needs a null check.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class PromotionActivity : Serializable {
  var activityId: String? = null
  var estimateRebateMoney: Double? = null
  var inventory: Int? = null
  var rebateMoneyRate: Double? = null
  /**
   * Typed Boolean, so it holds true, false or null rather than a numeric rate.
   */
  var rebateRate: Boolean? = null
  var requireMoney: Double? = null
  var times: List<String>? = null
  var totalInventory: Int? = null
  var type: String? = null
  var userId: String? = null
}
