/*
 * Turns a call that carries an explicit composer and $default bits into a plain TipCard call in
 * that composer.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

/**
 * The withdrawal timeline step under the holder name the compiled restart lambda
 * (FlagsContentLambda) calls it by, in its compiled form.
 */
object CardComposables {
    /**
     * [WithdrawalDetailsComponents.TipCard] called with the composer, $changed and $default: a set
     * bit 4 or 5 leaves content or treatment at its default (none).
     */
    @JvmStatic
    fun TipCard(
        status: Boolean,
        isShowContent: Boolean,
        lastChild: Boolean,
        text: String,
        content: String?,
        treatment: Function0<*>?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // The 16 bit of default drops content. With default 48, the 16 and 32 bits drop both
        // content and the tap.
        val stepContent = if (default and 16 != 0) null else content
        // A null treatment also leaves no tap, whatever the bits say. Otherwise the tap calls
        // treatment and hands back its result.
        val onTap: (() -> Any?)? = if (default and 32 != 0 || treatment == null) null else ({ treatment.invoke() })
        runComposable(composer) {
            WithdrawalDetailsComponents.TipCard(status, isShowContent, lastChild, text, stepContent, onTap)
        }
    }
}
