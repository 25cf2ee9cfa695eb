/*
 * Composes the search suggestions below the history. Tapping a tip feeds it into the view model's
 * query, and the refresh action reloads the tips.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belneno.android.ralberix.viewmodel.SearchViewModel
import com.belneno.android.ralberix.viewmodel.loadSearchTips

/**
 * The search discovery section as PageSectionLambda (kind 5) calls it after the history: the
 * page's search tips, wired as SearchScreen wires them (a tip searches; refresh as the page does).
 */
internal fun SearchActivity.suggestionSection(composer: Composer, changed: Int) = runComposable(composer) {
    // Resolved from the nearest view-model store owner, so every recomposition gets the same
    // instance and sees the same suggestions.
    val viewModel: SearchViewModel = viewModel()
    discoverySection(
        viewModel.suggestions,
        { q: String -> viewModel.updateQuery(q) },
        { viewModel.loadSearchTips() },
    )
}
