package com.belneno.android.ralberix.viewmodel

/**
 * A user's amount row (avatar, nickName, amount) as activity.ComposeLambdaAdapter kind 16 reads it:
 * the balance change entry, BalanceRecord, which carries exactly these fields.
 */
typealias UserAmount = BalanceRecord
