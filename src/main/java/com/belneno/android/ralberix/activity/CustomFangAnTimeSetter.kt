/*
 * Receives a start and an end string and writes them into plan: kinds 0 and 1 set startDate and
 * endDate, and kind 2 or any other value sets startTime and endTime.
 */
package com.belneno.android.ralberix.activity

import com.belneno.android.ralberix.entity.CustomFangAn

class CustomFangAnTimeSetter(val plan: CustomFangAn, val kind: Int) : Function2<String, String, Unit> {
    override fun invoke(st: String, et: String) {
        when (kind) {
            0 -> {
                plan.endDate.value = et
                plan.startDate.value = st
            }
            1 -> {
                plan.endDate.value = et
                plan.startDate.value = st
            }
            2 -> {
                plan.startTime.value = st
                plan.endTime.value = et
            }
            else -> {
                plan.startTime.value = st
                plan.endTime.value = et
            }
        }
    }
}
