package com.belneno.android.ralberix.dialog

import java.io.Serializable

/**
 * The plan confirm dialog of the publish page: ConfirmDialog2 of kind 1 as FormSubmitAction
 * (kind 1) fills it: title holds the plan (AcitivtyFangAn), options the store, onCancelClick the
 * DiscountPlanViewModel (AgreementDialogContent reads it so), onConfirmClick the SliderValueChange
 * that receives the total. DispatchAction 20 reads these under the names below.
 */
typealias PlanConfirmDialog = ConfirmDialog2

/** The plan of the dialog (ConfirmDialog2.title). */
val ConfirmDialog2.plan: Serializable? get() = title

/** The plan view model of the dialog (ConfirmDialog2.onCancelClick). */
val ConfirmDialog2.planViewModel: Any? get() = onCancelClick

/** The confirm callback of the dialog (ConfirmDialog2.onConfirmClick). */
val ConfirmDialog2.onConfirm: ((Any) -> Unit)? get() = onConfirmClick

/**
 * The same dialog as ActivityInfoContent hands it to activity.ComposeLambdaAdapter kind 10 (the
 * selected platform store's name): ConfirmDialog2, whose options hold the store (FormSubmitAction 1).
 */
typealias PlatformStoreDialog = ConfirmDialog2

/** The selected platform store of the dialog (ConfirmDialog2.options). */
val ConfirmDialog2.selected: Serializable? get() = options
