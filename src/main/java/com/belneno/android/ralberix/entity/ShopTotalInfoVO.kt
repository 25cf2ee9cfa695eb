/*
 * Holds a shop's credit score and activity quotas as Serializable; toString shows both, printing
 * an unset list as null.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class ShopTotalInfoVO : Serializable {
    var creditScore: Int = 0

    var shopActivityQuotaForIngs: List<ShopActivityQuota>? = null

    override fun toString(): String {
        return "crediScore is $creditScore shopActivityQuotaForIngs is $shopActivityQuotaForIngs"
    }
}
