package com.belneno.android.ralberix.activity

/** Base of AccountLoginActivity and AddShop2Activity: the event-receiving activity base. */
typealias H5 = BaseEventActivity
