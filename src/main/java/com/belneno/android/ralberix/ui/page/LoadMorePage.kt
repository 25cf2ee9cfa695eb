/*
 * Lets a caller that already holds a Composer draw the team-member list: LoadMoreItems opens a
 * scope on that composer and hands the list state, view model, filter text and add-member action
 * to MemberListSection.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.viewmodel.LoadMoreViewModel

/**
 * The team-member list ([MemberListSection]) in the compiled form its restart lambda calls it
 * (activity.DispatchLambda2 kind 9), with the caller's composer.
 */
object LoadMorePage {
    @JvmStatic
    fun LoadMoreItems(
        lazyListState: LazyListState,
        manageViewModel: LoadMoreViewModel,
        filter: String,
        onAddMember: Function0<Unit>,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        // Only the four data arguments reach MemberListSection; the changed flags are not read
        // here.
        MemberListSection(lazyListState, manageViewModel, filter, onAddMember)
    }
}
