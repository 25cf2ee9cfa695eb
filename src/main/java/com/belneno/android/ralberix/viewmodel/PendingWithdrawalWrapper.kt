/*
 * Holds a list of pending withdrawals as one value.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.android.ralberix.entity.PendingWithdrawal

data class PendingWithdrawalWrapper(val items: List<PendingWithdrawal>)
