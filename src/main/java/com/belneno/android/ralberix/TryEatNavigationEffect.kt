/*
 * Reads the integer "index" extra from an incoming intent and, only when it equals 0, reports the
 * "home" route to the callback and sends the navigation controller there.
 */
package com.belneno.android.ralberix

import android.content.Intent
import android.util.Log
import androidx.navigation.g0
import app.util.AppContextHolder

suspend fun TryEatNavigationEffect(
    newIntent: Intent?, // 将新的Intent作为参数传入
    onNavigate: (String) -> Unit, navController: g0
) {
        val extras = newIntent?.extras
        extras?.let {
            val index = it.getInt("index", -1)
            Log.i("TAG", "JiubangTryEatApp: index = $index")
            if (index == 0) {
                onNavigate("home")
                AppContextHolder.navigateTo(navController, "home")
            }
        }
}
