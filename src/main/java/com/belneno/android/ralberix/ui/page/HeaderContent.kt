package com.belneno.android.ralberix.ui.page

import android.content.Context
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel

/**
 * The collapsing header of the home hall page (ScreenComposable kind 4 hands it to the
 * coordinator layout as a composable lambda): the hall's banners, categories and menus of
 * [ShopPageContent] for [hallListViewModel] and [userViewModel]. [loadingPage] and [context] are
 * captured as the caller passes them.
 */
class HeaderContent(
    val loadingPage: State<Boolean>,
    val hallListViewModel: HallListViewModel,
    val userViewModel: UserViewModel,
    val context: Context,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        ShopPageContent(hallListViewModel, userViewModel)()
    }
}
