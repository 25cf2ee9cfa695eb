package com.belneno.android.ralberix.viewmodel

// View models of app.ui.compose.UiActionLambda's restart branches (kinds 9, 20, 24, 25). Nothing
// constructs those kinds (each is made only by its composable's own restart scope, and no body or
// other call of those composables survives), so the view models are NOT established: HallViewModel
// is joined by its name to the home hall list model; the others take the common request model, as
// activity.DeferredAction's unconstructed kinds do (ApiViewModel as PageViewModel / FormViewModel).

/** HallComponents.HallContent's model (UiActionLambda kind 9): the hall list model (by name). */
typealias HallViewModel = HallListViewModel

/** BottomPanels.Panel's model (UiActionLambda kind 20). */
typealias PanelViewModel = ApiViewModel

/** ListPages.HistoryPage's model (UiActionLambda kind 24). */
typealias HistoryViewModel = ApiViewModel

/** ListPages.RecordPage's model (UiActionLambda kind 25). */
typealias RecordViewModel = ApiViewModel
