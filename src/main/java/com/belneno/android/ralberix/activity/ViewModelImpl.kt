package com.belneno.android.ralberix.activity

import androidx.lifecycle.AndroidViewModel
import com.belneno.android.ralberix.APP

/**
 * The application-scoped view model the shop-mode dialog hands to its mode opener
 * (ShopModeDialogContent: ViewModelImpl(WMApplication.mm())).
 */
class ViewModelImpl(application: APP) : AndroidViewModel(application)
