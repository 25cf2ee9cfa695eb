/*
 * Keeps the signed-in user in a StateFlow that starts at null and is exposed read-only;
 * onUserChanged logs the id and replaces the value.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.belneno.android.ralberix.entity.Userinfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** State of the main screen that outlives its recompositions: the signed-in user it shows. */
class MainViewModel : ViewModel() {
    private val currentUserState = MutableStateFlow<Userinfo?>(null)
    val currentUser: StateFlow<Userinfo?> = currentUserState.asStateFlow()

    /** HomeScreen calls this when the signed-in user's id changes and user info exists. */
    fun onUserChanged(userInfo: Userinfo) {
        Log.i("MainViewModel", "onUserChanged: id = ${userInfo.id}")
        // StateFlow skips a value equal to the current one, so posting an equal Userinfo again
        // does not notify collectors.
        currentUserState.value = userInfo
    }
}
