/*
 * Opens one of three agreement pages in WebViewActivity. Each opener reads its URL from a shared
 * AgreementConfig holder at the moment it is invoked, and the three differ only in which config
 * field they read and which title they pass. open wraps a config in a fresh holder and dispatches
 * on kind.
 */
package com.belneno.android.ralberix.activity

import android.content.Intent
import app.util.toWebUrl
import com.belneno.android.ralberix.entity.AgreementConfig
import ralberix.compose.BaseComposeActivity
import kotlin.jvm.internal.Ref

/**
 * The config is read when invoke runs, not when the opener is built, so a holder filled later is
 * still seen; a null config makes the call do nothing.
 */
class PrivacyAgreementOpener(
    private val configRef: Ref.ObjectRef<AgreementConfig?>,
    private val context: BaseComposeActivity
) : () -> Unit {
    override fun invoke() {
        configRef.element?.let {
            // A missing privacy agreement still launches the page, with an empty string passed as
            // the URL.
            val url= it.privacyAgreement?.toWebUrl()?:""
            // 跳转到WebView Activity
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("title", "隐私政策")
                putExtra("evaluateUrl", url)
            }
            context.startActivity(intent)
        }
    }
}

class RegisterAgreementOpener(
    private val configRef: Ref.ObjectRef<AgreementConfig?>,
    private val context: BaseComposeActivity
) : () -> Unit {
    override fun invoke() {
        configRef.element?.let {
            val url= it.registerAgreement?.toWebUrl()?:""
            // 跳转到WebView Activity
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("title", "用户注册服务协议")
                putExtra("evaluateUrl", url)
            }
            context.startActivity(intent)
        }
    }
}

class AgreementOpener(
    private val configRef: Ref.ObjectRef<AgreementConfig?>,
    private val context: BaseComposeActivity
) : () -> Unit {
    override fun invoke() {
        configRef.element?.let {
            val url= it.tripartiteIntegrationAgreement?.toWebUrl()?:""
            // 跳转到WebView Activity
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("title", "第三方应用接入服务协议")
                putExtra("evaluateUrl", url)
            }
            context.startActivity(intent)
        }
    }

    companion object {
        /**
         * Opens agreement [kind] (0 privacy policy, 1 registration agreement, 2 third-party access
         * agreement) through the opener of that kind, as PrivacyActivity's rows call it.
         */
        @JvmStatic
        fun open(config: AgreementConfig?, activity: android.app.Activity, kind: Int) {
            val ref = Ref.ObjectRef<AgreementConfig?>()
            ref.element = config
            // The cast throws ClassCastException when the activity is not a BaseComposeActivity,
            // so only such activities may call open.
            val context = activity as BaseComposeActivity
            // Any kind other than 0 or 1 falls through to the third-party agreement, including
            // negative values; for example, kind 5 opens it.
            when (kind) {
                0 -> PrivacyAgreementOpener(ref, context).invoke()
                1 -> RegisterAgreementOpener(ref, context).invoke()
                else -> AgreementOpener(ref, context).invoke()
            }
        }
    }
}
