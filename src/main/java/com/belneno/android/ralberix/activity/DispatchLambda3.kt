/*
 * A single function object picks one of many UI behaviours by caseIndex, and each branch casts
 * primary, secondary and tertiary to the types that branch needs. The same class therefore serves
 * as photo picker callback, text-field handler, click handler on annotated text, lazy-list content
 * builder, lifecycle-bound DisposableEffect body, WebView factory and request launcher. A caller
 * must pass values in the exact slot and type its case expects, or the cast throws at invoke time.
 * Most branches return Unit, but the effect, factory and scan branches return their result to the
 * caller.
 */
package com.belneno.android.ralberix.activity
import web.load
import web.webClient
import web.parentLayout
import com.belneno.android.ralberix.viewmodel.updateAvatar
import com.belneno.android.ralberix.viewmodel.launchRequest

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.callbacks2.MultiLambda as CallbackDispatcher
import com.belneno.android.ralberix.MainActivity
import com.belneno.android.ralberix.entity.AgreementConfig
import com.belneno.android.ralberix.entity.BottomItem
import com.belneno.android.ralberix.entity.CategoryItem
import com.belneno.android.ralberix.entity.CouponData
import com.belneno.android.ralberix.entity.Message
import com.belneno.android.ralberix.entity.NewerQuestion
import com.belneno.android.ralberix.entity.ScanOrderResult
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.userInfoState
import com.belneno.android.ralberix.viewmodel.CouponViewModel
import com.belneno.android.ralberix.viewmodel.InviteViewModel
import com.belneno.android.ralberix.viewmodel.CouponDetailSuspend as ReceiveCouponTask
import com.belneno.android.ralberix.viewmodel.ErrorToastHandler as RequestErrorHandler
import com.belneno.android.ralberix.viewmodel.ShopDetailViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import dialog.LoadingDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.util.AppLog
import util.UrlHelper
import util.navigateToHuoDong
import util.navigateToRoute
import web.WebAgent
import web.WebAgentBuilder
import webconfig.AgentConfigBuilder

/**
 * Holds no state of its own; all shared state lives in the Compose states and objects passed into
 * the three slots.
 */
class DispatchLambda3(
    val primary: Any?,
    val caseIndex: Int,
    val secondary: Any?,
    val tertiary: Any?
): (Any?) -> Any? {
    /**
     * Builds case 14 and reorders the arguments: the phone text state goes to primary,
     * isAtMaxLength to secondary and phoneLength to tertiary.
     */
    constructor(mutableStateOf: MutableState<*>, phoneLength: MutableIntState, isAtMaxLength: MutableState<*>) : this(
        mutableStateOf,
        14,
        isAtMaxLength,
        phoneLength
    ) {
    }

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // Adds picked images to one of two lists, capping each list at three entries.
            0 -> {
                var uris = p1 as List<*>
                if (uris.size > 3) {
                    uris = uris.take(3)
                }
                // The int state picks the target: 0 fills primary, any other value fills
                // secondary.
                if ((tertiary as MutableIntState).intValue == 0) {
                    val images = primary as SnapshotStateList<Any?>
                    // Only the free room is filled. With one image held and five picked, the five
                    // are cut to three, then two are added, giving three.
                    if (images.size < 3) {
                        images.addAll(uris.take(3 - images.size))
                    }
                } else {
                    val images = secondary as SnapshotStateList<Any?>
                    if (images.size < 3) {
                        images.addAll(uris.take(3 - images.size))
                    }
                }
            }

            // The loading dialog is dismissed before the result is checked, so it closes whether
            // the add worked or not; 601 sets the success flag, any other code shows a toast.
            1 -> {
                val resultCode = p1 as Int
                ((secondary as MutableState<*>).value as LoadingDialog).dismiss()
                if (resultCode == 601) {
                    (tertiary as MutableState<Any?>).value = true
                } else {
                    Toast.makeText(primary as Context, "添加失败", Toast.LENGTH_SHORT).show()
                }
            }

            2 -> {
                val scope = p1 as LazyListScope
                val question = primary as NewerQuestion
                val activity = secondary as AnswerQuestionActivity
                val onNext = tertiary as () -> Unit
                // A null optionList gives zero items instead of failing.
                scope.items(question.optionList?.size ?: 0) { index ->
                    QuestionOptionItem(question, activity, onNext).invoke(this, index, androidx.compose.runtime.currentComposer, 0)
                }
            }

            3 -> {
                val offset = p1 as Int
                // Looks for any annotation covering the tapped character; taps outside a tagged
                // span do nothing.
                val annotation = (primary as AnnotatedString).getStringAnnotations(offset, offset).firstOrNull()
                if (annotation != null) {
                    val tag = annotation.tag
                    Log.d("BindActivity", "onclick->tag = " + tag + ", item = " + annotation.item)
                    val agreementConfig = secondary as Ref.ObjectRef<AgreementConfig?>
                    val context = tertiary as Context
                    // The tags pick which agreement opens. Nothing opens while the config is still
                    // null, and a missing URL field opens the page with an empty URL.
                    if (tag == "URL1") {
                        val config = agreementConfig.element
                        if (config != null) {
                            val url = config.privacyAgreement?.let { UrlHelper.buildUrl(it) } ?: ""
                            val intent = Intent(context, WebViewActivity::class.java)
                            intent.putExtra("title", "隐私政策")
                            intent.putExtra("evaluateUrl", url)
                            context.startActivity(intent)
                        }
                    } else if (tag == "URL2") {
                        val config = agreementConfig.element
                        if (config != null) {
                            val url = config.registerAgreement?.let { UrlHelper.buildUrl(it) } ?: ""
                            val intent = Intent(context, WebViewActivity::class.java)
                            intent.putExtra("title", "使用协议")
                            intent.putExtra("evaluateUrl", url)
                            context.startActivity(intent)
                        }
                    }
                }
            }

            4 -> {
                val scope = p1 as LazyListScope
                val categories: List<CategoryItem> = (primary as Message).categories
                val activity = secondary as KeFuActivity
                val onCategoryClick = tertiary as () -> Unit
                // One row per category, each given the activity and the shared click callback.
                scope.items(categories) { category ->
                    CategoryOptionItem(category, activity, onCategoryClick)
                }
            }

            5 -> {
                val searchQuery = p1 as String
                val mutableStateOf = tertiary as MutableState<Any?>
                mutableStateOf.value = searchQuery
                // The new query is stored even when empty, but an empty query neither cancels nor
                // starts a search.
                if ((mutableStateOf.value as String).isNotEmpty()) {
                    val localActivity = primary as LocationActivity
                    // Cancelling the previous job before launching means only the latest query's
                    // delayed search runs.
                    localActivity.locationJob?.cancel(null)
                    localActivity.locationJob = (secondary as CoroutineScope).launch(
                        block = SearchDelayCoroutine(localActivity, mutableStateOf, null)
                    )
                }
            }

            6 -> {
                val item = p1 as BottomItem
                val startDestinationRoute = primary as String
                AppLog.w("------onItemSelected-----item is -$item name is "+item.name)

                // Tapping the item whose route is the start destination does nothing.
                if (item.route != startDestinationRoute) {
                    val navController = tertiary as androidx.navigation.g0
                    // This item goes through navigateToHuoDong with the merchant's selected store;
                    // every other item navigates by its own route.
                    if(item.name == "活动"){

                        val merchantActivity = secondary as MerchantActivity
                        AppLog.w("-----selectedStore is "+ merchantActivity.merchantViewModel.merchantState.selectedStore)
                        navController.navigateToHuoDong(merchantActivity.merchantViewModel.merchantState.selectedStore)
                    }else{
                        navController.navigateToRoute(item.route)
                    }

                }
            }

            7 -> {
                val result = p1 as ScanOrderResult
                // The scan result is handed on, and whatever onScanResultLambda returns goes back
                // to the caller.
                return onScanResultLambda(
                    primary as OrderWebViewActivity,
                    secondary as MutableState<Any?>,
                    tertiary as MutableState<Any?>,
                    result
                )
            }

            8 -> {
                val effectScope = p1 as DisposableEffectScope
                val deleteAccountResultReceiver =
                    deleteAccountResultReceiver(
                        context = secondary as Context,
                        isSuccess = tertiary as MutableState<Any?>
                    )
                val lifecycleOwner = primary as LifecycleOwner

                // The receiver observes the lifecycle only while this effect is in composition.
                lifecycleOwner.lifecycle.addObserver(deleteAccountResultReceiver)

                // Removing the observer on dispose keeps it from holding the context after the
                // screen leaves.
                return effectScope.onDispose {
                    lifecycleOwner.lifecycle.removeObserver(deleteAccountResultReceiver)
                }
            }

            9 -> {
                val newValue = p1 as String
                // Input longer than 20 characters is rejected: the state and callback keep the
                // previous value and a toast appears.
                if (newValue.length <= 20) {
                    (tertiary as MutableState<Any?>).value = newValue
                    (primary as (String) -> Unit).invoke(newValue)
                } else {
                    Toast.makeText(secondary as Context, "已达到最大输入长度", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            10 -> {
                val activity = primary as WXInfoActivity
                val currentAvatar = secondary as MutableState<Any?>
                val context = tertiary as Context
                Log.i(activity.tag, "WXInfoContent:uploadAvatar onSuccess")
                // Sends the current avatar value to updateAvatar. The success and failure
                // callbacks both get the activity, and the failure one also gets the context for
                // its messages.
                activity.viewModel.updateAvatar(
                    currentAvatar.value as String,
                    WXInfoUpdateSuccessCallback(activity, 1),
                    WXInfoUpdateFailureCallback(activity, context, 2)
                )
            }

            11 -> {
                val activity = primary as WebViewActivity
                // Builds a white container that the web agent fills, and returns it as the view
                // for this branch.
                val container = FrameLayout(activity)
                container.setBackgroundColor(Color.WHITE)
                val agentBuilder = WebAgent.with(activity)
                // -1 is MATCH_PARENT, so the web view fills the container in both directions.
                val layoutParams = FrameLayout.LayoutParams(-1, -1)
                agentBuilder.parentLayout = container
                agentBuilder.layoutParams = layoutParams
                agentBuilder.indicatorColor = Color.parseColor("#53C7F2")
                val configBuilder = AgentConfigBuilder(4, '\u0000')
                configBuilder.builder = agentBuilder
                (configBuilder.builder as WebAgentBuilder).webClient = WebPageClient(1)
                // ready() must run on the created agent before load() is given the URL from
                // secondary.
                val preparedAgent = configBuilder.create()
                preparedAgent.ready()
                val webAgent = preparedAgent.load(secondary as String)
                // The agent is stored on the activity and its WebView is published to the state,
                // so other code can reach the same instance.
                activity.webController = webAgent

                (tertiary as MutableState<Any?>).value = webAgent.webCreator?.webView

                // Starts each page without cached data, back history or saved form entries.
                activity.webController?.webCreator?.webView?.apply {
                    clearCache(true)
                    clearHistory()
                    clearFormData()
                    with(settings) {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        loadsImagesAutomatically = true
                        // JavaScript and DOM storage are on, while local file access and mixed
                        // HTTP content on HTTPS pages are blocked.
                        allowFileAccess = false
                        javaScriptCanOpenWindowsAutomatically = true
                        mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    }
                }
                return container
            }

            12 -> {
                val showDialog = p1 as Boolean
                (tertiary as MutableState<Any?>).value = false

                // The dialog state is always cleared. Only a true result restarts MainActivity
                // with isReset, clears the task, finishes the affinity group and then this
                // ZhuxiaoActivity.
                if (showDialog) {
                    val bundle = Bundle()
                    bundle.putBoolean("isReset", true)
                    val context = primary as Context
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtras(bundle)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(intent)
                    if (context is Activity) {
                        context.finishAffinity()
                    }
                    (secondary as ZhuxiaoActivity).finish()
                }
            }

            13 -> {
                val offset = p1 as Int
                val annotatedString = primary as AnnotatedString
                val tag = "privacy"
                val tag2 = "user"
                if (
                    annotatedString
                    .getStringAnnotations(tag, offset, offset)
                    .firstOrNull() != null
                ) {
                    (secondary as () -> Unit).invoke()
                }
                // The two checks are independent, so a tap on a span tagged both "privacy" and
                // "user" runs both callbacks.
                if (
                    annotatedString
                    .getStringAnnotations(tag2, offset, offset)
                    .firstOrNull() != null
                ) {
                    (tertiary as () -> Unit).invoke()
                }
            }

            14 -> {
                val digits = p1 as String
                // Accepts up to 7 characters and only digits; longer or non-digit input is
                // ignored, leaving all three states unchanged.
                val maxLen = 7

                fun handlePhoneValue(value: String) {
                    if (value.length <= maxLen && TextUtils.isDigitsOnly(value)) {
                        val phoneState = primary as MutableState<Any?>
                        phoneState.value = value
                        val phoneLength = tertiary as MutableIntState
                        val isAtMaxLength = secondary as MutableState<Any?>
                        // An empty field sets phoneLength to 0 and isAtMaxLength to true.
                        if (value.isEmpty()) {
                            phoneLength.intValue = 0
                            isAtMaxLength.value = true
                        } else {
                            try {
                                value.toInt()
                            } catch (e: Exception) {
                                return
                            }
                            // phoneLength gets the parsed number, not the text length. For "123"
                            // it becomes 123 and isAtMaxLength becomes false; for "0" it becomes 0
                            // and isAtMaxLength becomes true.
                            phoneLength.intValue = (phoneState.value as String).toInt()
                            isAtMaxLength.value = phoneLength.intValue <= 0
                        }
                    }
                }

                handlePhoneValue(digits)
            }

            15 -> {
                // Reads the shared user info through property delegation, so the values come from
                // the current user state.
                val userMap: Userinfo? by userInfoState

                secondary as MutableState<Any?>
                // Becomes null, not false, when the user or the ID number is null.
                secondary.value = userMap?.idCardNumber?.isNotEmpty()

                tertiary as MutableState<Any?>
                // Only "商家余额" shows a value. With no user loaded the template turns null into the
                // text "null".
                tertiary.value = when (primary as String) {
                    "商家余额" -> "${userMap?.shopBalance}"
                    else -> ""
                }
            }

            16 -> {
                val effectScope = p1 as DisposableEffectScope

                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // 当页面重新回到前台时
                        (secondary as () -> Unit ).invoke()
                    }
                }

                val lifecycleOwner = primary as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(observer)
                return effectScope.onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }

            17 -> {
                val size = p1 as IntSize
                val list = primary as List<*>
                val pos = secondary as Density
                val textHeight = tertiary as MutableState<Any?>

                val itemCount = list.size
                // Takes the measured width in dp and splits it into one share per item, but never
                // less than a fifth of the width. For 1080px at density 3 (360dp), three items
                // give 120dp and eight give 72dp.
                val textHeightDp = with(pos) { size.width.toDp() }
                val totaltextHeight = textHeightDp / if (list.size <= 4) itemCount.toFloat() else 5f
                textHeight.value = totaltextHeight
            }

            18 -> {
                val coupon = p1 as CouponData.TripartiteFreeDineCoupon
                // A coupon without a commodity id is still requested, with an empty id.
                val commodityId = coupon.commodityId ?: ""
                val userViewModel = secondary as UserViewModel
                val applicationContext = tertiary as Context
                val couponViewModel = primary as CouponViewModel
                // The dispatcher carries the user view model and the app context, so the success
                // path can use them after the request finishes.
                val callback = CallbackDispatcher(21, userViewModel, applicationContext)
                couponViewModel.launchRequest(
                    ReceiveCouponTask(couponViewModel, commodityId, callback, null),
                    RequestErrorHandler(11)
                )
            }

            else -> {
                // Any caseIndex not matched above, negative values included, lands here.
                val effectScope = p1 as DisposableEffectScope

                // On every return to the foreground the invite data is refreshed, the shop state
                // is reset, and then shops are reloaded; the reset comes first so the reload
                // starts from a clean state.
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // 当页面重新回到前台时
                        (secondary as InviteViewModel).refreshAll()
                        (tertiary as ShopDetailViewModel).resetUiState()
                        ShopDetailViewModel.loadShops(tertiary as ShopDetailViewModel, true)
                    }
                }

                val lifecycleOwner = primary as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(observer)

                // Removes the observer when the effect leaves composition, so the refresh stops
                // firing after the screen is gone.
                return effectScope.onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
        }
        // Branches that produce no value return Unit, which matches the (Any?) -> Any? signature.
        return Unit
    }
}
