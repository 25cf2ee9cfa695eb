package com.belneno.android.ralberix.viewmodel

import base.BaseBean

/** One month of the sales history (SalesSummary.historyInfo): the month, its year and the month's total. */
data class MonthlySummary(
    var month: String? = null,
    var year: Int = 0,
    var totalAmount: Double = 0.0,
) : BaseBean()
