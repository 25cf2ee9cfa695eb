/*
 * Gives each concrete view model a Retrofit ServiceAPI client built once per instance. The
 * subclass supplies the base URL through baseUrl2 and may add one interceptor through
 * createInterceptor. createService wires these into an OkHttp client with body logging only in
 * debug builds, no proxy and ten-second timeouts. A companion helper runs a block on the main
 * dispatcher.
 */
package com.belneno.baseui.viewmodel

import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.belneno.android.ralberix.api.ServiceAPI
import common.AppGlobals
import converter.ApiConverterFactory
import java.net.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

abstract class BaseViewModel : ViewModel() {

    /**
     * Built in the base constructor before subclass property initialisers run, so the two
     * overrides it calls cannot yet read subclass state.
     */
    val api: ServiceAPI = createService(ServiceAPI::class.java, baseUrl2(), createInterceptor())

    var toast: Toast? = null

    protected abstract fun baseUrl2(): String

    protected open fun createInterceptor(): Interceptor? = null

    private fun <T> createService(clazz: Class<T>, baseUrl: String, interceptor: Interceptor?): T {
        val builder = Retrofit.Builder().baseUrl(baseUrl)
        val clientBuilder = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply {
                // BODY logs the headers and bodies of every request and response, while NONE turns
                // logging off.
                level = if (AppGlobals.isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            })
            .proxy(Proxy.NO_PROXY)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .callTimeout(10, TimeUnit.SECONDS)
        // The optional interceptor runs after the logging interceptor
        if (interceptor != null) {
            clientBuilder.addInterceptor(interceptor)
        }
        return builder
            .client(clientBuilder.build())
            .addConverterFactory(ApiConverterFactory())
            .build()
            .create(clazz)
    }

    companion object {
        /**
         * 在主线程中运行
         * @param main Function0<Unit>
         */
        suspend fun runOnMainDispatcher(main: () -> Unit) {
            // The caller suspends until main has finished on the main thread, then resumes in its
            // own context.
            withContext(Dispatchers.Main) { main() }
        }
    }
}
