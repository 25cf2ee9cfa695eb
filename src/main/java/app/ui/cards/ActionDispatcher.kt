/*
 * Routes one two-argument callback to many screens and dialogs: `kind`, fixed at construction,
 * picks a branch, and `target` is cast to whatever that branch expects. Most branches treat `p1`
 * as a `Composer` and render content through a method on `target` or a top-level composable,
 * ignoring `p2`. Other branches handle events: choosing a feedback type, changing the coupon page,
 * choosing a store, answering the privacy dialog, returning a security-dialog selection and
 * submitting a grievance. Kind 28 searches text for any of `target`'s characters, and any kind not
 * listed runs a flow context check against a `SafeCollector`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.ui.cards
import com.belneno.android.ralberix.activity.RechargeContent
import com.belneno.android.ralberix.activity.getFirstViewModel

import android.app.ActivityManager
import android.app.Dialog
import android.util.Log
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c_2.w as updateChangedFlags
import androidx.lifecycle.lifecycleScope
import com.belneno.android.ralberix.activity.AccountAboutActivity
import com.belneno.android.ralberix.activity.AccountLoginActivity
import com.belneno.android.ralberix.activity.AddShopActivity
import com.belneno.android.ralberix.activity.AliPayInfoActivity
import com.belneno.android.ralberix.activity.AuthActivity
import com.belneno.android.ralberix.activity.BindActivity
import com.belneno.android.ralberix.activity.CouponSearchActivity
import com.belneno.android.ralberix.activity.SplashDelayLauncher
import com.belneno.android.ralberix.activity.FabuByHandActivity
import com.belneno.android.ralberix.activity.FeedbackActivity
import com.belneno.android.ralberix.activity.GrievanceSubmitLambda
import com.belneno.android.ralberix.activity.HuoDongDetailActivity
import com.belneno.android.ralberix.activity.HuoDongUploadCredentialActivity
import com.belneno.android.ralberix.activity.KeFuActivity
import com.belneno.android.ralberix.activity.MessageActivity
import com.belneno.android.ralberix.activity.ModiPhoneNumActivity
import com.belneno.android.ralberix.activity.PayActivity
import com.belneno.android.ralberix.activity.PrivacyActivity
import com.belneno.android.ralberix.activity.PublishHuoDongActivity
import com.belneno.android.ralberix.activity.SearchActivity
import com.belneno.android.ralberix.activity.StartActivity
import com.belneno.android.ralberix.activity.WXInfoActivity
import com.belneno.android.ralberix.dialog.SecurityInfoDialog
import com.belneno.android.ralberix.dialog.PrivacyDialog
import com.belneno.android.ralberix.dialog.DualModeDialog
import com.belneno.android.ralberix.entity.Coupon
import com.belneno.android.ralberix.entity.FeedbackTypeItem
import com.belneno.android.ralberix.entity.PlateformStore
import app.ui.cards.ActivityDialogsCompiledCalls as ActivityDialogsKt
import com.belneno.android.ralberix.viewmodel.CouponViewModel
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel
import com.belneno.android.ralberix.viewmodel.AddShopViewModel
import common.AppInitializer
import app.util.AppLog
import prefs.PrefsHolder
import system.AppCleanup
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import kotlin.Function2

/**
 * 多个页面与弹窗共用的双参数回调,按 [kind] 选择要执行的动作。
 */
class ActionDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * This secondary constructor drops its middle `Int`, so `ActionDispatcher(x, 5, 2)` behaves
     * exactly like `ActionDispatcher(x, 2)`.
     */
    constructor(target: Any?, ignored: Int, kind: Int) : this(target, kind)

    /**
     * Every branch casts `target` and the arguments without checking them, so a mismatch throws
     * `ClassCastException`. Kind 28 and the fallback branch return their own value, and all other
     * branches fall through to `Unit`.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Rendering branches like this one pass `p1` on as the `Composer`, together with a
            // value built by `updateChangedFlags`, and ignore `p2`.
            2 -> (target as AccountLoginActivity).Content(p1 as Composer, updateChangedFlags(1))
            3 -> ShopEntryContent(target as AddShopViewModel, p1 as Composer, updateChangedFlags(9))
            5 -> (target as AliPayInfoActivity).screenContent(p1 as Composer, updateChangedFlags(1))
            19 -> (target as SearchActivity).HeaderSection(p1 as Composer, updateChangedFlags(1))
            // The index is stored first and then the item is selected on the shared view model.
            // Kind 12 does the same for `HuoDongUploadCredentialActivity`.
            11 -> {
                val codeType = p1 as Int
                val item = p2 as FeedbackTypeItem
                val activity = target as HuoDongDetailActivity
                activity.commonViewModel.indexState.value = codeType
                activity.commonViewModel.selectFeedbackType(item)
            }
            13 -> (target as KeFuActivity).renderQuestionList(p1 as Composer, updateChangedFlags(1))
            17 -> (target as PrivacyActivity).PrivacyContent(p1 as Composer, updateChangedFlags(1))
            26 -> {
                val page = p1 as Int
                val code = p2 as Coupon
                val viewModel = (target as CouponViewModel)
                // Reloads only when the page really changes. With `pageIndex` 0, page 2 sets the
                // index, flags refreshing, resets state and loads. A second call with page 2 does
                // nothing.
                if (page != viewModel.pageIndex.intValue) {
                    viewModel.emitRefreshing(true)
                    viewModel.pageIndex.intValue = page
                    viewModel.isRefreshing.value = true
                    viewModel.resetState()
                    val cat = code.category
                    // A coupon whose category is null loads with an empty string instead.
                    viewModel.loadCoupons(cat ?: "")
                }
            }
            18 -> {
                val exsit = p1 as Boolean
                val store = p2 as PlateformStore
                AppLog.w("-----exsit is $exsit plateFormStorm is $store")
                // When the store exists, it is selected on the activity's first view model.
                // Otherwise the saved `currentStore` preference is set to an empty string and
                // nothing is selected.
                if (exsit) (target as PublishHuoDongActivity).getFirstViewModel().selectStore(store) else PrefsHolder.putString("currentStore", "")
            }
            6 -> (target as AuthActivity).authContent(p1 as Composer, updateChangedFlags(1))
            28 -> {
                val cs = p1 as CharSequence
                val from = p2 as Int
                // Finds the first character of `cs`, at or after `from`, that appears in
                // `target`'s array, matching case exactly. With `target` `['a','b']`, `cs` "xxb"
                // and `from` 0, the result is `Pair(2, 1)`, a one-character match. No match gives
                // null.
                val match = cs.indexOfAny(target as CharArray, from, false)
                return if (match >= 0) Pair(match, 1) else null
            }
            20 -> {
                val dialog: Dialog = p1 as PrivacyDialog
                val agreed = p2 as Boolean
                val activity = target as StartActivity
                Log.i(activity.TAG, "----------onComplete dialog is $dialog isAgree is $agreed")
                // The dialog is dismissed whichever way the user answered.
                dialog.dismiss()
                // Agreement is saved under `isAgree` before the initializer starts, and then the
                // splash launcher runs in the activity's lifecycle scope.
                if (agreed) {
                    PrefsHolder.putBoolean("isAgree", true)
                    AppInitializer.getInstance().start()
                    activity.lifecycleScope.launch(block = SplashDelayLauncher(activity, null))
                } else {
                    // Refusal finishes the activity, releases app resources, asks
                    // `ActivityManager` to restart the package and exits the process. Any
                    // exception in these steps is swallowed.
                    activity.finish()
                    try {
                        AppCleanup.release()
                        (activity.getSystemService("activity") as ActivityManager).restartPackage(activity.packageName)
                        System.exit(0)
                    } catch (_: Exception) {
                    }
                }
            }
            24 -> ActivityDialogsKt.activityGroupCard(target as ArrayList<*>, p1 as Composer, updateChangedFlags(1))
            10 -> (target as FeedbackActivity).FeedbackContent(p1 as Composer, updateChangedFlags(1))
            1 -> (target as AccountAboutActivity).AccountAboutContent(p1 as Composer, updateChangedFlags(1))
            21 -> (target as WXInfoActivity).AvatarNicknameContent(p1 as Composer, updateChangedFlags(1))
            8 -> (target as CouponSearchActivity).showDivider(p1 as Composer, updateChangedFlags(1))
            16 -> (target as PayActivity).RechargeContent(p1 as Composer, updateChangedFlags(1))
            12 -> {
                val codeType = p1 as Int
                val item = p2 as FeedbackTypeItem
                val activity = target as HuoDongUploadCredentialActivity
                activity.commonViewModel.indexState.value = codeType
                activity.commonViewModel.selectFeedbackType(item)
            }
            14 -> (target as MessageActivity).renderNotifyList(p1 as Composer, updateChangedFlags(1))
            23 -> {
                // `p1` is the text and `p2` the list of URIs. `onAction` must be a
                // `GrievanceSubmitLambda`, or the cast throws.
                val c = p1 as String
                val uris = p2 as List<*>
                ((target as DualModeDialog).onAction as GrievanceSubmitLambda).invoke(c, uris)
            }
            22 -> {
                val start = p1 as Int?
                val end = p2 as Int?
                val dialog = target as SecurityInfoDialog
                // The selection, which may be null at either end, reaches `onSelect` before the
                // dialog is dismissed.
                dialog.onSelect.invoke(start, end)
                dialog.dismiss()
            }
            9 -> (target as FabuByHandActivity).showMoreSettings(p1 as Composer, updateChangedFlags(7))
            7 -> (target as BindActivity).BindPhoneContent(p1 as Composer, updateChangedFlags(1))
            27 -> ChangePhoneNumContent(target as PhoneLoginViewModel, p1 as Composer, updateChangedFlags(1))
            4 -> (target as AddShopActivity).AddShopContent(p1 as Composer, updateChangedFlags(1))
            15 -> (target as ModiPhoneNumActivity).renderPhoneEditor(p1 as Composer, updateChangedFlags(1))
            25 -> StoreManagementContent(target as StoreManageViewModel, p1 as Composer, updateChangedFlags(1))
            0 -> showMeasuredFrame(target as androidx.compose.runtime.internal.f, p1 as Composer, updateChangedFlags(7))
            else -> {
                // This fallback handles any other kind. It is one fold step that compares an
                // emitting coroutine's context element with the collector's `collectContext`, and
                // `acc` counts the matched elements.
                val acc = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val expected = (target as SafeCollector<*>).collectContext[key]
                return if (key !== Job) {
                    // A non-Job element must be the same instance the collector holds. For
                    // example, `acc` 2 becomes 3, while a mismatch returns `Int.MIN_VALUE`, which
                    // stays negative after further +1 steps.
                    if (element !== expected) Int.MIN_VALUE else acc + 1
                } else {
                    val pc = expected as Job?
                    var cur: Job? = element as Job
                    // 沿作用域协程向上查找发射方所属的父 Job
                    while (true) {
                        // Climbs from the emitting Job through `ScopeCoroutine` parents. It stops
                        // at null, at the collector's Job, or at the first Job that is not a
                        // `ScopeCoroutine`.
                        when {
                            cur == null -> break
                            cur === pc -> break
                            cur !is ScopeCoroutine<*> -> break
                            else -> cur = cur.parentHandle?.parent
                        }
                    }
                    // If the climb did not land on the collector's Job, the emission came from
                    // another coroutine and the check throws.
                    if (cur !== pc) throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $cur, expected child of $pc.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'".toString())
                    // The Job element counts toward `acc` only when the collector itself has a
                    // Job.
                    if (pc != null) acc + 1 else acc
                }
            }
        }
        return Unit
    }
}
