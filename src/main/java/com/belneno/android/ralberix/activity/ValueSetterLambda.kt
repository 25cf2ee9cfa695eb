/*
 * Turns one MutableState into an event handler, where the kind fixed at construction decides how
 * the incoming value is cast, checked and written. Most kinds store a String or set a Boolean flag
 * from a positive count through setBooleanState. Some clear or set a flag whenever an event
 * arrives, and the digit-only kinds cap the input length. Kind 14 instead builds a configured
 * WebView whose client receives the state. Every branch returns Unit except kind 14, which returns
 * the view, and kind 11, which returns whatever setTipsFromRewardInfo returns.
 */
@file:Suppress("UNCHECKED_CAST")

package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.ui.page.setBooleanState

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.entity.SectLeaderRewardInfo
import com.belneno.android.ralberix.entity.Step
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.ui.dialog.SectLeaderTipsLoader
import com.belneno.android.ralberix.ui.page.HomeComposables
import com.belneno.android.ralberix.ui.page.isPlatformRewardTitle
import app.util.AppLog
import web.XWebViewClient
import kotlin.Function1

/**
 * The casts are unchecked, so pairing a kind with a state of a different value type fails only
 * where the value is later read as the wrong type.
 */
class ValueSetterLambda(state: MutableState<*>, val kind: Int) : Function1<Any?, Any?> {
    // Callers pass states of any value type; each branch writes the value its state holds.
    @Suppress("UNCHECKED_CAST")
    val state: MutableState<Any?> = state as MutableState<Any?>

    /**
     * Kinds that are not listed, including 25, fall to the else branch, which stores a String.
     */
    override fun invoke(p1: Any?): Any? {
        val e = state
        return when (kind) {
            26 -> {
                // Kind 26 ignores what the list contains and clears the flag whenever any list
                // arrives, even an empty one.
                p1 as List<*>
                e.value = false
                Unit
            }
            24 -> {
                val p1v = p1 as Int
                // A count of 1 or more sets the flag to true, and a count of 0 or below sets it to
                // false, as in kinds 16, 18, 19, 22 and 23.
                setBooleanState(e as MutableState<Boolean>, p1v > 0)
                Unit
            }
            23 -> {
                val p1v = p1 as Int
                setBooleanState(e as MutableState<Boolean>, p1v > 0)
                Unit
            }
            22 -> {
                val p1v = p1 as Int
                setBooleanState(e as MutableState<Boolean>, p1v > 0)
                Unit
            }
            20 -> {
                val p1v = p1 as Int
                // Only the value 3 clears the flag, and any other value leaves it as it was.
                if (p1v == 3) {
                    e.value = false
                }
                Unit
            }
            21 -> {
                val p1v = p1 as String
                e.value = p1v
                Unit
            }
            19 -> {
                val p1v = p1 as Int
                setBooleanState(e as MutableState<Boolean>, p1v > 0)
                Unit
            }
            18 -> {
                val p1v = p1 as Int
                setBooleanState(e as MutableState<Boolean>, p1v > 0)
                Unit
            }
            17 -> {
                p1 as Userinfo
                e.value = false
                Unit
            }
            16 -> {
                val p1v = p1 as Int
                setBooleanState(e as MutableState<Boolean>, p1v > 0)
                Unit
            }
            15 -> {
                val p1v = p1 as String
                e.value = p1v
                Unit
            }
            14 -> {
                val context = p1 as Context
                // The view gets a transparent background, no zoom controls, no vertical scroll bar
                // and JavaScript turned off.
                val view = WebView(context)
                view.setBackgroundColor(Color.TRANSPARENT)
                val webSettings: WebSettings = view.getSettings()
                webSettings.setSupportZoom(false)
                view.isVerticalScrollBarEnabled = false
                webSettings.setBuiltInZoomControls(false)
                webSettings.setJavaScriptEnabled(false)
                webSettings.setDefaultTextEncodingName("utf-8")
                webSettings.setCacheMode(1)
                webSettings.setDisplayZoomControls(false)
                webSettings.setLoadWithOverviewMode(true)
                // Unlike the other branches, this one returns the WebView itself to the caller.
                view.setWebViewClient(XWebViewClient(e, 1))
                view.setLayerType(2, null)
                view
            }
            13 -> {
                p1 as Step?
                e.value = true
                Unit
            }
            12 -> {
                val exampleId = p1 as Step?
                AppLog.w("------onExampleClick it uid is ${exampleId?.shopActivityStepUid}")
                e.value = true
                Unit
            }
            11 -> {
                // A null reward info throws at !! before the tips state is touched.
                val rewardInfo = p1 as SectLeaderRewardInfo?
                SectLeaderTipsLoader.setTipsFromRewardInfo(e as MutableState<String>, rewardInfo!!)
            }
            10 -> {
                val p1v = p1 as String
                // Digit strings are accepted while the current value is under 11 characters, or
                // when the new text is shorter, so deletions still work at the cap. For example, a
                // current value of "12345678901" rejects a 12-digit text but accepts a 10-digit
                // one. An empty string passes isDigitsOnly, so the field can be cleared. The check
                // uses the current length, so a 10-character value can be replaced by a longer
                // paste.
                if (android.text.TextUtils.isDigitsOnly(p1v) && ((e.value as String).length < 11 || p1v.length < (e.value as String).length)) {
                    e.value = p1v
                }
                Unit
            }
            9 -> {
                val p1v = p1 as String
                if (android.text.TextUtils.isDigitsOnly(p1v) && ((e.value as String).length < 11 || p1v.length < (e.value as String).length)) {
                    e.value = p1v
                }
                Unit
            }
            8 -> {
                val p1v = p1 as String
                if (android.text.TextUtils.isDigitsOnly(p1v) && ((e.value as String).length < 11 || p1v.length < (e.value as String).length)) {
                    e.value = p1v
                }
                Unit
            }
            7 -> {
                val p1v = p1 as String
                // Kinds 1 and 3 to 7 store the text unchanged.
                e.value = p1v
                Unit
            }
            6 -> {
                val p1v = p1 as String
                e.value = p1v
                Unit
            }
            5 -> {
                val p1v = p1 as String
                e.value = p1v
                Unit
            }
            4 -> {
                val p1v = p1 as String
                e.value = p1v
                Unit
            }
            3 -> {
                val p1v = p1 as String
                e.value = p1v
                Unit
            }
            2 -> {
                val p1v = p1 as String
                // Text over 200 characters is rejected whole rather than truncated, so the state
                // keeps its previous value.
                if (p1v.length <= 200) {
                    e.value = p1v
                }
                Unit
            }
            1 -> {
                val p1v = p1 as String
                e.value = p1v
                Unit
            }
            0 -> {
                // A null Uri leaves the stored Uri unchanged.
                val p1v = p1 as Uri?
                if (p1v != null) {
                    e.value = p1v
                }
                Unit
            }
            else -> {
                // The fallback stores any String unchanged, the same as kind 21.
                val p1v = p1 as String
                e.value = p1v
                Unit
            }
        }
    }
}
