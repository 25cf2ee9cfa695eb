/*
 * Packs many unrelated callbacks into one Function1 class whose behaviour is chosen by the integer
 * kind, with the two slots captured and extra carrying whatever each branch needs. Each call casts
 * arg, captured and extra to the types its branch expects, so a kind paired with slot objects of
 * other types throws ClassCastException when invoked. Branches cover cleanup after errors,
 * rewriting image painter state, permission and activity results, lifecycle effects, navigation
 * graph setup, taps on annotated text, lazy list content and drawing. Most branches return Unit;
 * kinds 2, 3, 5, 10 and 22 return a value the caller may use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks2
import androidx.lifecycle.a
import androidx.compose.ui.graphics.h
import androidx.compose.ui.unit.P0
import androidx.compose.animation.core.g
import androidx.compose.animation.core.d
import androidx.compose.foundation.lazy.c
import androidx.compose.foundation.lazy.b
import coil3.request.c
import coil3.compose.b
import androidx.compose.ui.text.d
import androidx.compose.ui.text.c
import androidx.compose.ui.text.b
import androidx.compose.ui.text.a
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.c

import app.callbacks.PermissionUtils
import app.drawing.StrokeStyle
import app.geometry.PackedOffset
import app.navigation.NavGraphComposables
import app.observers.StateLifecycleObserver
import prefs.PrefsHolder as PrefsStore
import app.response.ResponseCallback
import state.LoadState
import app.util.AppContextHolder
import app.util.AppLog
import app.util.ClickableHelper
import app.util.IntentLauncher
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavGraphBuilder
import androidx.navigation.g0
import coil3.compose.AsyncImagePainter
import com.alibaba.fastjson2.JSON
import com.google.gson.Gson
import com.belneno.android.ralberix.MainActivity
import com.belneno.android.ralberix.activity.BindActivity
import com.belneno.android.ralberix.activity.ComposeRouteLambda
import com.belneno.android.ralberix.activity.DialogDismissAction
import com.belneno.android.ralberix.activity.KeFuActivity
import com.belneno.android.ralberix.activity.MerchantActivity
import com.belneno.android.ralberix.activity.PublishHuoDongActivity
import com.belneno.android.ralberix.activity.ShopManage2Activity
import com.belneno.android.ralberix.dialog.ConfirmDialog
import com.belneno.android.ralberix.dialog.PrivacyDialog
import com.belneno.android.ralberix.entity.AgreementConfig
import com.belneno.android.ralberix.entity.CouponDetail
import com.belneno.android.ralberix.entity.HotGood
import com.belneno.android.ralberix.entity.RouteItem
import com.belneno.android.ralberix.entity.RouteMap
import com.belneno.android.ralberix.entity.ShopActivityQuota
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.HomeContentLambda
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.utils.RouteUtils
import com.belneno.android.ralberix.viewmodel.FeedbackViewModel
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.OrderErrorState
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import com.belneno.android.ralberix.viewmodel.StableConstants
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.belneno.android.ralberix.ui.list.TextItemContent
import com.belneno.baseui.activity.ContainerActivity
import kotlinx.coroutines.flow.update

/**
 * kind selects the branch in invoke, and all three properties are read-only, so one instance runs
 * the same branch with the same captured objects on every call.
 */
class MultiLambda(val kind: Int, val captured: Any?, val extra: Any?) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
    override fun invoke(arg: Any?): Any? = when (kind) {
		0 -> {
        // The argument is only type-checked and never used, and a null Throwable passes this
        // nullable cast.
        arg as Throwable?
        val holder = captured as HandlerHolder
        val runnable = extra as DelayedTask
        // Removing the runnable from the holder's handler keeps the delayed task from running
        // after this callback fires.
        holder.handler.removeCallbacks(runnable)
        Unit
    }

		1 -> {
        arg as Throwable?
        (captured as ResponseCallback).onResult(null)
        Unit
    }

		2 -> {
        arg as Context
        // The Context argument is only cast; the tag comes from the container activity's params,
        // not from the context.
        val jsonData = (extra as ContainerActivity).params
        val view = captured as View
        view.tag = jsonData
        // Returning the same view lets the caller use this branch as a view factory whose result
        // already carries the params as its tag.
        view
    }

		3 -> {
        // An error state gets the fallback painter for null data, otherwise the error painter
        var state = arg as AsyncImagePainter.State
        if (state is coil3.compose.f) {
            state = state
        } else if (state is coil3.compose.e_2) {
            // The type of result.c picks between the captured painter and the extra painter; a
            // null painter in the chosen slot leaves the state unchanged.
            val result = state.b
            if (result.c is coil3.request.l_2) {
                val fallback = captured as Painter?
                if (fallback != null) {
                    // A new state is built from the replacement painter and the original result,
                    // so the result is carried over as it was.
                    state = coil3.compose.e_2(fallback, result)
                }
            } else {
                val error = extra as Painter?
                if (error != null) {
                    state = coil3.compose.e_2(error, result)
                }
            }
        }
        // The returned state is the incoming one unless one of the two replacements ran.
        state
    }

		4 -> {
        // Only a granted result leads anywhere; a denied permission is logged and ignored.
        val isGranted = arg as Boolean
        AppLog.w("----permission available is " + isGranted)

        if (isGranted) {
            val mainActivity = captured as MainActivity
            val locationManager = mainActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Either provider being enabled is enough to start location; the dialog appears only
            // when both are off.
            val  isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            AppLog.w("------isGpsEnabled is $isGpsEnabled isNetworkEnabled is $isNetworkEnabled")

            // Permission granted, but location service is not enabled
            if (!isGpsEnabled && !isNetworkEnabled) {
                // Confirming the dialog runs a PermissionUtils built from the launcher in extra
                // and the constant 9, rather than starting location directly.
                val permissionUtils = PermissionUtils(extra as androidx.activity.result.g, 9)
                ConfirmDialog(mainActivity).apply {
                    title = "定位服务提醒"
                    message = "请打开定位服务"
                    onConfirm = permissionUtils
                }.show()
            } else {
                mainActivity.startLocation()
            }
        }

        Unit
    }

		5 -> {
        arg as DisposableEffectScope
        // The observer wraps the MutableState from extra with the integer 2; kind 22 builds the
        // same observer type around a different object with 3.
        val observer = StateLifecycleObserver(extra as MutableState<*>, 2)
        val owner = captured as LifecycleOwner
        owner.lifecycle.a(observer)
        // The value built from 10, the owner and the observer is this branch's result, so the
        // effect caller receives it rather than Unit.
        androidx.compose.animation.core.E_2(10, owner, observer)
    }

		6 -> {
        val msg = arg as String
        // The phone from extra is written into the current user info before saving, so the saved
        // record carries it; a null user info skips that write and is passed to saveUserInfo as
        // null.
        val userState = UserSession.userInfoState
        (userState.value as Userinfo?)?.phone = (extra as MutableState<String?>).value
        UserSession.instance.saveUserInfo(userState.value as Userinfo?)
        // The toast held in kotlin.collections.A_2.d is cancelled and replaced with the new one,
        // so repeated calls leave only the latest message showing.
        kotlin.collections.A_2.d?.cancel()
        val toast = Toast.makeText(AppContextHolder.appContext(), msg, Toast.LENGTH_SHORT)
        kotlin.collections.A_2.d = toast
        toast?.show()
        (captured as BindActivity).finish()
        Unit
    }

		7 -> {
        val ctx: Context = extra as KeFuActivity
        val idx = arg as Int
        // Every annotation returned for the tapped index whose d equals route is handled, so
        // several matching annotations each get a launch attempt.
        for (ann in (captured as androidx.compose.ui.text.g).b(idx, idx)) {
            if (ann.d == "route") {
                val json = ann.a as String?
                println("route->" + json)
                try {
                    // A parse failure is printed and ignored, and a null at any step of the route
                    // URL chain skips the launch without an error.
                    val routeMap = Gson().fromJson(json, RouteMap::class.java)
                    routeMap?.baidu?.routeUrl?.let {url ->
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // If no app handles the URI, startActivity throws, and the surrounding
                        // catch covers that case as well.
                        ctx.startActivity(intent)
                    }
                }catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        Unit
    }

		8 -> {
        val builder = arg as NavGraphBuilder
        // This argument list is passed only with the huodong route; the mechant route below is
        // registered without arguments.
        val arguments = kotlin.collections.p_2.u(
            androidx.navigation.e_2(androidx.navigation.f(androidx.navigation.n0_2.d))
        )
        val activity = captured as MerchantActivity
        // Both destinations are registered on the same builder in turn, each with content holding
        // the MerchantActivity; only the second also gets the nav controller from extra.
        NavGraphComposables.composable(
            builder,
            "huodong/{storeJson}",
            arguments,
            content = androidx.compose.runtime.internal.f(ComposeRouteLambda(activity, 1), 1302720500, true),
        )
        val navController = extra as g0
        NavGraphComposables.composable(
            builder,
            "mechant",
            content = androidx.compose.runtime.internal.f(HomeContentLambda(2, activity, navController), 328229213, true),
        )
        Unit
    }

		9 -> {
        val granted = arg as Boolean
        val tagState = extra as MutableState<String?>
        // A null tag drops the result; otherwise the latest result for that tag overwrites any
        // earlier one in the captured state.
        if (tagState.value != null) {
            val tag = tagState.value.toString()
            (captured as androidx.compose.runtime.snapshots.A_2<String, Boolean>).put(tag, granted)
        }
        Unit
    }

		10 -> {
        arg as DisposableEffectScope
        val player = (extra as ExoPlayer)
        (captured as PlayerView).player = player
        androidx.activity.compose.b_2(player, 11)
    }

		11 -> {
        val offset = arg as Int
        val annotation = kotlin.collections.o_2.Q(
            (captured as androidx.compose.ui.text.g).c(offset, offset, "Click")
        )
        // With no Click annotation at the offset the tap does nothing.
        if (annotation != null) {
            val item = annotation.a as String?
            val dialog = extra as PrivacyDialog
            // Both labels read the same stored JSON under key_invite and differ only in the URL
            // field and title they use; any other label is ignored.
            if (item == "用户协议") {
                val json = PrefsStore.prefs?.getString("key_invite", "")
                var sls: AgreementConfig? = null
                try {
                    // When parsing fails the error is printed and sls stays null, so no page
                    // opens.
                    sls = JSON.parseObject(json, AgreementConfig::class.java)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                if (sls != null) {
                    // A config without this URL field, or one whose resolveUrl returns null, still
                    // opens the web view with an empty URL.
                    var url  = ""
                    sls.registerAgreement?.let {
                        url = ClickableHelper.resolveUrl(it) ?: ""
                    }
                    val title = "用户注册服务协议"
                    IntentLauncher.openWebView(dialog.context, title, url)
                }
            } else if (item == "隐私政策") {
                val json = PrefsStore.prefs?.getString("key_invite", "")
                var sls: AgreementConfig? = null
                try {
                    sls = JSON.parseObject(json, AgreementConfig::class.java)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                if (sls != null) {
                    var url  = ""
                    sls.privacyAgreement?.let {
                        url = ClickableHelper.resolveUrl(it) ?: ""
                    }
                    val title = "隐私政策"
                    IntentLauncher.openWebView(dialog.context, title, url)
                }
            }
        }
        Unit
    }

		12 -> {
        val value = arg as Boolean
        // Accepting passes the dialog itself and true to its callback; declining only sets the
        // MutableState in extra to true and never calls the callback.
        if (value) {
            val dialog = (captured as PrivacyDialog)
            dialog.callback(dialog, value)
        } else {
          (extra as MutableState<Boolean>).value = true
        }
        Unit
    }

		13 -> {
        val update = arg as TextFieldValue
        val state = extra as MutableState<TextFieldValue>
        // The state is updated before the listener runs, and the listener gets only the plain
        // text, not selection or annotations.
        state.value = update
        (captured as (String) -> Any?).invoke(state.value.annotatedString.text)
        Unit
    }

		14 -> {
        val scope = arg as LazyListScope
        // Each call adds content built from the same captured modifier and text from extra.
        val content = TextItemContent((captured as Modifier), (extra as String))
        scope.b(androidx.compose.runtime.internal.f(content, 243265165, true))
        Unit
    }

		15 -> {
        // The packed value holds x in the high 32 bits and y in the low 32 bits
        val scope = arg as GraphicsLayerScope
        val animatable = extra as androidx.compose.animation.core.c_2
        // Both halves are reinterpreted as float bits, not converted numerically: for a packed
        // value of 0x3F80000040000000 the high half gives 0x3F800000, which is 1.0f, and the low
        // half gives 0x40000000, which is 2.0f.
        scope.h(Float.fromBits(((animatable.d() as PackedOffset).packedValue shr 32).toInt()))
        scope.d(Float.fromBits(((animatable.d() as PackedOffset).packedValue and 0xffffffffL).toInt()))
        Unit
    }

		16 -> {
        val scope = arg as DrawScope
        // Both animated values are read as Number and converted to Float; the captured one feeds
        // the colour and the extra one the radius.
        val color = s_2.c(((captured as androidx.compose.animation.core.z_2).g.value as Number).toFloat(), s_2.d)
        val radius = ((extra as androidx.compose.animation.core.z_2).g.value as Number).toFloat()
        // The stroke width comes from 4f passed through the scope, and the circle is drawn as an
        // outline of that width.
        val strokeWidth = scope.P0(4f)
        scope.drawCircle(
            color = androidx.compose.ui.graphics.Color(color.toULong()),
            radius = radius,
            style = StrokeStyle(strokeWidth))
        Unit
    }

		17 -> {
        val lazyRowScope = arg as LazyListScope
        val items = captured as List<*>
        val onItem = extra as Function1<*, *>
        val itemContent = androidx.compose.runtime.internal.f(HomeContentLambda(5, items, onItem), -1863931580, true)
        // The item count is the captured list's size, and the same list and callback go into the
        // item content, so the count and the list stay in step for this call.
        lazyRowScope.c(items.size, androidx.compose.foundation.lazy.A_2.INSTANCE, itemContent)
        Unit
    }

		18 -> {
        // The argument is only type-checked; the listener receives the HotGood captured in extra,
        // not the one passed in.
        arg as HotGood
        (captured as (HotGood) -> Any?).invoke(extra as HotGood)
        Unit
    }

		19 -> {
        val result = arg as ActivityResult
        // Any result code other than RESULT_OK is ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val action = data?.getStringExtra("action")
            // A RESULT_OK without a "data" extra leaves shopQuota null, and neither branch runs.
            val shopQuota = data?.getSerializableExtra("data") as? ShopActivityQuota
            // key_managerActivity hands the quota straight to the captured listener,
            // key_fbActivity opens the publish screen, and any other action does nothing.
            if (shopQuota != null && action == "key_managerActivity") {   // 打开管理店铺直接返回数据
                (captured as (ShopActivityQuota) -> Any?).invoke(shopQuota)
            } else if (shopQuota != null && action == "key_fbActivity"){
                val bundle = Bundle()
                // 传递多个 String 参数
                bundle.putString("shopId", shopQuota.shopId.toString())
                bundle.putString("businessTime", shopQuota.businessTime.toString())
                bundle.putString("plateFormType", shopQuota.platformType.toString())
                bundle.putString("shopName", shopQuota.shopName.toString())
                val context = extra as Context
                val intent = Intent(context, PublishHuoDongActivity::class.java).apply {
                    putExtras(bundle)
                }
                context.startActivity(intent)
            }
        }
        Unit
    }

		20 -> {
        val shopQuota = arg as ShopActivityQuota
        // Only status 3 opens shop management; the shop id falls back to 0 when userShopId is
        // null, and the Context in extra both builds and starts the intent.
        if ((captured as OrderErrorState).status == 3){
            val bundle = Bundle()
            bundle.putSerializable("shopId", shopQuota.userShopId ?: 0)
            val intent = Intent((extra as Context), ShopManage2Activity::class.java).apply {
                putExtras(bundle)
            }
            (extra as Context).startActivity(intent)
        }
        Unit
    }

		21 -> {
        val route = arg as CouponDetail.Route
        // A logged-out user reaches neither route, and the view model is set to refreshing
        // instead.
        if (!UserSession.isLoggedIn()) {
            (captured as UserViewModel).setRefreshing(true)
        } else if (route.type == "INTERNAL_WEB") { // 内部H5
            ClickableHelper.openMeiTuanH5(extra as Context, route.routeUrl ?: "")
        } else { // 其他协议
            // The coupon route is copied field by field into a RouteItem so the shared route
            // handler can take it, with an empty string as its second argument.
            val routeItem = RouteItem().apply {
                routeUrl = route.routeUrl
                type = route.type
                routeParam = route.routeParam
            }
            RouteUtils.handleRouteClick(extra as Context, "", routeItem)
        }
        Unit
    }

		22 -> {
        arg as DisposableEffectScope
        // Same pattern as kind 5, but the observer wraps the StableConstants from extra with 3,
        // and the returned value is built from 25.
        val observer = StateLifecycleObserver(extra as StableConstants, 3)
        val owner = captured as LifecycleOwner
        owner.lifecycle.a(observer)
        androidx.compose.animation.core.E_2(25, owner, observer)
    }

		23 -> {
        val it = arg as String
        Toast.makeText(captured as Context, it, Toast.LENGTH_SHORT).show()
        (extra as PhoneLoginViewModel).refreshRequestId()
        Unit
    }

		24 -> {
        val error = arg as Exception
        error.printStackTrace()
        // The error is logged under the view model's tag before the dismiss action runs, so a
        // failed upload closes the dialog after logging.
        Log.i((captured as FeedbackViewModel).logTag, "uploadFeedbackImg: ${error.message}")
        (extra as DialogDismissAction).invoke()
        Unit
    }

		else -> {
        arg as Exception
        val viewModel = captured as HallListViewModel
        // fetchJob is cleared and the error state with page 0 is set before launchRefresh and
        // launchLoad are called with false, so both calls see the reset state.
        viewModel.fetchJob = null
        viewModel.filterState.update {
            it.copy(
                loadState = LoadState.ERROR,
                currentPage = 0
            )
        }
        viewModel.launchRefresh(false)
        viewModel.launchLoad(false)
        (extra as Function0<*>).invoke()
        Unit
    }

	}
}
