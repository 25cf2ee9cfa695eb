package app.ui.compose

/**
 * UiActionLambda kind 21 hands `UiCallback(viewModel, 26, phone, state)` to the platform-phone
 * binding as its after-answer callback: that is DispatchAction's (subject, branch, target, holder)
 * form, branch 26 (stores the phone as the sign-up detail's platformPhone, closes the dialog).
 */
typealias UiCallback = DispatchAction
