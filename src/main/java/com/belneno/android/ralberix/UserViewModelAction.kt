package com.belneno.android.ralberix

/**
 * The user view model's merged click action under the name the profile and home screens use
 * (UserViewModelAction(viewModel, mode)); it is [ViewModelAction].
 */
typealias UserViewModelAction = ViewModelAction
