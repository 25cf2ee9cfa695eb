/*
 * Adapters that take untyped lambdas and lists plus the caller's Composer, cast them to the typed
 * forms, and run the typed composable through runComposable. The casts are unchecked, so a lambda
 * of the wrong shape fails only when it is invoked. Java-style callers can thus pass Function
 * objects and a composer directly.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.entity.ShopActivityQuota
import state.LoadState

// ShopManageScreens' composables as PageComposable2's compiled body calls them (erased lambdas,
// with the caller's composer).

/** [StoreList]; a null [emptyText] is the default empty text. */
@Suppress("UNCHECKED_CAST")
fun StoreList(
    modifier: Modifier,
    status: Int,
    isApproved: Boolean,
    storeList: List<*>,
    lazyListState: LazyListState,
    onItemClick: Function1<*, *>,
    loadState: LoadState,
    hasMore: Boolean,
    loadMoreData: Function1<*, *>,
    onRetry: Function0<*>,
    emptyText: String?,
    onAction: Function2<*, *, *>,
    composer: Composer,
    changed: Int
): Unit = runComposable(composer) {
    // A null emptyText becomes the empty string. loadMoreData is cast to take Any, and onAction to
    // take a quota and an Int.
    StoreList(
        modifier,
        status,
        isApproved,
        storeList as List<ShopActivityQuota>,
        lazyListState,
        onItemClick as (ShopActivityQuota) -> Unit,
        loadState,
        hasMore,
        loadMoreData as (Any) -> Unit,
        onRetry as () -> Unit,
        emptyText ?: "",
        onAction as (ShopActivityQuota, Int) -> Unit
    )
}

/**
 * The shop-management tab as HomeContentLambda calls it: [MerchantEntry] (placeholder without a
 * shop entry, else the merchant page).
 */
fun ShopManageScreen(
    mechantViewModel: com.belneno.android.ralberix.viewmodel.StoreManageViewModel,
    onNavigate: Function1<Any?, Unit>,
    composer: Composer,
    changed: Int
): Unit = runComposable(composer) { MerchantEntry(mechantViewModel, onNavigate) }
