/*
 * Prepares the sign-up SMS body in two steps. encrypt derives an AES key by hashing the sign
 * secret read from UserSession. getSign turns each JSON value into a string, with null becoming
 * empty, and runs the map through the shared request signer.
 */
package com.belneno.android.ralberix.viewmodel

import cn.hutool.crypto.SecureUtil
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.entity.SignSecret

/**
 * The body helpers of the sign-up SMS request (SignUpViewModel.SendSmsCoroutine): the phone travels
 * encrypted with the session's sign secret, and the body carries its own signature.
 */
object CommonUtil {
    /** AES (key: SHA-256 of the session's sign secret), hex; the server decrypts with the same secret. */
    fun encrypt(text: String): String =
        SecureUtil.aes(SecureUtil.sha256().digest(secret())).encryptHex(text)

    /** The signature of [json]'s values, as SignInterceptor signs a request (ApiViewModel.signParams). */
    fun getSign(json: JSONObject): String =
        ApiViewModel.signParams(LinkedHashMap(json.mapValues { it.value?.toString() ?: "" })).signature

    /**
     * The secret is read from UserSession on every call, so a secret that arrives there later is
     * used by the next encrypt.
     */
    private fun secret(): String = (UserSession.signSecretState.value as SignSecret?)?.decodeUserRe ?: ""
}

/** Names the app's request bodies share. */
object AppConstants {
    /** The body field that carries [CommonUtil.getSign]'s signature. */
    const val signKey = "sign"
}
