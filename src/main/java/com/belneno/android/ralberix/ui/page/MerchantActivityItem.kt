package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.Composable
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.viewmodel.PayViewModel
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel

/**
 * One merchant activity row under the name ShopHeaderContent (kind 1) calls it: the row of
 * [ShopActivityItem]; a null [onAction] makes its action button do nothing.
 */
@Composable
fun MerchantActivityItem(
    payViewModel: PayViewModel,
    userViewModel: UserViewModel,
    storeManageViewModel: StoreManageViewModel,
    index: Int,
    activity: MechantActivity,
    onAction: (() -> Unit)?,
) = ShopActivityItem(payViewModel, userViewModel, storeManageViewModel, index, activity, onAction ?: {})
