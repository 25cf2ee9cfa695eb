/*
 * Adapters that reorder arguments for the share sheet composables and replace missing values with
 * defaults. One is a plain composable, and the other runs under a composer the caller supplies.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.entity.ShareCard

// ShareCardDialogs' sheets as the Kotlin callers of the facade call them: card first, a missing
// link as "", a missing card as an empty one.

/** [showPermissionShareDialog] with the arguments in RankRewardScreenKt's order. */
@Composable
fun showPermissionShareDialog(card: ShareCard?, linkUrl: String?, title: String, onDismiss: () -> Unit) {
    // A null link becomes "" and a null card becomes a default ShareCard(), so the sheet always
    // gets non-null values. The arguments are reordered to link, dismiss, title, card.
    showPermissionShareDialog(linkUrl ?: "", onDismiss, title, card ?: ShareCard())
}

/** The link share sheet ([showLinkDialog]) as NewerBenefitContent's compiled body calls it. */
@Suppress("UNUSED_PARAMETER")
fun ShareCardDialog(changed: Int, composer: Composer, card: ShareCard?, linkUrl: String?, title: String, onDismiss: () -> Unit): Unit =
    runComposable(composer) { showLinkDialog(linkUrl ?: "", title, card ?: ShareCard(), onDismiss) }
