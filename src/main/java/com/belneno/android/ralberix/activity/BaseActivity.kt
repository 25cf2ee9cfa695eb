package com.belneno.android.ralberix.activity

/** The app's activity base: one class, [ralberix.compose.BaseComposeActivity], under the name its callers use. */
typealias BaseActivity = ralberix.compose.BaseComposeActivity
