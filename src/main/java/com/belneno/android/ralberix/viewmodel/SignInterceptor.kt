/*
 * Adds signing headers and a signature to GET, PUT, POST and DELETE requests, and reads each
 * plain-text response for the app's status code. intercept first adds device, version, token,
 * timestamp, nonce and sign-version headers. It then builds a parameter map from the query, form
 * or JSON body plus the timestamp, nonce and trimmed path, and adds the signature returned by
 * ApiViewModel.signParams. After the call it parses the buffered response as JSON and reports it
 * to the ApiViewModel given to the constructor. Failures while adding headers or signing are
 * swallowed, so the request still goes out, possibly unsigned.
 */
package com.belneno.android.ralberix.viewmodel

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log
import com.alibaba.fastjson2.JSON
import com.tencent.bugly.crashreport.BuglyLog
import com.belneno.android.ralberix.AppState
import common.AppGlobals
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.UUID
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import org.json.JSONObject
import app.util.AppLog
import util.LogConfig

/**
 * 签名拦截器
 */
class SignInterceptor(private val signHelper: ApiViewModel) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        AppLog.debug("======request url is ${request.url}")
        // Any throwable here discards the whole builder, including the null packageInfo when the
        // package lookup fails. The request then keeps its original headers, and the error is
        // logged only in debug builds.
        try {
            val builder = request.newBuilder()
            builder.addHeader("deviceType", "ANDROID")
            val context: Context = AppGlobals.context()
            val packageManager = context.packageManager
            val packageInfo: PackageInfo? = try {
                packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                null
            }
            builder.addHeader("version", packageInfo!!.versionName ?: "")
            // The in-memory token wins, and the cached KEY_CORE_TOKEN value is read only when it
            // is null. A missing token is sent as an empty header.
            val token: String? = AppState.token.value
                ?: AppGlobals.cache.getObject("KEY_CORE_TOKEN", String::class.java)
            builder.addHeader("token", token ?: "")
            builder.addHeader("timestamp", System.currentTimeMillis().toString())
            // A random UUID without dashes has 32 hex characters, and the first 16 become the
            // nonce.
            builder.addHeader("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16))
            builder.addHeader("sign-version", AppState.signSecret.value?.decodeUserReVe ?: "")
            request = builder.build()
        } catch (e: Throwable) {
            if (AppGlobals.isDebug) {
                if (LogConfig.useBugly) {
                    BuglyLog.e(AppLog.tag("WALLPAPER_ERROR"), e.toString())
                } else {
                    Log.e(AppLog.tag("WALLPAPER_ERROR"), e.toString())
                }
            }
        }

        // Headers are read from the rebuilt request, so signing sees the timestamp and noncestr
        // just added. If header setup failed, they are absent and are signed as empty strings.
        val method = request.method
        val headers = request.headers
        val url = request.url
        when (method) {
            "GET" -> {
                // Non-blank query parameters take part in the signature
                val params = LinkedHashMap<String, String>()
                // queryParameterNames holds each name once and queryParameter returns its first
                // value, so a repeated parameter signs only its first value.
                for (name in url.queryParameterNames) {
                    val value = url.queryParameter(name)
                    if (value != null && value.trim().isNotEmpty()) {
                        params[name] = value
                    }
                }
                params["timestamp"] = headers["timestamp"] ?: ""
                params["noncestr"] = headers["noncestr"] ?: ""
                // Only a leading /user is dropped: /user/order/list signs as /order/list, while
                // /order/list stays as it is.
                params["requestUri"] = url.encodedPath.removePrefix("/user")
                val signResult = ApiViewModel.signParams(params)
                request = request.newBuilder()
                    .headers(headers)
                    .addHeader("signature", signResult.signature)
                    .url(url)
                    .build()
            }
            "PUT", "POST", "DELETE" -> {
                val body = request.body
                val contentType = body?.contentType()
                val params = LinkedHashMap<String, String>()
                try {
                    // Non-blank form fields or JSON values take part in the signature
                    if (contentType?.type == "application" && contentType.subtype == "x-www-form-urlencoded") {
                        // A form content type on a body that is not a FormBody throws here, and
                        // the catch below then sends the request unsigned.
                        val formBody = body as FormBody
                        for (i in 0 until formBody.size) {
                            val value = formBody.value(i)
                            if (value.trim().isNotEmpty()) {
                                params[formBody.name(i)] = value
                            }
                        }
                    } else if (contentType?.type == "application" && contentType.subtype == "json") {
                        // Only top-level keys are used. Each non-null value is read as a string
                        // with backslashes removed, and the same body object is reused for the
                        // rebuilt request.
                        val buffer = Buffer()
                        body!!.writeTo(buffer)
                        val json = JSONObject(buffer.readUtf8())
                        val keys = json.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            if (!json.isNull(key) && json.getString(key).trim().isNotEmpty()) {
                                params[key] = json.getString(key).replace("\\", "")
                            }
                        }
                    }
                    // These entries are put after the body fields, so a body field named
                    // timestamp, noncestr or requestUri is overwritten. A body of any other
                    // content type is signed with these three entries alone.
                    params["timestamp"] = headers["timestamp"] ?: ""
                    params["noncestr"] = headers["noncestr"] ?: ""
                    params["requestUri"] = url.encodedPath.removePrefix("/user")
                    val signResult = ApiViewModel.signParams(params)
                    request = request.newBuilder()
                        .method(method, body)
                        .headers(headers)
                        .addHeader("signature", signResult.signature)
                        .build()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        println("signedRequest.headers = ${request.headers.names()}")

        val resp: Response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            AppLog.error(e)
            throw e
        }
        val body = resp.body!!
        val contentLength = body.contentLength()
        try {
            if (resp.promisesBody() && !ApiViewModel.hasUnsupportedEncoding(resp)) {
                val source = body.source()
                // Buffers the whole body and parses a clone of the buffer, so the response
                // returned to the caller can still read every byte.
                source.request(Long.MAX_VALUE)
                val buffer = source.buffer
                if (ApiViewModel.isPlainText(buffer)) {
                    val contentType = body.contentType()
                    val charset: Charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                    if (contentLength != 0L) {
                        val jo = JSON.parseObject(buffer.clone().readString(charset))
                        if (jo != null) {
                            val code = jo.getIntValue("code")
                            val msg = jo.getString("message")
                            val data =
                                if (code == 60001) jo.getJSONObject("data") else null
                            // The data object is passed only for code 60001 and is null otherwise.
                            // A missing code reads as 0.
                            signHelper.interceptResponse(code, msg, data)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AppLog.error(e)
        }
        return resp

    }
}
