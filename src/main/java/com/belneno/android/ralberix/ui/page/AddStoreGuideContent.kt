/*
 * Shows a fixed, centred, small grey hint line; it takes no parameters, so its wording and style
 * change only here.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/** The hint under "暂无店铺~" on the add-store column ([AddStoreColumnContent]). */
@Composable
fun AddStoreGuideContent() {
    Text(
        "每个平台最多同时上传3个店铺",
        color = Color(0xFF999999),
        fontSize = 12.sp,
        textAlign = TextAlign.Center,
    )
}
