package com.belneno.android.ralberix.viewmodel

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.baseui.viewmodel.runOnMainDispatcher

// UserViewModel's (and SettingViewModel's) actions under the names the mine, settings, account and
// pay pages call them by. Callbacks come as the app's merged lambda classes (Function0 or Function1),
// so they are taken as Any? and called with the user info where they take one.

@Suppress("UNCHECKED_CAST")
internal fun runCallback(callback: Any?, value: Any?) {
    when (callback) {
        is Function0<*> -> callback()
        is Function1<*, *> -> (callback as (Any?) -> Any?)(value)
    }
}

/** Reloads the user info (getUserInfo); [onSuccess] gets it. */
fun UserViewModel.fetchUserInfo(onSuccess: Any? = null) {
    launchTracked({ fetchUserInfo({}) { runCallback(onSuccess, it) } }, {})
}

/** The same reload, run after a payment or a refresh: [onSuccess] / [onComplete] run once the info is back. */
fun UserViewModel.refreshUserInfo(onSuccess: Any? = null, onComplete: Any? = null) {
    launchTracked({
        fetchUserInfo({ runCallback(onComplete, null) }) {
            runCallback(onSuccess, it)
            runCallback(onComplete, it)
        }
    }, { runCallback(onComplete, null) })
}

/** Pull-to-refresh of the mine page: [onDone] ends the refresh, [onUser] gets the new info. */
fun UserViewModel.syncUserInfo(onDone: Any?, onUser: Any?) {
    launchTracked({
        fetchUserInfo({ runCallback(onDone, null) }) {
            runCallback(onUser, it)
            runCallback(onDone, it)
        }
    }, { runCallback(onDone, null) })
}

fun UserViewModel.Companion.loadUserInfo(viewModel: UserViewModel) = viewModel.loadUserInfo()

/** The compiled default-argument form: the first callback gets the loaded user info (bit 1 of mask: no second one). */
fun UserViewModel.Companion.requestData(viewModel: UserViewModel, onUser: Any?, other: Any?, mask: Int) {
    viewModel.launchTracked({
        viewModel.fetchUserInfo({}) {
            runCallback(onUser, it)
            if (mask and 2 == 0) runCallback(other, it)
        }
    }, {})
}

/** A settings switch was saved on the page; the user info is reloaded and [onDone] runs. */
fun UserViewModel.Companion.updateSettings(viewModel: UserViewModel, first: Any?, onDone: Any?, mask: Int) {
    viewModel.launchTracked({ viewModel.fetchUserInfo({}) { runCallback(onDone, it) } }, {})
}

fun UserViewModel.isLogin(): Boolean = UserSession.isLoggedIn()

fun UserViewModel.currentUser(): Userinfo? = userInfo

/** The signed-in user's info, as the account pages read it. */
val UserViewModel.currentUserinfo: Userinfo? get() = userInfo

/** Saves a new avatar url (modifyAvatar), then reloads the user info. */
fun UserViewModel.updateAvatar(avatarUrl: String, onSuccess: Any?, onFail: Any?) {
    launchTracked({
        val body = JSONObject()
        body["avatar"] = avatarUrl
        val result = api.modifyAvatar(body)
        runOnMainDispatcher {
            if (result.isSuccess) {
                loadUserInfo()
                runCallback(onSuccess, null)
            } else {
                runCallback(onFail, null)
            }
        }
    }, { runCallback(onFail, null) })
}

fun UserViewModel.updateNickname(nickName: String) = updateNickName(nickName, {}, {})

/** The WeChat info page's save: the picked avatar (uploaded first) and the nickname. */
fun UserViewModel.updateUserInfo(context: Context, nickName: String, avatar: Uri?) {
    if (avatar != null) {
        launchTracked({
            val url = uploadFile(context, avatar, "AVATAR")
            if (!url.isNullOrEmpty()) runOnMainDispatcher { updateAvatar(url, null, null) }
        }, {})
    }
    updateNickName(nickName, {}, {})
}

/** Signs out (loginOut); the page closes once the session is cleared. */
fun UserViewModel.logout(context: Context) {
    launchTracked({ LogoutCoroutine(this) { (context as? Activity)?.finish() }.invoke() }, {})
}

/** The wallet (balance) shown on the withdraw page: the user info again. */
fun UserViewModel.refresh() = fetchUserInfo()
