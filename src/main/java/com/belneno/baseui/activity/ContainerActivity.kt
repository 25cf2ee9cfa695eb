/*
 * Shows a View class named at runtime inside Compose. The page extra names a class that is loaded
 * by reflection, built with its Context constructor and hosted through AndroidView, and the params
 * extra is parsed into a JSON object.
 */
package com.belneno.baseui.activity

import android.content.Context
import android.view.View
import androidx.compose.ui.viewinterop.AndroidView
import ralberix.compose.BaseComposeActivity
import com.alibaba.fastjson2.JSONObject
import util.logException

class ContainerActivity : BaseComposeActivity() {

    /**
     * Stays null when the params extra is absent or fails to parse.
     */
    var params: JSONObject? = null

    override fun initContent() {
        val page = intent.getStringExtra("page")
        val paramsStr = intent.getStringExtra("params")
        if (paramsStr != null) {
            try {
                params = JSONObject.parseObject(paramsStr)
            } catch (e: Exception) {
                logException(e)
            }
        }
        page?.let {
            // The class must be a View with a public Context constructor. A missing class, a
            // missing constructor or a failed cast is logged and leaves the screen empty.
            try {
                val viewContent = Class
                    .forName(page)
                    .getConstructor(Context::class.java)
                    .newInstance(this) as View
                setContent {
                    AndroidView(factory = { viewContent })
                }
            } catch (e: Exception) {
                logException(e)
            }
        }
    }
}
