/*
 * Shows a tappable, vertically centred store-name row only when the store info state lists more
 * than one store, so with one store or none nothing is drawn. Tapping the row calls searchStores
 * with an empty string.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel
import util.clickable3
import widgets.VCenterRow

class MerchantColumnContent(
    private val merchantViewModel: StoreManageViewModel,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        if (merchantViewModel.getStoreInfoState().storeList.size > 1) {
            // Because remember is keyed on the view model, the same click lambda is kept across
            // recompositions until the view model instance changes.
            VCenterRow(Modifier.clickable3(onClick = remember(merchantViewModel) {
                {
                    merchantViewModel.searchStores("")
                }
            })) {

                StoreNameRow(merchantViewModel)
            }
        }
    }
}
