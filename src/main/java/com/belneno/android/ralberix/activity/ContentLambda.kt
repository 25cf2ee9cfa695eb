/*
 * Implements one Function1 whose behavior depends on the kind number fixed at construction; each
 * secondary constructor fixes a kind and maps its typed arguments onto six untyped fields. Kind 0
 * reacts to a result string by dismissing a dialog, setting two opposite boolean states and
 * possibly resetting lists. Kinds 1 and 3 fill a LazyListScope with header, history and
 * per-element content. Kind 2 builds and returns a WebView container, and any other kind registers
 * a lifecycle observer. Each branch casts the fields back to the types it expects, so a wrongly
 * typed field throws ClassCastException only when invoke runs.
 */
package com.belneno.android.ralberix.activity
import websetup.build
import web.viewHolder
import web.webChromeClientBuilder
import web.webClientBuilder
import web.parentLayout
import com.belneno.android.ralberix.activity.BaseEventActivity as BaseSearchActivity
import androidx.lifecycle.a
import androidx.compose.foundation.lazy.c
import androidx.compose.foundation.lazy.b

import android.content.Context
import android.graphics.Color
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import com.belneno.android.ralberix.HomeContentLambda as ItemContent
import app.ui.compose.PageSectionLambda as HistoryListContent
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import dialog.LoadingDialog as PickerDialog
import web.WebPage
import web.WebPageBuilder
import websetup.BuilderStep

/**
 * Compose content and effect callback shared by several screens; [kind] selects which one runs.
 */
class ContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val subject: Any?,
    @JvmField val source: Any?,
    @JvmField val host: Any?,
    @JvmField val handler: Any?,
    @JvmField val callback: Any?,
    @JvmField val extra: Any?,
) : Function1<Any?, Any?> {
    /**
     * Fixes kind 0: invoke clears the three lists and reads and writes the three states.
     */
    constructor(
        subject: SnapshotStateList<*>?,
        source: SnapshotStateList<*>?,
        host: SnapshotStateList<*>?,
        handler: MutableState<*>?,
        callback: MutableState<*>?,
        extra: MutableState<*>?,
    ) : this(0, subject, source, host, handler, callback, extra)

    /**
     * Leaves kind to the caller; invoke handles these arguments only as kind 1 (host a
     * CouponSearchActivity, extra a click callback) or kind 3 (host a SearchActivity, extra a
     * Context).
     */
    constructor(
        subject: SnapshotStateList<*>?,
        host: BaseSearchActivity?,
        source: SnapshotStateList<*>?,
        handler: Function1<*, *>?,
        callback: Function0<*>?,
        extra: Any?,
        kind: Int,
    ) : this(kind, subject, source, host, handler, callback, extra)

    /**
     * Fixes kind 4, which has no branch of its own and so runs the else branch; the Context passed
     * fourth lands in extra.
     */
    constructor(
        subject: LifecycleOwner?,
        source: Array<String>?,
        host: Array<String>?,
        extra: Context?,
        handler: MutableState<*>?,
        callback: MutableState<*>?,
    ) : this(4, subject, source, host, handler, callback, extra)

    /**
     * Fixes kind 2: source and the two Function0 values go to the web client, extra is the URL
     * loaded, and handler receives the created WebView.
     */
    constructor(
        subject: OrderWebViewActivity?,
        handler: MutableState<*>?,
        source: String?,
        host: Function0<*>?,
        callback: Function0<*>?,
        extra: String?,
    ) : this(2, subject, source, host, handler, callback, extra)

    /**
     * Every branch yields Unit except kind 2, which yields the FrameLayout, and the else branch,
     * which yields the result of E_2.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val text = p1 as String
            (handler as MutableState<PickerDialog>).value.dismiss()
            (callback as MutableState<Boolean>).value = kotlin.text.k_2.K(text, "")
            (extra as MutableState<Boolean>).value = !(callback as MutableState<Boolean>).value
            (callback as MutableState<Boolean>).value.let {
                // The lists are reset only when callback is true, and host is then left with
                // exactly one element rather than none.
                if (it) {
                    (subject as SnapshotStateList<*>).clear()
                    (source as SnapshotStateList<*>).clear()
                    (host as SnapshotStateList<String>).clear()
                    (host as SnapshotStateList<String>).add("")
                }
            }
            Unit
        }
        1 -> {
            val scope = p1 as LazyListScope
            // The scope calls run in a fixed order: header content, then the history section, then
            // the result rows.
            scope.b(CouponSearchHeader.content)
            val localCouponList = subject as SnapshotStateList<*>
            val items = source as SnapshotStateList<*>
            val onDelete =
                handler as Function1<Any?, *>
            val onRefreshSearch =
                callback as Function0<Any?>

            // The history section gets host as a CouponSearchActivity with items, the delete
            // callback and the refresh callback; the final 1 is passed unchanged.
            scope.b(
                androidx.compose.runtime.internal.f(
                    HistoryListContent(host as CouponSearchActivity, items, onDelete, onRefreshSearch, 1),
                    -1754106875,
                    true
                )
            )
            // The count comes from localCouponList.size and CouponResultItems reads the same list,
            // so a list of 3 coupons gives a count of 3 over those 3 elements.
            scope.c(
                localCouponList.size,
                androidx.compose.foundation.lazy.A_2,
                androidx.compose.runtime.internal.f(
                    CouponResultItems(
                        localCouponList,
                        extra as Function1<Any?, *>
                    ),
                    2118603187,
                    true
                )
            )
            Unit
        }
        2 -> {
            val activity = subject as OrderWebViewActivity
            // This white container is both the builder's parent layout and the value the branch
            // returns.
            val webContainer = FrameLayout(activity).apply {
                setBackgroundColor(Color.WHITE)
            }
            val builder = WebPage.with(activity)
            builder.parentLayout = webContainer
            builder.layoutParams = FrameLayout.LayoutParams(-1, -1)
            builder.backgroundColor = Color.parseColor("")
            val step = BuilderStep(4, '\u0000')
            step.builder = builder
            // The web client gets source as a string plus host and callback as no-argument
            // callbacks; the chrome client is created with 0.
            val webClient = OrderWebClient(source as String, host as Function0<Any?>, callback as Function0<Any?>)
            (step.builder as WebPageBuilder).apply {
                webClientBuilder = webClient
                webChromeClientBuilder = OrderChromeClient(0)
            }
            // build, ready and go run in this order, and the resulting page is stored on the
            // activity before its WebView is read.
            val prepared = step.build()
            prepared.ready()
            val page = prepared.go(null)
            activity.webPage = page
            (handler as MutableState<WebView?>).value = page.viewHolder?.webView
            activity.webPage?.viewHolder?.webView?.let { webView ->
                webView.settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    databaseEnabled = true
                    cacheMode = WebSettings.LOAD_DEFAULT
                    loadsImagesAutomatically = true
                    allowFileAccess = true
                    javaScriptCanOpenWindowsAutomatically = true
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
                // Cache and history are cleared before loadUrl, so the URL in extra loads without
                // cached resources from earlier loads.
                webView.clearCache(true)
                webView.clearHistory()
                CookieManager.getInstance().apply {
                    setAcceptCookie(true)
                    setAcceptThirdPartyCookies(webView, true)
                }
                webView.loadUrl(extra as String)
            }
            webContainer
        }
        3 -> {
            val scope = p1 as LazyListScope
            // Mirrors kind 1, except that host must be a SearchActivity, the history section gets
            // 5 instead of 1, and ItemContent builds the rows from localCouponList with extra as a
            // Context.
            scope.b(SearchHeader.content)
            val localCouponList = subject as SnapshotStateList<*>
            val items = source as SnapshotStateList<*>
            val onDelete =
                handler as Function1<Any?, *>
            val onNavigateBack =
                callback as Function0<Any?>

            scope.b(
                androidx.compose.runtime.internal.f(
                    HistoryListContent(host as SearchActivity, items, onDelete, onNavigateBack, 5),
                    1342322424,
                    true
                )
            )
            scope.c(
                localCouponList.size,
                androidx.compose.foundation.lazy.A_2,
                androidx.compose.runtime.internal.f(
                    ItemContent(3, localCouponList, extra as Context),
                    19172134,
                    true
                )
            )
            Unit
        }
        else -> {
            val observer = SettingLifecycleObserver(
                source as Array<String>,
                host as Array<String>,
                extra as Context,
                handler as MutableState<Any?>,
                callback as MutableState<Any?>
            )
            val owner = subject as LifecycleOwner
            // The observer is attached to the owner's lifecycle before E_2 receives the same owner
            // and observer; E_2's result is what invoke returns.
            owner.lifecycle.a(observer)
            androidx.compose.animation.core.E_2(14, owner, observer)
        }
    }
}
