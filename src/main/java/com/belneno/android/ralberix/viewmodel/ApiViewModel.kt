/*
 * Base for the app's request view models: it picks the server address, returns a SignInterceptor
 * bound to itself from createInterceptor, and offers coroutine launchers. launchTracked runs a
 * block on the IO dispatcher and sends every failure except cancellation to onError on the main
 * thread. While APP.initGuard is false, the job is created lazily and kept in the shared
 * trackedJobs list instead of starting. interceptResponse handles codes 401 and 60001. The
 * companion holds static launchers for Java callers, signParams for HMAC-SHA256 request signing,
 * and isPlainText for sampling a body.
 */
package com.belneno.android.ralberix.viewmodel
import org.greenrobot.eventbus.e
import bytes.readCodePoint
import okhttp3.f

import androidx.lifecycle.viewModelScope
import bytes.Buffer
import cn.hutool.crypto.SecureUtil
import com.alibaba.fastjson2.g
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.activity.ActivityActionFunction
import com.belneno.android.ralberix.entity.EventMsg
import com.belneno.baseui.viewmodel.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.LogUtil2
import okhttp3.Interceptor
import okhttp3.p_2
import org.greenrobot.eventbus.EventBus
import storage.PrefsUtil
import java.io.EOFException
import java.util.Collections

abstract class ApiViewModel : BaseViewModel() {
    override fun baseUrl2(): String {
        // A stored "baseUrl" (e.g. the stand-in server in stubs/) wins over the two fixed hosts.
        PrefsUtil.getString("baseUrl", null)?.takeIf { it.isNotBlank() }?.let { return it }
        // With no stored address, this flag picks the host; a missing flag counts as true, so the
        // release host is the default.
        val isRelease = PrefsUtil.getBoolean("isRelease", true)
        LogUtil2.w( "-------isRelease is $isRelease")
        return if (isRelease == true) {
            "https://api.example/"
        } else {
            "https://api-test.example/"
        }
    }

    override fun createInterceptor(): Interceptor = SignInterceptor(this)

    /**
     * Starts on IO at once and is never tracked; unlike launchTracked, it does not catch failures.
     */
    fun launch(block : suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            block.invoke()
        }
    }


    fun launch(block: suspend () -> Unit, onError: (Throwable) -> Unit): Job = launchTracked(block, onError)

    /**
     * Other codes are ignored. For 401 the session and sign secret are cleared first; the LoginOut
     * action is then launched on IO, and the event is posted without waiting for it.
     */
    fun interceptResponse(code: Int, message: String?, data: g?) {
        LogUtil2.w("--------responseIntercept code $code message $message")
        when (code) {
            401 -> {
                UserSession.instance.clearSession()
                UserSession.clearSignSecret()
                launch(ActivityActionFunction.LoginOut())
                EventBus.getDefault().e(EventMsg(EventMsg.MSG_USET_401, null))
            }

            60001 -> {
                EventBus.getDefault().e(EventMsg(EventMsg.MSG_60001, data))
            }
        }
    }

    /** Failure of a tracked request: logged, the state is left as it is. */
    fun handleInputValidationError(e: Throwable) {
        LogUtil2.w("--------request failed: ${e.message}")
        e.printStackTrace()
    }

    /**
     * The value onError returns is dropped, so handlers that return something can still be passed.
     */
    fun launchRequest(block: suspend () -> Unit, onError: (Throwable) -> Any?): Job = launchTracked(block) { onError(it) }

    fun launchTracked(block: suspend () -> Unit, onError: (Throwable) -> Unit): Job {
        // Read once per launch: true starts the job at once and leaves it untracked; false creates
        // it LAZY, so it does not run until something starts it.
        val isInitializing = APP.initGuard.get()
        val job = viewModelScope.launch(
            Dispatchers.IO,
            start = if (isInitializing) CoroutineStart.DEFAULT else CoroutineStart.LAZY
        ) {
            try {
                block()
            } catch (e: CancellationException) {
                // A cancelled job did not fail (a newer load replaced it, as HallListViewModel.fetch
                // does): its onError would mark the list failed over the newer load's answer.
                throw e
            } catch (e: Throwable) {
                // Catching Throwable routes every other failure to onError instead of the scope, on
                // the main thread, where its toasts and states belong.
                withContext(Dispatchers.Main) { onError(e) }
            }
        }
        // Only lazy jobs are added.
        synchronized(trackedJobs) { if (!isInitializing) trackedJobs.add(job) }
        return job
    }

    companion object {
        /**
         * Lives in the companion, so all ApiViewModel instances share it.
         */
        @JvmField
        val trackedJobs = Collections.synchronizedList(mutableListOf<Job>())

        /** viewModel.launch(block), as the Java callers call it. */
        @JvmStatic
        fun launch(viewModel: ApiViewModel, block: suspend () -> Unit) = viewModel.launch(block)

        @JvmStatic
        fun launchWithErrorHandler(viewModel: ApiViewModel, block: suspend () -> Unit) {
            viewModel.launchTracked(block) { viewModel.handleInputValidationError(it) }
        }

        /** The same launch under the name two Java callers use (InviteViewModel, BaseAppViewModel). */
        @JvmStatic
        @JvmName("launchWithErrorHandler\$default")
        fun launchWithErrorHandlerDefault(viewModel: ApiViewModel, block: suspend () -> Unit) =
            launchWithErrorHandler(viewModel, block)

        /**
         * False when no Content-Encoding value comes back; otherwise true for anything but
         * identity or gzip, in any case, so "GZIP" passes and "br" does not.
         */
        fun hasUnsupportedEncoding(response: p_2): Boolean {
            val encoding = response.f("Content-Encoding") ?: return false
            return !encoding.equals("identity", ignoreCase = true)
                    && !encoding.equals("gzip", ignoreCase = true)
        }

        /**
         * Keys sort with case-sensitive String.compareTo and values go in unescaped: {b=2, a=1,
         * B=3} gives "B=3&a=1&b=2". The HMAC key comes from the current sign secret's
         * decodeUserRe, and the digest is hex. The returned map is a copy in the caller's order,
         * not the sorted order.
         */
        fun signParams(map: LinkedHashMap<String, String>): SignedParams {
            val paramString = map.entries
                .sortedWith { o1, o2 ->
                    o1.key.compareTo(o2.key)
                }
                .joinToString("&") { "${it.key}=${it.value}" }
            println("paramString = $paramString")
            val sign = SecureUtil.hmacSha256(
                (UserSession.signSecretState.value as com.belneno.android.ralberix.entity.SignSecret?)?.decodeUserRe ?: ""
            ).digestHex(paramString)
            return SignedParams(LinkedHashMap(map), sign).also { println("signedParams = $it") }
        }

        /**
         * Copies at most 64 bytes, so the source is left unread, then checks up to 16 code points.
         * A non-whitespace ISO control character such as 0x00 gives false, while tabs and newlines
         * pass. Running out of bytes gives true, and an EOFException gives false.
         */
        fun isPlainText(source: Buffer): Boolean {
            return try {
                val buffer = Buffer()
                val byteCount = source.size.coerceAtMost(64L)
                source.copyTo(buffer, 0, byteCount)
                repeat(16) {
                    if (buffer.exhausted()) return true
                    val codePoint = buffer.readCodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                true
            } catch (_: EOFException) {
                false
            }
        }
    }
}
