/*
 * One RSA object, made with hutool's no-argument constructor, holds both keys for the whole
 * process: testEncrypt hands out its public key, and decrypt uses its private key. Because that
 * constructor makes a new pair in each process, text encrypted under an earlier run's key can't be
 * opened, and decrypt then returns an empty string.
 */
package com.belneno.android.ralberix.utils

import cn.hutool.crypto.asymmetric.KeyType
import cn.hutool.crypto.asymmetric.RSA

/**
 * The app's RSA key pair. Sign-in requests send the public key as "rsaKey"; the server encrypts
 * the sign secret's fields with it and [decrypt] opens them with the private key.
 */
object RsaUtil {
    @JvmField
    val rsa: RSA = RSA()

    /** The public key (Base64) that sign-in requests send as "rsaKey". */
    @JvmStatic
    fun testEncrypt(): String = rsa.publicKeyBase64

    /** Decrypts a Base64/hex cipher text with the private key; an empty or unreadable text gives "". */
    @JvmStatic
    fun decrypt(text: String): String {
        // An empty text is returned as it is, without calling into the RSA code.
        if (text.isEmpty()) return text
        return try {
            // Any exception, such as bad encoding or the wrong key, is turned into "" by the
            // catch, so callers can't tell a failure from an empty secret.
            rsa.decryptStr(text, KeyType.PrivateKey)
        } catch (e: Exception) {
            ""
        }
    }
}
