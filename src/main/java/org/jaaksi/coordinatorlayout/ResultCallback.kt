package org.jaaksi.coordinatorlayout

/**
 * Not the coordinator library: the app's merged callback that the shrinker moved into this
 * package (ResultCallback(1) as the success callback of UserViewModel.requestData in
 * SettingClickAction). One class with pager.PagerPageCountProvider, as [g].
 */
typealias ResultCallback = pager.PagerPageCountProvider
