/*
 * Holds order counters plus a reject red-dot value; every field is an Int that defaults to zero.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class OrderStatistics : DpOffsetLayer() {
    var rejectCount: Int = 0
    var auditCount: Int = 0
    var workCount: Int = 0
    var rejectRedDot: Int = 0
    var successCount: Int = 0
}
