/*
 * These four wrappers all end in one call to BaseViewModel's companion runOnMainDispatcher,
 * passing the block through unchanged.
 */
package com.belneno.baseui.viewmodel

// The callers reach BaseViewModel's companion runOnMainDispatcher (run a block on the main thread)
// through a view-model instance and also under the name runOnMain; these join them to it.

suspend fun BaseViewModel.runOnMainDispatcher(main: () -> Unit) = BaseViewModel.runOnMainDispatcher(main)

suspend fun BaseViewModel.runOnMain(main: () -> Unit) = BaseViewModel.runOnMainDispatcher(main)

/**
 * This form takes no receiver, so it can be called from any suspend function.
 */
suspend fun runOnMain(main: () -> Unit) = BaseViewModel.runOnMainDispatcher(main)

/**
 * Inside this Companion extension, the call resolves to the companion's own member, because
 * members win over extensions.
 */
suspend fun BaseViewModel.Companion.runOnMain(main: () -> Unit) = runOnMainDispatcher(main)
