/*
 * Maps an integer action id to one navigation step from a given Context. Many ids start a specific
 * activity, some attaching a Bundle extra such as a rule key or an index. Several ids finish the
 * current activity, and ids 1, 2, 20 and 21 read the cached agreement JSON to open a web view. Id
 * 3 chains back into this class: it asks the one-key login helper for phone info with action 4 as
 * the follow-up, which finishes the activity. Any id not listed opens AliPayInfoActivity.
 */
package com.belneno.android.ralberix.activity

import pager.PagerPageCountProvider
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.fastjson2.JSON
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.MainActivity
import com.belneno.android.ralberix.entity.AgreementConfig
import com.belneno.android.ralberix.entity.EventMsg
import com.belneno.android.ralberix.utils.OneKeyLoginHelper
import app.util.AppLog
import app.util.ClickableHelper
import app.util.IntentLauncher
import org.greenrobot.eventbus.EventBus
import prefs.PrefsHolder

class NavigationAction2(val context: Context, val actionId: Int) : Function0<Unit> {

    override fun invoke() {
        var navAction = actionId
        var navStart = context
        val arg: Bundle
        // arg is declared once but assigned only inside the branches that use it; each branch runs
        // alone, so the Bundle is never shared between ids.
        when(navAction){
            0 -> {
                navStart.startActivity(Intent(navStart,ZhuxiaoActivity::class.java))
            }
            1 -> {
                // Any parse exception is caught and printed, leaving temp null, and then no web
                // view opens.
                val prefs = PrefsHolder.prefs
                val apiResult = prefs?.getString("key_invite", "")
                var temp: AgreementConfig? = null
                try {
                    temp = JSON.parseObject(apiResult, AgreementConfig::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A parsed config whose privacyAgreement is null still opens the web view, with an
                // empty URL.
                if (temp != null) IntentLauncher.startWebView(
                    navStart,
                    "隐私政策",
                    temp.privacyAgreement?.let { ClickableHelper.resolveUrl(it) } ?: "")
            }
            // Same steps as id 1, but with registerAgreement and the registration title.
            2 -> {
                val prefs = PrefsHolder.prefs
                val apiResult = prefs?.getString("key_invite", "")
                var temp: AgreementConfig? = null
                try {
                    temp = JSON.parseObject(apiResult, AgreementConfig::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (temp != null) IntentLauncher.startWebView(
                    navStart,
                    "用户注册服务协议",
                    temp.registerAgreement?.let { ClickableHelper.resolveUrl(it) } ?: "")
            }
            3 -> {
                // NavigationAction2(navStart, 4) is handed over as a callback, so the follow-up
                // work is the finish done by id 4 on the same context.
                OneKeyLoginHelper.instance.requestPhoneInfo(navStart,NavigationAction2(navStart,4),
                    PagerPageCountProvider(20))
            }
            // The cast assumes an Activity; a plain Context throws ClassCastException here. The
            // same holds for ids 18 and 19.
            4 -> {
                (navStart as Activity).finish()
            }
            // Ids 5, 12, 25 and 28 all open RuleActivity and differ only in the "rule" string they
            // pass.
            5 -> {
                arg = Bundle()
                arg.putString("rule", "sect_leader")
                val textIntent = Intent(navStart, RuleActivity::class.java)
                textIntent.putExtras(arg)
                navStart.startActivity(textIntent)
            }
            // Unlike ids 4, 18 and 19, these ids check the type first and do nothing when the
            // context is not an Activity.
            6, 7, 8, 9 -> if (navStart is Activity) {
                (navStart as Activity).finish()
            }
            // The only difference from a plain launch is the selectedIndex extra, set to 3.
            10 -> {
                arg = Bundle()
                arg.putInt("selectedIndex", 3)
                val profitIntent = Intent(navStart, ProfitActivity::class.java)
                profitIntent.putExtras(arg)
                navStart.startActivity(profitIntent)
            }
            11 -> ClickableHelper.launch(navStart)
            12 -> {
                arg = Bundle()
                arg.putString("rule", "withdrawal_rank")
                val textIntent = Intent(navStart, RuleActivity::class.java)
                textIntent.putExtras(arg)
                navStart.startActivity(textIntent)
            }
            13 -> {
                navStart.startActivity(Intent(navStart, PermissionsActivity::class.java))
            }
            14 -> {
                navStart.startActivity(Intent(navStart, PrivacyActivity::class.java))
            }
            15 -> {
                navStart.startActivity(Intent(navStart, FeedbackActivity::class.java))
            }
            16 -> {
                val intent2 = Intent(navStart, MainActivity::class.java)
                // NEW_TASK together with CLEAR_TASK starts MainActivity as the root of a fresh
                // task, with isReset set to true.
                intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent2.putExtra("isReset", true)
                navStart.startActivity(intent2)
                // finishAffinity runs only for an Activity context, closing the activities below
                // it in the same affinity after the restart is requested.
                if (navStart is Activity) {
                    (navStart as Activity).finishAffinity()
                }
            }
            17 -> {
                navStart.startActivity(Intent(navStart, AccountAboutActivity::class.java))
            }
            18 -> {
                (navStart as Activity).finish()
            }
            19 -> {
                AppLog.log("--------post delete store msg ---")
                // EventMsg(12) is posted before the activity finishes.
                EventBus.getDefault().post(EventMsg(12, null))
                (navStart as Activity).finish()
            }
            // Ids 20 and 21 repeat the steps of ids 1 and 2 unchanged.
            20 -> {
                val prefs = PrefsHolder.prefs
                val apiResult = prefs?.getString("key_invite", "")
                var temp: AgreementConfig? = null
                try {
                    temp = JSON.parseObject(apiResult, AgreementConfig::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (temp != null) IntentLauncher.startWebView(
                    navStart,
                    "隐私政策",
                    temp.privacyAgreement?.let { ClickableHelper.resolveUrl(it) } ?: "")
            }
            21 -> {
                val prefs = PrefsHolder.prefs
                val apiResult = prefs?.getString("key_invite", "")
                var temp: AgreementConfig? = null
                try {
                    temp = JSON.parseObject(apiResult, AgreementConfig::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (temp != null) IntentLauncher.startWebView(
                    navStart,
                    "用户注册服务协议",
                    temp.registerAgreement?.let { ClickableHelper.resolveUrl(it) } ?: "")
            }
            22 -> {
                // privacyState is cleared before the URL check, so it turns false even when no
                // tutorial video is stored.
                APP.privacyState.value = false
                // Null prefs, a missing key or a URL of only whitespace all become an empty string
                // after orEmpty and trim, and then nothing starts.
                val url = PrefsHolder.prefs?.getString("tutorialVideo", "").orEmpty().trim()
                if (url.isNotEmpty()) {
                    val newArg = Bundle()
                    newArg.putString("url", ClickableHelper.resolveUrl(url))
                    val newIntent =
                        Intent(navStart, TutorialVideoActivity::class.java)
                    newIntent.putExtras(newArg)
                    navStart.startActivity(newIntent)
                }
            }
            23 -> {
                println("---to searchActivity")
                navStart.startActivity(Intent(navStart, SearchActivity::class.java))
            }
            24 -> {
                navStart.startActivity(Intent(navStart, KeFuActivity::class.java))
            }
            25 -> {
                arg = Bundle()
                arg.putString("rule", "promotion")
                val textIntent = Intent(navStart, RuleActivity::class.java)
                textIntent.putExtras(arg)
                navStart.startActivity(textIntent)
            }
            26 -> {
                arg = Bundle()
                arg.putInt("pageIndex", 0)
                val messageActivity = Intent(navStart, MerchantActivity::class.java)
                messageActivity.putExtras(arg)
                navStart.startActivity(messageActivity)
            }
            27 -> {
                navStart.startActivity(Intent(navStart, EnvironmentActivity::class.java))
            }
            28 -> {
                arg = Bundle()
                arg.putString("rule", "score")
                val textIntent = Intent(navStart, RuleActivity::class.java)
                textIntent.putExtras(arg)
                navStart.startActivity(textIntent)
            }
            else -> {
                // Every id outside 0 to 28, including negative ones, lands here.
                navStart.startActivity(Intent(navStart, AliPayInfoActivity::class.java))
            }
        }
    }
}
