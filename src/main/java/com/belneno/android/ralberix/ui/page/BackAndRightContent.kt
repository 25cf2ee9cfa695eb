/*
 * Lays out a 10 dp spacer and then a horizontally centred column that renders
 * MerchantColumnContent with the same StoreManageViewModel.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel
import widgets.HCenterColumns
import widgets.SpacerHeight

class BackAndRightContent(private val merchantViewModel: StoreManageViewModel) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        SpacerHeight(dp = 10.dp, null)
        HCenterColumns {
            MerchantColumnContent(merchantViewModel)(this)
        }
    }
}
