package com.belneno.android.ralberix.activity

/** Base of MerchantActivity: the event-receiving activity base (permission requests run in BaseComposeActivity). */
typealias BasePermissionActivity = BaseEventActivity
