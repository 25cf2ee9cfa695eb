package com.belneno.android.ralberix.viewmodel

import android.app.Activity
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.belneno.android.ralberix.ActionFunction

/**
 * ExtractActivity's withdraw input: [money] from the page's balance with no title (SHOP_BALANCE),
 * through the compiled withdraw click (ActionFunction 5, as the withdraw form's button runs it) with
 * the page's activity-scoped UserViewModel.
 */
fun WithdrawViewModel.withdraw(activity: Activity, money: String) =
    ActionFunction(null, ViewModelProvider(activity as ViewModelStoreOwner)[UserViewModel::class.java], this, mutableStateOf(false), mutableStateOf(money), activity).invoke()
