package com.belneno.android.ralberix.activity

/**
 * The merged (Context, kind) click class is NavigationAction2: the kinds its callers pass match
 * its branches (6/7 finish the guide, 20/21 the agreement pages, 24 customer service, 25 the
 * promotion rules).
 */
typealias ContextAction = NavigationAction2
