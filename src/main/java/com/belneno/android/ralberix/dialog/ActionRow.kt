/*
 * Builds a dialog header row of three weighted cells: an empty left cell that runs the cancel
 * callback when tapped, a centered label for source, and an empty right cell whose tap handler is
 * a UiActionCallback. That handler is built from the dialog, the text list, the check callback and
 * both selection states.
 */
package com.belneno.android.ralberix.dialog
import androidx.compose.runtime.currentComposer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.activity.LabelContent
import com.belneno.android.ralberix.activity.UiActionCallback
import layouts.VCenterRow
import util.clickable

class ActionRow(
    private val cancelClick: () -> Unit,
    private val securityInfoDialog: SecurityInfoDialog,
    private val text: MutableList<String>,
    private val check: (Int?, Int?) -> Unit,
    private val source: String,
    private val selectedIndex: MutableIntState,
    private val selectedChild: MutableIntState
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        with(scope) {
            // Weights 1, 2 and 1 split the row into quarters, so the label gets half the width and
            // each tap area gets a quarter.
            VCenterRow(Modifier.weight(1f).clickable(remember(cancelClick) { cancelClick })) {}
            VCenterRow(Modifier.weight(2f), Arrangement.Center) { LabelContent(source, 6)(this, currentComposer, 0) }
            VCenterRow(
                Modifier.weight(1f).clickable(remember(securityInfoDialog, text, check) {
                    UiActionCallback(securityInfoDialog, text, check, selectedIndex, selectedChild, 7)
                }),
                Arrangement.End
            ) {}
        }
    }
}
