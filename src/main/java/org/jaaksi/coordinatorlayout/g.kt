package org.jaaksi.coordinatorlayout

/**
 * Not the coordinator library: the app's merged no-op callback (Function0/1/2) that the shrinker
 * moved into this package (g(1) as a failure callback of updateSettings, updateName and
 * requestPhoneInfo). One class with pager.PagerPageCountProvider.
 */
typealias g = pager.PagerPageCountProvider
