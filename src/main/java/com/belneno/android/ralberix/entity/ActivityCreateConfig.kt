/*
 * Serializable bag of activity-creation limits, all kept as nullable strings, so callers must
 * parse any numeric value themselves.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class ActivityCreateConfig : Serializable {
    var requireMoneyMin: String? = null
    var rebateMoneyMin: String? = null
    var rebateMoneyPercent: String? = null
    var maxEndDay: String? = null

    /**
     * No-argument constructor leaves every field null, so an instance can exist before its values
     * are known.
     */
    constructor()

    constructor(
        requireMoneyMin: String?,
        rebateMoneyMin: String?,
        rebateMoneyPercent: String?,
        maxEndDay: String?
    ) {
        this.requireMoneyMin = requireMoneyMin
        this.rebateMoneyMin = rebateMoneyMin
        this.rebateMoneyPercent = rebateMoneyPercent
        this.maxEndDay = maxEndDay
    }
}
