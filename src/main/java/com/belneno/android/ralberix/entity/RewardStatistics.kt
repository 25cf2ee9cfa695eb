/*
 * Mutable record of today's and total invite and reward counts plus userId, all integers starting
 * at zero, with a nullable currentDay.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class RewardStatistics : DpOffsetLayer() {
  var currentDay: String? = null
  var todayOneInvite = 0
  var todayOneReward = 0
  var totalOneInvite = 0
  var totalOneReward = 0
  var userId = 0
}
