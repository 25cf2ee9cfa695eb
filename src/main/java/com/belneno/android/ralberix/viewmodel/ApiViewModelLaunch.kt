/*
 * Four forwarders (top-level, extension and companion extension) that all end in the same
 * ApiViewModel.launchWithErrorHandler(viewModel, block) call, so they behave the same whichever
 * name a caller uses.
 */
package com.belneno.android.ralberix.viewmodel

// The callers reach ApiViewModel's companion launchWithErrorHandler as top-level and extension
// functions, also under the name launchRequest; these join them to it. (The two-argument
// launchRequest, block and error handler, is ApiViewModel's own member, for its Java callers.)

fun launchWithErrorHandler(viewModel: ApiViewModel, block: suspend () -> Unit) =
    ApiViewModel.launchWithErrorHandler(viewModel, block)

@JvmName("launchWithErrorHandlerOn")
fun ApiViewModel.launchWithErrorHandler(block: suspend () -> Unit) =
    ApiViewModel.launchWithErrorHandler(this, block)

/**
 * As a companion extension, this is called as ApiViewModel.launchRequest(viewModel, block), like a
 * static method.
 */
fun ApiViewModel.Companion.launchRequest(viewModel: ApiViewModel, block: suspend () -> Unit) =
    launchWithErrorHandler(viewModel, block)

fun ApiViewModel.launchRequest(block: suspend () -> Unit) = ApiViewModel.launchWithErrorHandler(this, block)
