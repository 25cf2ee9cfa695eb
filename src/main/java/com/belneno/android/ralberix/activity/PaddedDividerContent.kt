/*
 * Places a default Divider, wrapped in ResourceIcon, between 8f of space above and 16f below
 * inside a Column.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import widgets.ResourceIcon
import widgets.SpacerSize

@Composable
internal fun ColumnScope.PaddedDividerContent() {
    SpacerSize(8f)
    ResourceIcon {
        Divider()
    }
    SpacerSize(16f)
}
