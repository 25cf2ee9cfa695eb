/*
 * Runs many unrelated UI callbacks through one function object. The mode value picks a branch in
 * invoke, and each branch casts the five positional arguments and the call's parameter to whatever
 * it needs. The branches cover bottom bar navigation, permission results in two activities,
 * building the H5 web container, lazy grid and list content, hall button clicks, order filtering,
 * a lifecycle observer, withdrawal results, an EventBus subscriber and a pay info query. Most
 * branches return Unit; mode 3 returns its container layout, and modes 9 and 11 return an object
 * built from what they set up.
 */
package com.belneno.android.ralberix
import com.belneno.android.ralberix.viewmodel.request
import com.belneno.android.ralberix.viewmodel.loadUserInfo
import com.belneno.android.ralberix.entity.PayInfo
import com.belneno.android.ralberix.viewmodel.PendingWithdrawalWrapper
import com.belneno.android.ralberix.ui.page.isPlatformRewardTitle
import org.greenrobot.eventbus.i
import androidx.compose.foundation.pager.j
import webcore.parentLayoutParams
import webcore.parent
import webcore.from
import androidx.lifecycle.a
import androidx.compose.foundation.lazy.d
import androidx.compose.foundation.lazy.c
import androidx.compose.foundation.lazy.b
import androidx.compose.foundation.lazy.a

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.compose.p_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.pager.d_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.x_2
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.g0
import callback.SimpleCallback
import dev.shreyaspatil.capturable.controller.CaptureController
import com.belneno.android.ralberix.activity.AddShopActivity
import com.belneno.android.ralberix.activity.ComposeLambdaAdapter
import com.belneno.android.ralberix.activity.CookieCheckWebClient
import com.belneno.android.ralberix.activity.HuoDongDetailActivity
import com.belneno.android.ralberix.activity.MeiTuanH5Activity
import com.belneno.android.ralberix.activity.SaveCaptureJob
import com.belneno.android.ralberix.activity.SettingActivity
import com.belneno.android.ralberix.activity.WithdrawalDetailsActivity
import com.belneno.android.ralberix.dialog.ItemTypeMapper
import com.belneno.android.ralberix.dialog.NullFunction
import com.belneno.android.ralberix.dialog.SelectedImageItem
import com.belneno.android.ralberix.entity.BottomItem
import com.belneno.android.ralberix.entity.HallBtn
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.entity.ShopActivity
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.entity.WithDrawResult
import com.belneno.android.ralberix.ui.list.ListComposables
import com.belneno.android.ralberix.ui.list.SlotContent
import com.belneno.android.ralberix.ui.page.loadOrders
import com.belneno.android.ralberix.ui.page.PayInfoCallback
import com.belneno.android.ralberix.ui.page.WithdrawEventSubscriber
import com.belneno.android.ralberix.ui.page.isEarningsTitle
import com.belneno.android.ralberix.viewmodel.CallbackDispatcher
import com.belneno.android.ralberix.viewmodel.LoadWithdrawConfig
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.PayViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.belneno.android.ralberix.viewmodel.WithdrawViewModel
import app.ui.compose.PageSectionLambda
import helper.CopyHelper
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import state.LoadState
import app.util.AppContextHolder
import app.util.AppLog
import webbuilder.CommonBuilder
import webcore.WebAgent
import webcore.WebAgentBuilder

/**
 * Every argN field is untyped, and its meaning changes with mode. A branch that reads one with the
 * wrong runtime type, or a null where it casts to a non-null type, fails at that cast.
 */
class UiEventHandler(
  val arg0: Any?,
  val arg1: Any?,
  val arg2: Any?,
  val arg3: Any?,
  val arg4: Any?,
  val mode: Int,
) : (Any?) -> Any? {
  // Mode 10: result of a withdrawal request
  constructor(
    context: Context,
    viewModel: WithdrawViewModel,
    userViewModel: UserViewModel,
    tabTitle: String?,
    inputState: MutableState<*>,
  ) : this(
    context,
    tabTitle,
    viewModel,
    userViewModel,
    inputState,
    10,
  )

  // Mode 9: lifecycle observer registration for the order pager
  constructor(
    owner: LifecycleOwner,
    viewModel: OrderListViewModel2,
    tabs: List<*>,
    pagerState: d_2,
    pagerFlag: String,
  ) : this(
    owner,
    pagerFlag,
    viewModel,
    tabs,
    pagerState,
    9,
  )

  @Suppress("UNCHECKED_CAST")
  override fun invoke(pragma: Any?): Any {
    val fallbackId = ""
    when (mode) {
      0 -> {
        // Bottom bar item selected
        val item = pragma as BottomItem

        println("------onItemSelected------")
        // The item named 置顶 scrolls the list in arg4 to its first item. The route check below
        // still runs, so it also navigates if its route differs.
        if ("置顶" == item.name) {
          val listState = arg4 as LazyListState
          (arg0 as CoroutineScope).launch {
            listState.scrollToItem(0)
          }
        }
        val currentRoute = arg1 as String
        AppLog.w("-----it route is ${item.route} currentRoute is $currentRoute")
        // Navigation happens only on a route change. The arg2 callback gets the new route first,
        // then the controller in arg3 navigates. Reselecting the current tab does nothing more.
        if (item.route != currentRoute) {
          (arg2 as (Any?) -> Any?).invoke(item.route)
          AppContextHolder.navigate(arg3 as g0, item.route)
        }
        return Unit
      }

      1 -> {
        // From Android 10 on the save job runs, below that the state flag is raised
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          val capture = arg1 as CaptureController
          val context = arg2 as Context
          val state = arg3 as MutableState<Boolean>
          (arg0 as CoroutineScope).launch { SaveCaptureJob(capture, context, state) }
        }
        else {
          (arg4 as MutableState<Boolean>).value = true
        }
        return Unit
      }

      2 -> {
        // Result of the multiple-permission request in AddShopActivity
        val permissionsResult = pragma as Map<String, Boolean>
        (arg1 as MutableState<Boolean>).value = permissionsResult.values.all { it }

        // arg1 records whether every requested permission was granted; an empty result counts as
        // all granted. When something was refused, only permissions that are still not granted and
        // need no rationale are collected.
        if (!permissionsResult.values.all { it }) {
          val activity = arg0 as Activity?
          val permissionsToAsk = if (activity != null) {
            val targetReq = ArrayList<String>()
            for (perm in arg3 as Array<String>) {
              if (ActivityCompat.checkSelfPermission(
                  activity,
                  perm,
                ) != PackageManager.PERMISSION_GRANTED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)
              ) {
                targetReq.add(perm)
              }
            }
            targetReq
          }
          else {
            null
          }

          // The dialog flag in arg4 is raised only when at least one such permission exists. With
          // a null activity nothing is collected and nothing is shown.
          if (permissionsToAsk != null && permissionsToAsk.isNotEmpty()) {
            (arg4 as MutableState<Boolean>).value = true
          }
        }
        return Unit
      }

      3 -> {
        // Builds the web container of the H5 page
        val activity = arg0 as MeiTuanH5Activity
        // This FrameLayout is both the view returned to the caller and the parent the web agent is
        // placed into.
        val layout = FrameLayout(activity)
        layout.setBackgroundColor(-0x1)

        val rootLayout = WebAgent.from(activity)

        val params = FrameLayout.LayoutParams(-1, -1)
        rootLayout.parent = layout
        rootLayout.parentLayoutParams = params

        val indicatorColor = Color.parseColor("#53C7F2")
        rootLayout.indicatorColor = indicatorColor

        val cfg = CommonBuilder(4, '\u0000')
        cfg.builder = rootLayout

        (cfg.builder as WebAgentBuilder).webViewClient = CookieCheckWebClient(
          activity,
          arg3 as MutableState<Boolean>,
          arg4 as MutableState<Boolean?>,
        )

        // The client is set on the builder before create(). Then ready() and go() run in that
        // order, loading the URL from arg1.
        val prepared = cfg.create()
        prepared.ready()
        val agentWeb = prepared.go(arg1 as String)
        activity.agentWeb = agentWeb

        val creator = agentWeb.webCreator
        (arg2 as MutableState<WebView?>).value = creator?.webView

        // The WebView is exposed through arg2, then reset. Its cache, history and form data are
        // cleared, and settings enable JavaScript, DOM storage, image loading, file access and
        // script-opened windows while mixed content stays blocked. If the creator or its view is
        // null, this setup is skipped.
        val webView = activity.agentWeb?.webCreator?.webView
        webView?.run {
          clearCache(true)
          clearHistory()
          clearFormData()
          settings.javaScriptEnabled = true
          settings.domStorageEnabled = true
          settings.loadsImagesAutomatically = true
          settings.allowFileAccess = true
          settings.javaScriptCanOpenWindowsAutomatically = true
          settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        return layout
      }

      4 -> {
        // Result of the multiple-permission request in SettingActivity
        val permissions = pragma as Map<String, Boolean>
        // The size of the result map picks the state. More than one permission updates arg2; one
        // permission, or an empty map, updates arg3. Each state gets whether all permissions were
        // granted.
        if (permissions.size > 1) {
          arg2 as MutableState<Boolean>
          arg2.value = permissions.values.all { it }
        }
        else {
          arg3 as MutableState<Boolean>
          arg3.value = permissions.values.all { it }
        }

        if (!permissions.values.all { it }) {
          val activity = arg0 as SettingActivity
          val targetReq = ArrayList<String>()
          for (perm in arg1 as Array<String>) {
            if (ActivityCompat.checkSelfPermission(
                activity,
                perm,
              ) != PackageManager.PERMISSION_GRANTED &&
              !ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)
            ) {
              targetReq.add(perm)
            }
          }

          // Denied for good: the dialog is shown
          if (targetReq.isNotEmpty()) {
            arg4 as MutableState<Boolean>
            arg4.value = true
            return Unit
          }
          // Reached when something was refused but every refused permission can still be asked
          // again; only a log line is printed.
          println("------no Permission but not reject---")
        }
        return Unit
      }

      5 -> {
        // Selected images grid followed by the add item
        val scope = pragma as LazyGridScope
        // The grid gets one item per selected image. The content type and the item content are
        // both built from this same list, so the count and the items stay in step.
        val selectedImages = arg0 as x_2<*>
        val count = selectedImages.size
        val contentType = ItemTypeMapper(NullFunction, selectedImages)
        val itemContent = SelectedImageItem(selectedImages)
        scope.a(count, contentType, androidx.compose.runtime.internal.f(itemContent, 699646206, true))
        val permissions = arg2 as Array<String>
        val secondLauncher = arg3 as p_2<*, *>
        val dialogState = arg4 as MutableState<Boolean>
        val firstLauncher = arg1 as p_2<*, *>
        // The trailing section after the images receives both launchers, the permission array and
        // the dialog state.
        val section = PageSectionLambda(firstLauncher, permissions, secondLauncher, dialogState, 10)
        scope.d(androidx.compose.runtime.internal.f(section, -2091668677, true))
        return Unit
      }

      6 -> {
        // Order list with the footer for the current load state
        val scope = pragma as LazyListScope
        // A non-null empty list shows the empty slot built on the arg2 callback. A null list takes
        // the list path with a size of zero, so it shows neither rows nor the empty slot.
        val orderList = arg0 as PersistentList<*>?
        if (orderList != null && orderList.isEmpty()) {
          val emptyOrderAction = arg2 as (Any?, Any?) -> Unit
          val emptyContent = SlotContent(emptyOrderAction, 2)
          scope.b(androidx.compose.runtime.internal.f(emptyContent, -2134235821, true))
        }
        else {
          val orderSize = orderList?.size ?: 0
          val itemContent = arg3 as androidx.compose.runtime.internal.f
          val listContent = ListContentLambda(4, orderList, itemContent)
          val content = androidx.compose.runtime.internal.f(listContent, 613015425, true)
          scope.c(orderSize, androidx.compose.foundation.lazy.A_2.INSTANCE, content)
        }
        // A footer follows the rows, chosen by load state. ERROR gets a retry item wired to arg4,
        // NO_MORE gets one built from the list, LOADING gets the shared loading footer, and any
        // other state adds nothing.
        when (arg1 as LoadState) {
          LoadState.ERROR -> {
            val loadMore = arg4 as () -> Unit
            val retryContent = ActionContentLambda(loadMore, 5)
            scope.b(androidx.compose.runtime.internal.f(retryContent, 1545350541, true))
          }

          LoadState.NO_MORE -> {
            val noMoreContent = ComposeLambdaAdapter(orderList, 13)
            scope.b(androidx.compose.runtime.internal.f(noMoreContent, -170248050, true))
          }

          LoadState.LOADING -> {
            scope.b(ListComposables.loadingFooter)
          }

          else -> {}
        }
        return Unit
      }

      7 -> {
        // Hall button clicked
        val event = pragma as HallBtn
        // btnStats 1 opens the detail screen, passing the activity id and the shop's rebate type,
        // platform and shop id as string extras. btnStats 2 raises the dialog flag in arg3 and
        // puts the tip in arg4, using the built-in text when clickTips is null. Any other value
        // does nothing.
        when (event.btnStats) {
          1 -> {
            val shopInfo = Bundle().apply {
              putString("activityId", (arg1 as ShopActivity).activityId)
              putString("rebateType", (arg2 as ShopInfo).shopActivityRebateType)
              putString("plateForm", (arg2 as ShopInfo).platformType)
              putString("shopId", (arg2 as ShopInfo).shopId)
            }
            Intent(arg0 as Context, HuoDongDetailActivity::class.java).apply {
              putExtras(shopInfo)
              (arg0 as Context).startActivity(this)
            }
          }
          2 -> {
            (arg3 as MutableState<Boolean>).value = true
            val tips = event.clickTips ?: "每人同时最多报名三个活动，若想继续报名请先完成其他活动"
            (arg4 as MutableState<String>).value = tips
          }
        }
        return Unit
      }

      8 -> {
        // Filter changed: reload the orders of the current page
        val filterState = arg3 as MutableState<String>
        filterState.value = pragma as String
        // The pager's current page indexes the tab pairs in arg1, so the page must lie within that
        // list. For example, page 1 with tabs [(A, all), (B, paid)] sets the tab to paid, then
        // loads orders for paid with the new filter.
        val page = (arg0 as d_2).j()
        val tabState = arg4 as MutableState<String>
        tabState.value = (arg1 as List<Pair<*, *>>)[page].second as String
        loadOrders(
          arg2 as OrderListViewModel2,
          tabState.value,
          filterState.value,
        )
        return Unit
      }

      9 -> {
        // The fields follow the secondary constructor's order: owner, pagerFlag, view model, tabs,
        // pager state. The observer is built from the view model, tabs, pager state and flag, and
        // is passed to the owner's lifecycle. The returned object is built from the owner and the
        // observer.
        val pagerState = arg4 as d_2
        val pagerFlag = arg1 as String
        val viewModel = arg2 as OrderListViewModel2
        val tabs = arg3 as List<*>
        val observer = androidx.activity.result.c_2(viewModel, tabs, pagerState, pagerFlag)
        val owner = arg0 as LifecycleOwner
        owner.lifecycle.a(observer)
        return androidx.compose.animation.core.E_2(22, owner, observer)
      }

      10 -> {
        // The fields follow the secondary constructor's order: context, tab title, withdraw view
        // model, user view model, input state. A positive result id opens the withdrawal details
        // screen with the id as a string extra. A null result, or an id of zero or less, skips it.
        val result = pragma as WithDrawResult?
        if ((result?.id ?: 0) > 0) {
          val shopInfo = Bundle().apply {
            putString("id", (result?.id)?.toString() ?: "null")
          }
          Intent(arg0 as Context, WithdrawalDetailsActivity::class.java).apply {
            putExtras(shopInfo)
            (arg0 as Context).startActivity(this)
          }
        }

        val viewModel = arg2 as WithdrawViewModel
        // When countState is 1, the transfer state decides between the confirmation call and the
        // initiated toast. Any other count shows the success toast. Each toast cancels the
        // previous one held in A_2.d and replaces it there, so only the latest remains.
        if (viewModel.countState.intValue == 1) {
          // The user still has to confirm the transfer
          if (result?.transferState == "WAIT_USER_CONFIRM") {
            CopyHelper.confirmTransfer(
              result?.mchId, result?.appId,
              result?.packageInfo,
            )
          }
          else {
            kotlin.collections.A_2.d?.cancel()
            val toast = Toast.makeText(AppContextHolder.appContext(), "提现发起成功", Toast.LENGTH_SHORT)
            kotlin.collections.A_2.d = toast
            toast?.show()
          }
        }
        else {
          kotlin.collections.A_2.d?.cancel()
          val toast = Toast.makeText(AppContextHolder.appContext(), "提现成功", Toast.LENGTH_SHORT)
          kotlin.collections.A_2.d = toast
          toast?.show()
        }

        (arg4 as MutableState<String>).value = ""
        (arg3 as UserViewModel).loadUserInfo(callback = SimpleCallback(16))
        // After the input is cleared and the user info reloaded, the tab title picks the account
        // type for the withdraw config request. An earnings title gives BALANCE, a platform reward
        // title gives INVITE_BALANCE, and anything else gives SHOP_BALANCE.
        val tabTitle = arg1 as String?
        val accountType = when {
          isEarningsTitle(tabTitle) -> "BALANCE"
          isPlatformRewardTitle(tabTitle) -> "INVITE_BALANCE"
          else -> "SHOP_BALANCE"
        }
        viewModel.request(
          LoadWithdrawConfig(viewModel, accountType, null),
          CallbackDispatcher(18),
        )
        return Unit
      }

      11 -> {
        // The subscriber is built from the view model, the pending withdrawal state and three
        // boolean states. It is handed to the default EventBus, and the return value is built from
        // it.
        val viewModel = arg0 as WithdrawViewModel
        val eventSubscriber = WithdrawEventSubscriber(
          viewModel,
          arg1 as MutableState<PendingWithdrawalWrapper>,
          arg2 as MutableState<Boolean>,
          arg3 as MutableState<Boolean>,
          arg4 as MutableState<Boolean>,
        )

        EventBus.getDefault().i(eventSubscriber)

        return androidx.activity.compose.b_2(eventSubscriber, 15)
      }

      else -> {
        // Merges the loaded page, then queries the pay info of the recharge batch
        val loaded = pragma as List<Any?>?
        val selectedState = arg2 as MutableState<ArrayList<Any?>>
        // Loaded items are appended to the list already inside selectedState, not swapped in; a
        // null page adds nothing.
        if (loaded != null) {
          selectedState.value.addAll(loaded as Collection<Any?>)
        }
        val activity = arg0 as MechantActivity?
        val id = activity?.payBatchNo
        val createVoucher = arg4 as MutableState<Boolean>
        val response = arg3 as MutableState<Any?>
        // A non-null payBatchNo on the activity in arg0 starts a pay info query for the recharge
        // batch. Its callback receives the response, selection and createVoucher states. Without a
        // batch number the response is cleared, and createVoucher follows whether anything is
        // selected: for example, two loaded items and no batch give true.
        if (id != null) {
          val payBatchNo = activity!!.payBatchNo
          (arg1 as PayViewModel).queryPayInfo(
            "RECHARGE_ACTIVITY",
            payBatchNo ?: fallbackId,
            PayInfoCallback(response as MutableState<PayInfo?>, selectedState as MutableState<Any>, createVoucher, 6),
          )
        }
        else {
          response.value = null
          createVoucher.value = selectedState.value.isNotEmpty()
        }
        return Unit
      }
    }
  }
}
