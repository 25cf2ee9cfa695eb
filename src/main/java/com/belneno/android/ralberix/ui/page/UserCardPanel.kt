/*
 * Adds no state or layout of its own: the flag, the action and the modifier go to
 * DialogVisibility.PullRefreshBox in the same order, and content is composed inside it unchanged.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The message page's pull-to-refresh panel (MessageComponents): [content] under a pull-refresh
 * that shows while [isClickEnable] (the list is loading) and pulls [getAction] (load the messages
 * again); it is DialogVisibility.PullRefreshBox.
 */
@Composable
fun UserCardPanel(
    isClickEnable: Boolean,
    getAction: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The trailing lambda only calls content, so whatever the refresh box puts around it is the
    // whole difference from calling content directly.
    DialogVisibility.PullRefreshBox(isClickEnable, getAction, modifier) { content() }
}
