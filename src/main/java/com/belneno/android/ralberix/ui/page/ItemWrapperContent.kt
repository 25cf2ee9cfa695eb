/*
 * Builds one lazy-list item: a full-width HCenterColumns whose content is a ClickColumnContent
 * given onAnnouncementDismiss.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.ClickColumnContent
import widget.HCenterColumns

/**
 * 列表项：整宽的水平居中列，内容由 [ClickColumnContent] 提供。
 */
class ItemWrapperContent(
    val onAnnouncementDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke(
        LazyItemScope: LazyItemScope,
    ) {
        HCenterColumns(
            Modifier.fillMaxWidth(),
            content = rememberComposableLambda(-27470871, true, ClickColumnContent(onAnnouncementDismiss, 6)),
        )
    }
}
