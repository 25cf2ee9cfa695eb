package com.belneno.android.ralberix.activity

/** The activity that kind 5 of ScreenContent provides as the local activity: the app's activity base. */
typealias StyledBaseActivity = ralberix.compose.BaseComposeActivity
