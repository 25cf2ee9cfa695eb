package com.belneno.android.ralberix.ui.page

// ui.page names that other files use for first-commit classes of the same form.

/** The account-cancel check's failure handler (kind 19: the exception is ignored). */
typealias ZhuxiaoCheckCallback = UiCallback

/** A (state, kind) click that resets one state; kind 14 sets false (the withdraw sheet's dismiss). */
typealias StateLambda = com.belneno.android.ralberix.ui.dialog.ResetStateAction

/** The withdraw page's EventBus subscriber (WithdrawViewModel and four states). */
typealias WithdrawEventSubscriber = OrderEventSubscriber
