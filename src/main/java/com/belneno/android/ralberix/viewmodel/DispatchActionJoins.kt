package com.belneno.android.ralberix.viewmodel

// The view model and request of app.ui.compose.DispatchAction's last branch (delete the item at the
// dialog's index, then the result action; failures toast "删除失败" via ErrorToastHandler(15)). Its
// compiled twin is activity.BannerClickAction kind 19: the store-manage model deleting the shop at
// the index with DeleteStoreLambda(viewModel, index, onSuccess, null) and ErrorToastHandler(15).

/** The list whose item the dialog deletes: the store-manage model (BannerClickAction 19). */
typealias ItemListViewModel = StoreManageViewModel

/** The delete request of the item at the index (DeleteStoreLambda, as BannerClickAction 19 launches it). */
typealias ItemActionCoroutine = DeleteStoreLambda
