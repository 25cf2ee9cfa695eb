package com.belneno.android.ralberix

/**
 * The result handler of a withdrawal request (ActionFunction mode 5): UiEventHandler's mode 10,
 * built by its (context, viewModel, userViewModel, tabTitle, inputState) constructor.
 */
typealias WithdrawResultHandler = UiEventHandler
