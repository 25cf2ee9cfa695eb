/*
 * Renders the store pop-up's list from a StoresState: each store becomes one tappable single-line
 * row. An invisible trailing item asks for the next page when it is composed. That item exists
 * only while more pages remain and no load is running, so it is composed once the user scrolls to
 * the end.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.viewmodel.StoresState
import state.LoadState
import util.clickableNoRipple

/**
 * The list inside the store pop-up: one row per store (a tap hands it to [onShopItemClick]); while
 * more pages follow, reaching the end asks [onLoadMore] for them.
 */
@Composable
fun ShopSelectionList(
    uiState: StoresState,
    onShopItemClick: (ShopResponseData) -> Unit,
    onLoadMore: () -> Unit,
) {
    // A null store list renders an empty column. If hasMore is true, the trailing item is then the
    // first visible item and asks for a page at once.
    val stores = uiState.storePlateFormList ?: emptyList()
    LazyColumn(
        Modifier
            .fillMaxWidth()
            .heightIn(max = 400.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
    ) {
        items(stores) { store ->
            Text(
                store.storeName,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableNoRipple { onShopItemClick(store) }
                    .padding(horizontal = 13.dp, vertical = 10.dp),
                color = Color(0xFF333333),
                fontSize = 14.sp,
                maxLines = 1,
            )
        }
        // The effect is keyed on the list size, so it fires again after a page arrives (for
        // example 20 to 40 stores). While loadState is LOADING the item is removed, so no second
        // request starts during a load.
        if (uiState.hasMore && uiState.loadState != LoadState.LOADING) {
            // Reaching the end of the list asks for the next page.
            item { LaunchedEffect(stores.size) { onLoadMore() } }
        }
    }
}
