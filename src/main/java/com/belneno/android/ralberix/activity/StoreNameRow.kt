/*
 * Draws one store row inside an existing Row: a label, the current store's name filling the
 * remaining width, and an optional selection icon. The label and name are both chosen by whether
 * storeState holds a current store. Because the state is read during composition, a new store
 * value redraws the row.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cards.ScaledResourceImage
import cards.SpacerHeight
import cards.SpacerSize
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.viewmodel.StoresState
import app.util.AppLog

class StoreNameRow(
    private val showIcon: Boolean,
    private val iconSelected: Boolean,
    private val storeState: MutableState<StoresState>,
) {
    /**
     * This is a RowScope extension so that Modifier.weight is available, which means callers must
     * invoke it from inside a Row.
     */
    @Composable
    operator fun RowScope.invoke() {
        AppLog.w("-------uiState currentStore name is ${storeState.value.currentStore?.name}")
        // With no current store, the label asks the user to pick a store ("请选择店铺"). Otherwise it
        // reads "current store" ("当前店铺").
        val storeNameTip =
            if (storeState.value.currentStore == null) "请选择店铺" else "当前店铺"
        Text(
            text = storeNameTip,
            modifier = Modifier.wrapContentWidth(),
        )
        SpacerHeight(8f)
        // A null store falls back to "全部店铺" (all stores), so the row shows the prompt followed by
        // "all stores".
        val storeName = storeState.value.currentStore?.name ?: "全部店铺"
        // weight(1f) gives the name all the width the fixed parts leave over. It is end-aligned
        // and cut to one ellipsized line, so a long name cannot push the icon out of the row.
        Text(
            text = storeName,
            modifier = Modifier.weight(1f),
            color = Color(android.graphics.Color.parseColor("#666666")),
            fontSize = 14.sp,
            letterSpacing = 0.sp,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        SpacerHeight(5f)
        // The icon and its trailing 10f spacer appear only when showIcon is true. iconSelected
        // then picks the selected or unselected image.
        if (showIcon) {
            ScaledResourceImage(
                resourceId = if (iconSelected) {
                    R.mipmap.yjhb_pay_selected
                } else {
                    R.mipmap.yjhb_pay_unselected
                },
                modifier = Modifier.size(11.5.dp).wrapContentSize(),
                contentScale = ContentScale.Fit,
            )
            SpacerSize(10f)
        }
    }
}
