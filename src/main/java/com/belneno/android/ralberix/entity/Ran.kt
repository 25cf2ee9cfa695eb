/*
 * Mutable record of id, money, status and two counts, all integers starting at zero, plus a
 * nullable title.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class Ran : DpOffsetLayer() {
  var id = 0
  var money = 0
  var status = 0
  var targetNum = 0
  var title: String? = null
  var withdrawalNum = 0
}
