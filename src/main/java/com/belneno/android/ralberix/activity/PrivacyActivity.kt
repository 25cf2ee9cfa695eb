/*
 * Shows a scrollable privacy screen with three rows, each of which opens one agreement.
 * PrivacyContent reads a JSON agreement config from the preferences held by PrefsHolder and parses
 * it into an AgreementConfig. When a row is tapped, it passes that config, the activity from
 * WeChatHolder and a fixed row index to AgreementOpener.open. The same content is shown through
 * both initContent and init.
 */
package com.belneno.android.ralberix.activity

import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.fastjson2.JSON
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.common.ClickableIcon
import com.belneno.android.ralberix.entity.AgreementConfig
import locals.WeChatHolder
import com.belneno.android.ralberix.common.noRippleClickable
import prefs.PrefsHolder
import widgets.Divider
import widgets.TitleBar

class PrivacyActivity : BaseEventActivity(){

    /** The screen content under the name the shared screen dispatcher (ScreenContent kind 21) calls. */
    @Composable
    fun init() {
        PrivacyContent()
    }

    /**
     * Sets PrivacyContent as the content, so this path and init show the same screen.
     */
    override fun initContent() = setContent { PrivacyContent() }


    @Composable
    fun PrivacyContent() {

        val state: MutableState<Boolean> = remember { mutableStateOf(false) }
        val prefs: SharedPreferences? = PrefsHolder.preferences
        val configJson = prefs?.getString("key_invite", "") // 默认值为空字符串
        // If the stored string fails to parse, the exception is printed and bannerInfo becomes
        // null, and that null is still handed to AgreementOpener.open. The value is not wrapped in
        // remember, so the read and the parse run again on every recomposition.
        val bannerInfo = try {
            JSON.parseObject(configJson, AgreementConfig::class.java)
        } catch (ioe: Exception) {
            ioe.printStackTrace()
            null
        }

        val urlPrefs: SharedPreferences? = PrefsHolder.preferences
        val urlAll = urlPrefs?.getString("uploadUrl1", "") // 默认值为空字符串

        // This value is taken during composition and captured by all three row click lambdas.
        val activity = WeChatHolder.current

        val scrollState = rememberScrollState()

        Column(
            Modifier
                .fillMaxSize().verticalScroll(scrollState)
        ) {
            TitleBar("隐私", backgroundColor = Color.White)

            Box(
                Modifier
                    .padding(12.5f.dp)
            ) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(8))
                ) {

                    // The rows pass fixed indexes in display order: 0 for the privacy policy, 1
                    // for the user registration service agreement and 2 for the third-party app
                    // access service agreement.
                    AgreementItem("隐私政策", onClick = {
                        AgreementOpener.open(bannerInfo,  activity, 0)
                    })
                    Divider(Modifier.height(1.dp).padding(horizontal = 12.dp), Color(0xFFF5F5F5))
                    AgreementItem("用户注册服务协议", onClick = {
                        AgreementOpener.open(bannerInfo,  activity, 1)
                    })
                    Divider(Modifier.height(1.dp).padding(horizontal = 12.dp), Color(0xFFF5F5F5))
                    AgreementItem("第三方应用接入服务协议", onClick = {
                        AgreementOpener.open(bannerInfo,  activity, 2)
                    })

                }
            }
        }
    }


    @Composable
    fun AgreementItem(content: String, onClick: () -> Unit) {
        // The whole row is tappable without a ripple, and the trailing arrow icon calls the same
        // onClick.
        Box(Modifier.fillMaxWidth(1f).padding(horizontal = 12.dp).noRippleClickable { onClick() }, contentAlignment = Alignment.CenterStart ) {
            // The Box has no fixed height, so the 20 dp vertical padding on the text sets the row
            // height.
            Text(content, Modifier.padding(vertical = 20.dp),
                color = Color.Black, fontSize = 15.sp)
            // Moves the arrow to the right edge, while the text keeps the outer Box's CenterStart
            // alignment.
            Box(Modifier.align(Alignment.CenterEnd)) {
                ClickableIcon(R.mipmap.ic_arrow_hr, "", Color(0xFF888888), 13.sp, onClick = { onClick() })
            }
        }

    }
}
