/*
 * Refreshes the view model and loads data for userId, but only when userInfo and its id are both
 * non-null.
 */
package com.belneno.android.ralberix.ui.page

import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.viewmodel.UserDataViewModel

suspend fun UserInfoRefresh(userInfo: Userinfo?, viewModel: UserDataViewModel, userId: String) {
    // 用户信息存在时刷新数据
    userInfo?.id?.let {
        viewModel.refresh()
        viewModel.loadUserData(userId)
    }
}
