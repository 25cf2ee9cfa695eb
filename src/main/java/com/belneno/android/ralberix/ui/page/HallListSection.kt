package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.Composable
import com.belneno.android.ralberix.entity.Banner
import com.belneno.android.ralberix.viewmodel.HallListViewModel

// The home banner pager under the names the tutorial page body (ShowTutorialContent) uses.

/** The home banners ("HOME", BannerLoader fills them): HallListViewModel.loadedHalls. */
val HallListViewModel.hallList: List<Banner> get() = loadedHalls

/**
 * The banner pager ([BannerSection]): a logged-out user's tap runs [onToLogin]; a banner with
 * neither route nor video hands its funMenuType to [onMenuType].
 */
@Composable
fun HallListSection(halls: List<Banner>, onToLogin: () -> Unit, onMenuType: (Int) -> Unit) =
    BannerSection(halls, onToLogin, onMenuType)
