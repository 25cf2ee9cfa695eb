/*
 * Holds the signed-in user's info in Compose state: refresh clears it and loadUserData refills it
 * from getUserInfo.
 */
package com.belneno.android.ralberix.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.baseui.viewmodel.runOnMainDispatcher

/**
 * The signed-in user's data as the page content screen shows it (UserInfoRefresh: refresh, then
 * loadUserData for the user's id); the data comes from getUserInfo.
 */
class UserDataViewModel : ApiViewModel() {
    /**
     * Null before the first load and again after refresh, and screens render whatever it holds.
     */
    val userData: MutableState<Userinfo?> = mutableStateOf(null)

    /** Forgets the shown data before a reload. */
    fun refresh() {
        userData.value = null
    }

    /** Loads the signed-in user's data (the endpoint answers for the signed-in user, whose id is [userId]). */
    fun loadUserData(userId: String) {
        // The failure block is empty, so a failed call leaves userData unchanged, which is null if
        // refresh ran first. The new value is written on the main dispatcher.
        launch({
            val result = api.getUserInfo()
            if (result.isSuccess) {
                runOnMainDispatcher { userData.value = result.data }
            }
        }, {})
    }
}
