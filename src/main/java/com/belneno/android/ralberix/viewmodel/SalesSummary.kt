/*
 * Holds today's and overall sales totals with optional breakdowns; totals default to zero.
 */
package com.belneno.android.ralberix.viewmodel

import base.BaseBean

data class SalesSummary(
    var todayAmount: Double = 0.0,
    var historyAmount: Double = 0.0,
    var todayInfo: List<BalanceRecord>? = null,
    var historyInfo: List<MonthlySummary>? = null
) : BaseBean()
