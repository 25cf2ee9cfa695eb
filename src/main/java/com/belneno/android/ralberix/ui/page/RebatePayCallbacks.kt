package com.belneno.android.ralberix.ui.page

// The pay callbacks RebateConfirmCallback hands to PayViewModel, under the names it uses.

/** The pay request's own callback: the shared no-op callback class (no body survives). */
typealias SimplePageCallback = pager.PagerPageCountProvider

/** Balance paid (kinds 0 and 1): refresh the user, reset and reload the store list. */
typealias PaySuccessCallback = PayInfoCallback2

/** Third-party pay done (kinds 1 and 3): the store view model's pay-result path. */
internal typealias TripartitePayCallback = ViewModelErrorHandler
