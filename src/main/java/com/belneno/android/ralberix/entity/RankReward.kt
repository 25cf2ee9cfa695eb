/*
 * Mutable reward record with nullable start and end date strings, integer totals starting at zero
 * and a nullable list of Ran entries.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class RankReward : DpOffsetLayer() {
  var endDate: String? = null
  var id = 0
  var nowTargetNum = 0
  var ranList: List<Ran>? = null
  var startDate: String? = null
  var totalMoney = 0
  var withdrawalNum = 0
}
