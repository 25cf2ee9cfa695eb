package com.belneno.android.ralberix.activity

/**
 * The link actions of the share sheet (ui.page.ShareSheetContent) under the name it builds them
 * by: NavigationAction(text, context, kind) (kind 7 copies the link and shares it to QQ, kind 8
 * copies it).
 */
typealias LinkAction = NavigationAction
