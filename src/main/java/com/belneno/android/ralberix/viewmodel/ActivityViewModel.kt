package com.belneno.android.ralberix.viewmodel

/** The merchant-activity view model: its callers (LoadMerchantActivities, PauseActivityLambda, ...) get a StoreManageViewModel. */
typealias ActivityViewModel = StoreManageViewModel
