package com.belneno.android.ralberix.ui.page

/** ProfileScreenContent's checkout wrapper (kind 6): the merged no-argument click wrapper. */
typealias WrappedAction = com.belneno.android.ralberix.activity.ClickAction
