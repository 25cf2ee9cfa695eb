/*
 * Implements one (Any?) -> Any? function whose behaviour is chosen by kind: branches 0 through 13,
 * plus a default. Each constructor fills four untyped slots (primary, target, secondary, extra).
 * invoke casts those slots to whatever the chosen branch expects, so a wrong pairing of kind and
 * arguments only fails, with ClassCastException, when invoked. The branches cover lifecycle
 * observers, permission-result handlers, LazyListScope builders, subscribers handed to an
 * event-bus call, an amount-input validator, an activity-result handler that uploads a picked
 * file, a payment starter and a text-offset tap handler that opens another app.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.uploadCertificate
import androidx.lifecycle.a
import androidx.compose.foundation.lazy.c
import androidx.compose.foundation.lazy.b
import androidx.compose.runtime.b
import androidx.compose.ui.text.d
import androidx.compose.ui.text.b
import androidx.compose.ui.text.a
import org.greenrobot.eventbus.i

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LifecycleOwner
import ralberix.compose.BaseComposeActivity
import com.belneno.android.ralberix.LazyItemContent
import com.belneno.android.ralberix.dialog.WeChatLoginHandler
import com.belneno.android.ralberix.entity.BaoMingDetail
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.ui.dialog.InvokeCallbackAction
import com.belneno.android.ralberix.activity.IndexedContentTypeMapper
import com.belneno.android.ralberix.ui.list.NullContentType
import com.belneno.android.ralberix.ui.page.PageCallback
import com.belneno.android.ralberix.ui.page.PageEventSubscriber
import com.belneno.android.ralberix.ui.page.PayResultCallback
import com.belneno.android.ralberix.ui.page.RowItemContent
import com.belneno.android.ralberix.viewmodel.AccountViewModel
import com.belneno.android.ralberix.viewmodel.ChatUiState
import com.belneno.android.ralberix.viewmodel.PayViewModel
import com.belneno.android.ralberix.viewmodel.PullUpListState
import com.belneno.android.ralberix.viewmodel.ShopDetailViewModel
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import com.belneno.android.ralberix.viewmodel.SplashViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.belneno.android.ralberix.viewmodel.WalletViewModel
import content.ContentDispatcher
import storage.Prefs
import util.AppContext

/**
 * Shared implementation of several one-argument lambdas; [kind] selects which body runs.
 */
class LambdaDispatcher : (Any?) -> Any? {
    /**
     * Selects the branch in invoke. The first two constructors fix it at 3 and 12; the others take
     * it from the caller. Any value outside 0..13 falls to the default LazyListScope branch.
     */
    @JvmField val kind: Int
    /**
     * The meaning and cast type of these slots differ per kind. For example, primary is a
     * MutableState<Boolean> for kinds 1, 4 and 7 but a Context for kinds 6 and 8.
     */
    @JvmField val primary: Any?
    @JvmField val target: Any?
    @JvmField val secondary: Any?
    @JvmField val extra: Any?

    constructor(primary: MutableState<*>, target: KeFuActivity, secondary: MutableState<*>, extra: MutableIntState) {
        // Fixed at 3. Branch 3 casts primary to MutableState<ChatUiState>, secondary to
        // MutableState<PullUpListState> and extra to MutableIntState, which matches this
        // constructor's parameter types.
        kind = 3
        this.primary = primary
        this.target = target
        this.secondary = secondary
        this.extra = extra
    }

    constructor(target: SplashViewModel, primary: MutableState<*>, secondary: MutableState<*>, extra: MutableState<*>) {
        // Fixed at 12. Branch 12 builds a PageEventSubscriber from the view model and all three
        // states.
        kind = 12
        this.target = target
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
    }

    constructor(target: Any?, primary: MutableState<*>, extra: Any?, secondary: MutableState<*>, kind: Int) {
        // Callers of the generic constructors must pass a kind whose branch casts the slots to the
        // types actually stored; this constructor checks none of them beyond the static parameter
        // types.
        this.kind = kind
        this.target = target
        this.primary = primary
        this.extra = extra
        this.secondary = secondary
    }

    constructor(target: Any?, extra: Any?, secondary: Any?, primary: MutableState<*>, kind: Int) {
        // Same slots in a different argument order; only primary is typed as a MutableState at
        // construction.
        this.kind = kind
        this.target = target
        this.extra = extra
        this.secondary = secondary
        this.primary = primary
    }

    constructor(target: Any?, extra: Any?, primary: Any?, secondary: Any?, kind: Int) {
        // Fully untyped variant: nothing about the slots is checked until invoke casts them.
        this.kind = kind
        this.target = target
        this.extra = extra
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Casts input and the slots according to kind. Most branches return Unit. Kinds 0, 5, 8, 11
     * and 12 instead return the value built by E_2, b_2 or f after passing their observer or
     * subscriber on.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val firstState = primary as MutableState<*>
                val secondState = secondary as MutableState<*>
                val activity = extra as AccountAboutActivity
                // Mode 0 of LifecycleResumeObserver, built from the AccountAboutActivity and both
                // states.
                val observer = LifecycleResumeObserver(activity, firstState, secondState, 0)
                val owner = target as LifecycleOwner
                owner.lifecycle.a(observer)
                // The owner and the same observer instance are passed into E_2 together with 11,
                // and its result is this lambda's return value.
                return androidx.compose.animation.core.E_2(11, owner, observer)
            }
            1 -> {
                // Each entry maps a permission to whether it was granted. primary becomes true
                // only when every entry is true; an empty map counts as all granted, because all
                // on an empty collection is true.
                val result = input as Map<String, Boolean>
                (primary as MutableState<Boolean>).value = result.values.all { it }
                if (!result.values.all { it }) {
                    val activity = target as FeedbackActivity
                    // Permissions that were denied without a rationale being shown any more
                    val deniedPermissions = ArrayList<String>()
                    // Example: with extra [CAMERA, RECORD_AUDIO], if only CAMERA is still
                    // ungranted and no longer asks for a rationale, the list ends up as [CAMERA]
                    // and secondary is set.
                    for (permission in extra as Array<String>) {
                        if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                        ) {
                            deniedPermissions.add(permission)
                        }
                    }
                    // This branch only ever sets secondary to true and never resets it to false.
                    if (deniedPermissions.isNotEmpty()) {
                        (secondary as MutableState<Boolean>).value = true
                    }
                }
                return Unit
            }
            2 -> {
                // Adds items.size entries through scope.c. Each entry is rendered by
                // LazyItemContent in mode 2 over the same list, context, label and click lambda.
                val scope = input as LazyListScope
                val items = target as List<*>
                val count = items.size
                val label = primary as String
                val onClick = secondary as () -> Unit
                val context = extra as Context
                val content = LazyItemContent(items, context, label, onClick, 2)
                val itemContent = androidx.compose.runtime.internal.f(content, 614723940, true)
                scope.c(count, androidx.compose.foundation.lazy.A_2.INSTANCE, itemContent)
                return Unit
            }
            3 -> {
                val scope = input as LazyListScope
                val uiState = primary as MutableState<ChatUiState>
                // messages is read once, when this builder runs, so the item count is a snapshot
                // of uiState at that moment.
                val items = uiState.value.messages
                val contentType = NullContentType
                val count = items.size
                // The mapper wraps NullContentType together with the message list and is passed to
                // scope.c alongside the count and item content.
                val indexedContentType = IndexedContentTypeMapper(contentType, items)
                val activity = target as KeFuActivity
                val itemContent = KeFuItemContent(items, activity)
                scope.c(count, indexedContentType, androidx.compose.runtime.internal.f(itemContent, -632812321, true))
                // A footer is added through scope.b only while the pull-up state's hasMore is
                // true. It is a ContentDispatcher in mode 10 that receives the activity, uiState
                // and the extra counter.
                if ((secondary as MutableState<PullUpListState>).value.hasMore) {
                    val counter = extra as MutableIntState
                    val footer = ContentDispatcher(activity, 10, uiState, counter)
                    scope.b(androidx.compose.runtime.internal.f(footer, -630338811, true))
                }
                return Unit
            }
            4 -> {
                // Same permission handling as kind 1, except that the activity slot must be a
                // WXInfoActivity.
                val result = input as Map<String, Boolean>
                (primary as MutableState<Boolean>).value = result.values.all { it }
                if (!result.values.all { it }) {
                    val activity = target as WXInfoActivity
                    // Permissions that were denied without a rationale being shown any more
                    val deniedPermissions = ArrayList<String>()
                    for (permission in extra as Array<String>) {
                        if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                        ) {
                            deniedPermissions.add(permission)
                        }
                    }
                    if (deniedPermissions.isNotEmpty()) {
                        (secondary as MutableState<Boolean>).value = true
                    }
                }
                return Unit
            }
            5 -> {
                // Builds a LifecycleResumeObserver from the shop view model, the request id string
                // and the primary state. It passes the observer to owner.lifecycle.a and returns
                // E_2(17, owner, observer).
                val viewModel = extra as ShopDetailViewModel
                val reqId = secondary as String
                val shopViewed = primary as MutableState<*>
                val observer = LifecycleResumeObserver(viewModel, reqId, shopViewed)
                val owner = target as LifecycleOwner
                owner.lifecycle.a(observer)
                return androidx.compose.animation.core.E_2(17, owner, observer)
            }
            6 -> {
                // input is an Int offset. target.b(offset, offset) goes through o_2.Q and is cast
                // to e_2?. Only a non-null result whose d is "URL" continues; every other offset
                // returns Unit without effect.
                val offset = input as Int
                val range = kotlin.collections.o_2.Q((target as androidx.compose.ui.text.g).b(offset, offset)) as androidx.compose.ui.text.e_2?
                if (range != null && range.d == "URL") {
                    // An extra equal to "WECHAT_PAY" selects the first hard-coded package. Any
                    // other value, including null, selects the second.
                    val isWeChat = (extra as String?) == "WECHAT_PAY"
                    val context = primary as Context
                    val activity = secondary as Activity?
                    if (isWeChat) {
                        // If the package is missing, getPackageInfo throws NameNotFoundException.
                        // The branch then shows a toast and returns without trying a launch.
                        try {
                            context.packageManager.getPackageInfo("com.tencent.mm", 0)
                        } catch (ex: PackageManager.NameNotFoundException) {
                            // Whatever toast A_2.d held is cancelled, and the new toast is stored
                            // in its place, so a later tap cancels this one before showing its
                            // own.
                            kotlin.collections.A_2.d?.cancel()
                            val toast = Toast.makeText(AppContext.get(), "\u5fae\u4fe1\u672a\u5b89\u88c5", Toast.LENGTH_SHORT)
                            kotlin.collections.A_2.d = toast
                            toast?.show()
                            return Unit
                        }
                        try {
                            // A null activity slot skips startActivity without any message. Any
                            // exception thrown while launching shows a toast and prints the stack
                            // trace instead of propagating.
                            val launchIntent: Intent? = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
                            launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity?.startActivity(launchIntent)
                        } catch (ex: Exception) {
                            kotlin.collections.A_2.d?.cancel()
                            val toast = Toast.makeText(AppContext.get(), "\u6253\u5f00\u5e94\u7528\u5931\u8d25", Toast.LENGTH_SHORT)
                            kotlin.collections.A_2.d = toast
                            toast?.show()
                            ex.printStackTrace()
                        }
                    } else {
                        try {
                            // Same check-then-launch sequence as above, for the second package.
                            context.packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0)
                        } catch (ex: PackageManager.NameNotFoundException) {
                            kotlin.collections.A_2.d?.cancel()
                            val toast = Toast.makeText(AppContext.get(), "\u652f\u4ed8\u5b9d\u672a\u5b89\u88c5", Toast.LENGTH_SHORT)
                            kotlin.collections.A_2.d = toast
                            toast?.show()
                            return Unit
                        }
                        try {
                            val launchIntent: Intent? = context.packageManager.getLaunchIntentForPackage("com.eg.android.AlipayGphone")
                            launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity?.startActivity(launchIntent)
                        } catch (ex: Exception) {
                            kotlin.collections.A_2.d?.cancel()
                            val toast = Toast.makeText(AppContext.get(), "\u6253\u5f00\u5e94\u7528\u5931\u8d25", Toast.LENGTH_SHORT)
                            kotlin.collections.A_2.d = toast
                            toast?.show()
                            ex.printStackTrace()
                        }
                    }
                }
                return Unit
            }
            7 -> {
                // Variant of kind 1 that tolerates a null activity. With no activity, no
                // permission is checked and secondary stays unchanged, even if some permissions
                // were denied.
                val result = input as Map<String, Boolean>
                (primary as MutableState<Boolean>).value = result.values.all { it }
                if (!result.values.all { it }) {
                    val activity = target as Activity?
                    var deniedPermissions: ArrayList<String>? = null
                    if (activity != null) {
                        deniedPermissions = ArrayList()
                        for (permission in extra as Array<String>) {
                            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED &&
                                !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                            ) {
                                deniedPermissions.add(permission)
                            }
                        }
                    }
                    if (deniedPermissions != null && deniedPermissions.isNotEmpty()) {
                        (secondary as MutableState<Boolean>).value = true
                    }
                }
                return Unit
            }
            8 -> {
                // Wraps the account view model, the context and both lambdas in a
                // WeChatLoginHandler, passes it to e_2.b().i, and returns b_2(subscriber, 12).
                val viewModel = target as AccountViewModel
                val context = primary as Context
                val onSuccess = secondary as () -> Unit
                val onLogout = extra as () -> Unit
                val subscriber = WeChatLoginHandler(viewModel, onLogout, context, onSuccess)
                org.greenrobot.eventbus.e_2.b().i(subscriber)
                return androidx.activity.compose.b_2(subscriber, 12)
            }
            9 -> {
                val value = input as String
                // Input is accepted only if it has at most 7 characters and isDigitsOnly holds. So
                // "1234567" is taken, while "12345678" or "12.5" is ignored and the text state
                // keeps its old value.
                if (value.length <= 7 && TextUtils.isDigitsOnly(value)) {
                    val textState = primary as MutableState<String>
                    val previous = textState.value
                    textState.value = value
                    val amount = extra as MutableDoubleState
                    val valid = secondary as MutableState<Boolean>
                    // Empty input (isDigitsOnly accepts it) resets the amount to 0.0 and marks it
                    // valid.
                    if (value.length == 0) {
                        amount.doubleValue = 0.0
                        valid.value = true
                    } else {
                        try {
                            value.toDouble()
                        } catch (ex: Exception) {
                            textState.value = previous
                            return Unit
                        }
                        amount.doubleValue = textState.value.toDouble()
                        val entered = amount.doubleValue
                        // valid is true when the amount does not exceed rebateMoney, and a null
                        // MechantActivity makes the limit 0.0. Example: "50" against rebateMoney
                        // 30.0 gives false; "30" gives true.
                        val mechantActivity = target as MechantActivity?
                        valid.value = entered <= (mechantActivity?.rebateMoney ?: 0.0)
                    }
                }
                return Unit
            }
            10 -> {
                // Any result code other than RESULT_OK is ignored entirely, including the log line
                // below.
                val result = input as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val onEvaluated = target as () -> Unit
                    val data = result.data
                    // The fromOrderEveluate extra takes priority: when it is present, only the
                    // target callback runs and no uri is read.
                    if (data != null && data.hasExtra("fromOrderEveluate")) {
                        onEvaluated()
                    } else if (data != null) {
                        val uri = data.getParcelableExtra<Uri>("uri")
                        // A result without a uri extra does nothing beyond the log line.
                        if (uri != null) {
                            val detail = secondary as BaoMingDetail?
                            val orderId = (detail?.activityOrderId).toString()
                            val prefs: SharedPreferences? = Prefs.preferences
                            val certification = (prefs?.getString("certification", "")).toString()
                            // The same target callback is wrapped in InvokeCallbackAction (mode
                            // 12) and handed to uploadCertificate, along with ResultHandler(5), a
                            // null argument and an empty string.
                            val onUploaded = InvokeCallbackAction(onEvaluated, 12)
                            val handler = ResultHandler(5)
                            (extra as SignUpViewModel)
                                .uploadCertificate(primary as Context, orderId, uri, certification, null, "", onUploaded, handler)
                        }
                    }
                    // Logged once for every RESULT_OK, whichever path ran.
                    Log.d("ComposeResult", "Result: ")
                }
                return Unit
            }
            11 -> {
                // Builds a LifecycleResumeObserver in mode 2 from the splash view model and both
                // states. It passes the observer to owner.lifecycle.a and returns
                // animation.f(owner, 3, observer, firstState).
                val viewModel = extra as SplashViewModel
                val secondState = secondary as MutableState<*>
                val firstState = primary as MutableState<*>
                val observer = LifecycleResumeObserver(viewModel, firstState, secondState, 2)
                val owner = target as LifecycleOwner
                owner.lifecycle.a(observer)
                return androidx.compose.animation.f(owner, 3, observer, firstState)
            }
            12 -> {
                // Builds a PageEventSubscriber from the view model and the three states, passes it
                // to e_2.b().i, and returns b_2(subscriber, 14).
                val viewModel = target as SplashViewModel
                val secondState = secondary as MutableState<*>
                val extraState = extra as MutableState<*>
                val firstState = primary as MutableState<*>
                val subscriber = PageEventSubscriber(viewModel, firstState, secondState, extraState)
                org.greenrobot.eventbus.e_2.b().i(subscriber)
                return androidx.activity.compose.b_2(subscriber, 14)
            }
            13 -> {
                // input is forwarded unchanged to startPayment, with "BALANCE" and
                // "RECHARGE_ACTIVITY" as fixed string arguments. PayResultCallback in mode 2
                // receives both view models, and PageCallback(13) is passed as the other callback.
                val p = input as String
                val callback = PageCallback(13)
                val payViewModel = target as PayViewModel
                val walletViewModel = primary as WalletViewModel
                val resultCallback = PayResultCallback(2, walletViewModel, payViewModel)
                (target as PayViewModel)
                    .startPayment(extra as BaseComposeActivity, null, "BALANCE", "RECHARGE_ACTIVITY", p, null, false, callback, resultCallback)
                return Unit
            }
            else -> {
                // Default for every kind not matched above. It adds items.size rows built by
                // RowItemContent with the click lambda, context and state, using the same
                // content-type mapper setup as kind 3.
                val scope = input as LazyListScope
                val contentType = NullContentType
                val items = target as List<*>
                val count = items.size
                val indexedContentType = IndexedContentTypeMapper(contentType, items)
                val context = secondary as Context
                val state = primary as MutableState<*>
                val onClick = extra as () -> Unit
                val itemContent = RowItemContent(items, onClick, context, state)
                scope.c(count, indexedContentType, androidx.compose.runtime.internal.f(itemContent, -632812321, true))
                return Unit
            }
        }
    }
}
