/*
 * Holds a user's monthly totals for new-user tasks and withdrawals, all starting at zero.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class CurrentMonthStatistics : DpOffsetLayer() {
    var freshUserTaskMoney = 0.0
    var freshUserTaskNum = 0
    var userId = 0
    var withdrawalMoney = 0.0
    var withdrawalNum = 0
}
