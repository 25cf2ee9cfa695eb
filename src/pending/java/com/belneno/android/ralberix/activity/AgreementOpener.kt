package com.belneno.android.ralberix.activity

import android.content.Intent
import app.util.toWebUrl
import com.belneno.android.ralberix.entity.AgreementConfig
import ralberix.compose.BaseComposeActivity
import kotlin.jvm.internal.Ref

class PrivacyAgreementOpener(
    private val configRef: Ref.ObjectRef<AgreementConfig?>,
    private val context: BaseComposeActivity
) : () -> Unit {
    override fun invoke() {
        // With no config loaded yet the tap does nothing; a config lacking the link opens the page
        // with an empty URL.
        configRef.element?.let {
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
        // Same rule as the privacy opener: no config, no navigation.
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
        // Same rule as the privacy opener: no config, no navigation.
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
}
