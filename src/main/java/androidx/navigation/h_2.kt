/*
 * Gathers unrelated callbacks and helpers in one class, where the constructor value d chooses
 * which check a applies. The companion keeps a queue of AsyncTimeout nodes behind a sentinel head,
 * sorted by timeoutAt: d inserts a node and starts a daemon watchdog the first time, and e removes
 * expired nodes, waiting on AsyncTimeout.condition until the front node is due. Both depend on the
 * shared AsyncTimeout.head and condition. The companion also builds NavBackStackEntry objects and
 * reads the network type through ValueCache, while instance methods log ProfileInstaller results,
 * read response bodies as bytes and hand SQLite helper creation to the framework factory.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.navigation
import androidx.compose.runtime.a

import android.content.Context
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import androidx.customview.widget.FocusStrategy
import androidx.lifecycle.Lifecycle
import androidx.profileinstaller.ProfileInstaller
import androidx.sqlite.db.SupportSQLiteOpenHelper
import cache.ValueCache
import cache.ValueLoader
import com.alipay.sdk.m.a0.a
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.just.agentweb.WebSecurityCheckLogic
import com.tencent.map.tools.Callback
import com.tencent.mapsdk.internal.av
import com.tencent.mapsdk.internal.fb
import com.tencent.tmsbeacon.base.net.BResponse
import java.io.IOException
import java.io.Serializable
import java.util.UUID
import java.util.concurrent.TimeUnit
import network.NetworkType
import okhttp3.ResponseBody
import retrofit2.Converter
import security.SecurityCheckType
import timeout.AsyncTimeout
import timeout.WatchdogThread

/**
 * d is fixed at construction and only changes the result of a(o); g builds h_2(13) and passes it
 * to ValueCache.fetch, which is the variant that accepts NetworkInfo.
 */
class h_2 constructor(@JvmField val d: Int) :
    SupportSQLiteOpenHelper.Factory, RequestManagerTreeNode, Callback<Any?>,
    com.tencent.tmsbeacon.base.net.call.Callback, Converter<ResponseBody, Any?>,
    WebSecurityCheckLogic, a.a<Any?, Boolean>,
    ProfileInstaller.DiagnosticsCallback {

    override fun a() {
        val checkType = SecurityCheckType.DEFAULT_CHECK
    }

    /**
     * With d = 13, a NetworkInfo or null passes and a String fails. With any other d, a String or
     * null passes, so h_2(0).a(42) is false.
     */
    override fun a(o: Any?): Boolean = when(d) {
        13 -> o is NetworkInfo || o == null
        else -> o is String || o == null
    }

    override fun callback(o: Any?) {
        val fb = o as fb
        // Only av instances are acted on, and any other fb is ignored. If o is not an fb, the cast
        // on the line above throws.
        when(fb) {
            is av -> {
                val b = fb.b
                if (b.h() != null) {
                    b.hideInfoWindow()
                }
            }

            else -> {}
        }
    }
    companion object {
        @JvmField
        var e: h_2? = null

        @JvmStatic
        fun d(node: AsyncTimeout, timeoutNanos: Long, hasDeadline: Boolean) {
            val lock = AsyncTimeout.lock
            // Lazily creates the sentinel head, so the watchdog thread starts only once, when the
            // first node is scheduled.
            if (AsyncTimeout.head == null) {
                AsyncTimeout.head = AsyncTimeout()
                WatchdogThread("Okio Watchdog").apply {
                    isDaemon = true
                }.start()
            }

            val now = System.nanoTime()
            //纳秒
            when {
                // When both a timeout and a deadline exist, the earlier one wins. For example,
                // now=1000, timeoutNanos=500 and a deadline at 1300 give min(500, 300)=300, so
                // timeoutAt=1300.
                timeoutNanos != 0L && hasDeadline -> {
                    node.timeoutAt = now + minOf(timeoutNanos, node.deadlineNanoTime() - now)
                }

                timeoutNanos != 0L -> {
                    node.timeoutAt = now + timeoutNanos
                }

                hasDeadline -> {
                    node.timeoutAt = node.deadlineNanoTime()
                }

                else -> {
                    throw AssertionError()
                }
            }

            val remainingNanos = node.timeoutAt - now

            // Insert the node in sorted order.
            var prev = AsyncTimeout.head!!
            while (true) {
                val next = prev.next

                // Compares remaining times relative to now, not raw timeoutAt values, so ordering
                // stays correct if nanoTime wraps. A node is placed before the first node that
                // expires later, and ties go after existing nodes.
                if (next == null || remainingNanos < next.timeoutAt - now) {
                    node.next = next
                    prev.next = node
                    // The watchdog is woken only when the new node becomes the front of the queue,
                    // because only then does its current wait become too long.
                    if (prev === AsyncTimeout.head) {
                        AsyncTimeout.condition.signal() // The newly-scheduled node is the closest one.
                    }
                    break
                }
                prev = next
            }
        }

        /**
         * Returns the next node that has timed out, the head when the queue stayed idle,
         * or null when the caller should check again.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun e(): AsyncTimeout? {
            val node = AsyncTimeout.head!!.next

            // When the queue is empty, wait for a node to be scheduled.
            if (node == null) {
                val startNanos = System.nanoTime()
                AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                // await can return early on a signal or spuriously, so the queue counts as idle
                // only if it is still empty and the full idle period has passed.
                return if (AsyncTimeout.head!!.next == null && System.nanoTime() - startNanos >= AsyncTimeout.IDLE_TIMEOUT_NANOS) {
                    AsyncTimeout.head // The idle node has timed out.
                } else {
                    null // The situation has changed.
                }
            }

            val waitNanos = node.timeoutAt - System.nanoTime()

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0) {
                AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                // Null tells the caller to loop and call again, since another node may have been
                // inserted while it waited.
                return null
            }
            // The head of the queue has timed out. Remove it.
            AsyncTimeout.head!!.next = node.next
            // Unlinks the removed node so that it no longer points into the queue.
            node.next = null
            // 2: timed out
            node.state = 2
            return node
        }

        @JvmStatic
        fun f(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModel: NavViewModelStoreProvider?
        ): NavBackStackEntry {
            // Each call gets a fresh random id, so two entries for the same destination never
            // share an id.
            val id = UUID.randomUUID().toString()
            return NavBackStackEntry.create(context, destination, arguments, hostLifecycleState, viewModel, id, null)
        }

        @JvmStatic
        fun g(context: Context?): NetworkType {
            // Any exception, including a failed cast of the fetched value, gives NONE. Type 0 is
            // mapped through its subtype, type 1 gives WIFI, and any other type or null gives
            // NONE.
            return try {
                var networkType: NetworkType = NetworkType.NONE
                val cacheMap = ValueCache.cacheMap
                val application = context?.applicationContext
                val networkInfo = ValueCache.fetch(
                        2, 10L, TimeUnit.SECONDS, h_2(13), ValueLoader(application, 1), false, 10L, TimeUnit.SECONDS, null, false) as NetworkInfo?

                if (networkInfo != null && networkInfo.type == 0) {
                    val subtype = networkInfo.subtype
                    networkType = NetworkType.fromSubtype(subtype)
                } else if (networkInfo != null && networkInfo.type == 1) {
                    networkType = NetworkType.WIFI
                }
                networkType
            }catch (e: Exception) {
                NetworkType.NONE
            }
        }
    }

    fun b(i: Int, nullableThrowable: Serializable?) {
        // An unlisted code, such as 9, logs an empty message.
        val s = when(i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with the supplied value as the throwable, and
        // every other code is logged at debug level without it.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", s)
            return
        }
        Log.e("ProfileInstaller", s, nullableThrowable as Throwable?)
    }

    fun c() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    // RequestManagerTreeNode (Glide): this object is no tree node of request managers.
    override fun getDescendants(): Set<com.bumptech.glide.RequestManager> = emptySet()

    override fun onFailure(d_: com.tencent.tmsbeacon.base.net.d_2) {
    }

    override fun onResponse(o: Any?) {
        com.tencent.tmsbeacon.base.util.c_2.a("AttaReport", "net ret: " +  (o as BResponse).toString(), *emptyArray<Any>())
    }

    @Throws(IOException::class)
    override fun convert(o: ResponseBody): Any? = o.bytes()

    // SupportSQLiteOpenHelper.Factory: the framework SQLite open helper.
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(configuration)

    // ProfileInstaller.DiagnosticsCallback under its real names: results go to b, the
    // compressed-profile diagnostic (5) to c.
    override fun onResultReceived(code: Int, data: Any?) = b(code, data as Serializable?)

    /**
     * Every diagnostic code other than 5 is ignored.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        if (code == 5) {
            c()
        }
    }
}
