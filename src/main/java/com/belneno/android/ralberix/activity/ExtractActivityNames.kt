/*
 * Exposes the withdraw page under two other names. extractViewModel returns the result of
 * getOrderListViewModel. ExtractContent draws the page inside an explicit composer and does not
 * read changed.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.belneno.android.ralberix.viewmodel.ExtractViewModel
import com.belneno.android.ralberix.viewmodel.uiState

// ExtractActivity (the withdraw / refund page) under the names the compiled lambdas call it by.

/** The page's refund list model (ComposeLambdaAdapter reads the refund amount from it). */
fun ExtractActivity.extractViewModel(): ExtractViewModel = getOrderListViewModel()

/**
 * The page as UiActionLambda draws it with the caller's composer: the refund list state of
 * [viewModel] collected and drawn by RenderScreen, as initContent does.
 */
fun ExtractActivity.ExtractContent(viewModel: ExtractViewModel, composer: Composer, changed: Int) =
    runComposable(composer) {
        // Collected inside the composition, so each new uiState value redraws RenderScreen.
        val uiState by viewModel.uiState.collectAsState()
        RenderScreen(uiState)
    }
