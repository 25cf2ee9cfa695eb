package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import widget.HCenterColumns

/**
 * 整宽 Box 中放一组水平居中的列内容。
 */
object EmptyColumnContent {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = androidx.compose.ui.c_2.e,
        ) {
            // The Box is only full width; how the columns are centred comes from HCenterColumns
            // and the Box alignment.
            HCenterColumns(content = PageComposables.centerColumn)
        }
    }
}
