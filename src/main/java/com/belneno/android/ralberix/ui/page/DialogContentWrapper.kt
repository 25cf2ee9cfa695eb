/*
 * Puts a single SectionContent, built from dialogVisible and the code 21, inside
 * ComposableLayouts.HCenterColumns within the caller's ColumnScope. The SectionContent is created
 * and invoked with no arguments on each composition, and the visibility state is passed straight
 * through without being read here.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.cards.ComposableLayouts
import com.belneno.android.ralberix.activity.SectionContent

class DialogContentWrapper(
    private val dialogVisible: MutableState<Boolean>,
) {
    @Composable
    fun ColumnScope.Content() {
        ComposableLayouts.HCenterColumns {
            SectionContent(
                dialogVisible,
                21
            )()
        }
    }
}
