/*
 * Aggregate activity counts, each an Int that defaults to zero.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class ActivityStatistics : DpOffsetLayer() {
    var sumTotalInventory = 0
    var sumSignNum = 0
    var sumSuccessNum = 0
    var totalCount = 0
}
