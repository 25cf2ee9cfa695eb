/*
 * Holds one page of withdrawal records, compared by list contents.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.android.ralberix.entity.WithDrawOrderBean as WithdrawOrderDto

data class WithDrawOrderWrapper(val items: List<WithdrawOrderDto>)
