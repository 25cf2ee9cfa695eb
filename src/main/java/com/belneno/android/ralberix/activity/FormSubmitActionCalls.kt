package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * FormSubmitAction's slot form (kind 2) as the activity slot dialog (ui.dialog.CheckoutDialogContent)
 * builds it from its text states: the same states, read as text only.
 */
@Suppress("UNCHECKED_CAST")
fun FormSubmitAction(
    onSubmit: Function5<String, String, String, String, String, Unit>,
    startDate: MutableState<String>,
    endDate: MutableState<String>,
    jine: MutableState<String>,
    targetName: MutableState<String>,
    selectedTabItem: MutableState<String>,
    data_select_wheel: MutableIntState,
): FormSubmitAction = FormSubmitAction(
    onSubmit,
    startDate as MutableState<Any?>,
    endDate as MutableState<Any?>,
    jine as MutableState<Any?>,
    targetName as MutableState<Any?>,
    selectedTabItem as MutableState<Any?>,
    data_select_wheel,
)
