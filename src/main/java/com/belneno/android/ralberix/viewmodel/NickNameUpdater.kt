/*
 * Sends the new nickname to the API and, only when the call succeeds, posts work through the owner
 * that writes the name into the owner's user info, saves that info to the user session and then
 * calls onSuccess. On failure nothing is posted and onSuccess never runs.
 */
package com.belneno.android.ralberix.viewmodel

import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.UserSession

internal class NickNameUpdater(
    private val owner: UserViewModel,
    private val nickName: String,
    private val onSuccess: () -> Unit
) {
    suspend fun update() {
        val params = JSONObject()
        params.put("nickName", nickName)

        val result = owner.api.modifyNickName(params)
        if (result.isSuccess) {
            owner.postAction {
                applyNickName(nickName, onSuccess)
            }
        }
    }

    private fun applyNickName(nickName: String, onSuccess: () -> Unit) {
        owner.userInfo?.nickName = nickName
        UserSession.instance.saveUserInfo(owner.userInfo)
        onSuccess()
    }

    /**
     * Repeats applyNickName's three steps in the same order and returns Unit; with null user info
     * the name is dropped, but saveUserInfo is still called.
     */
    companion object {
        /** ViewModelActionLambda 9: [applyNickName] in the static form the compiled code calls. */
        @JvmStatic
        fun update(owner: UserViewModel, nickName: String, onSuccess: () -> Unit): Any? {
            owner.userInfo?.nickName = nickName
            UserSession.instance.saveUserInfo(owner.userInfo)
            onSuccess()
            return Unit
        }
    }
}
