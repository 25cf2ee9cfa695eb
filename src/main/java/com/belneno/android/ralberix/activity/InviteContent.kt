/*
 * Shows the invite screen by running a shared page-content lambda in the current composer.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The invite screen (InviteActivity): its compiled content, ComposableContentSlot kind 4 (the
 * invite page FriendScreen with its own view models).
 */
@Composable
fun InviteContent() {
    // Passing 0 as the changed flags marks no input as unchanged.
    ComposableContentSlot.pageContent.invoke(currentComposer, 0)
}
