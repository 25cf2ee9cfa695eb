/*
 * Serializable order record whose numbers start at zero and whose text fields start as empty
 * strings.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class ReturnOrder : Serializable {
  var balanceMoney = 0.0
  var id = 0
  var money = 0.0
  var refundAmount = 0.0
  var refundNum = 0
  var status = 0
  var totalMoney = 0.0

  var createdTime = ""
  var outTradeNo = ""
  var title = ""
  var payType = ""
  var target = ""
  var paidTime: String = ""
  var invalidTime: String = ""
  /**
   * The only nullable text field here, so it starts empty but can still become null and readers
   * must handle that.
   */
  var payerAccount: String? = ""
}
