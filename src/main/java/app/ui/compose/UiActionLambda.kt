/*
 * Runs one of many actions chosen by the kind fixed at construction, using the untyped receiver
 * and argument stored beside it. Most kinds treat the first argument as a Composer. They call back
 * into one screen or component composable with the stored objects and a flag value built by c_2.w.
 * Kinds 0, 1, 12, 19, 21 and 28 are plain callbacks instead. They take two values, such as a shop
 * and activity, a phone and code, or an error message. They start view-model requests, show
 * dialogs, run callbacks or set state. Every branch casts receiver and argument to fixed types, so
 * the creator must pair each kind with matching objects.
 */
package app.ui.compose
import com.belneno.android.ralberix.viewmodel.bindPhone
import com.belneno.android.ralberix.viewmodel.loadShops
import com.belneno.android.ralberix.viewmodel.refreshLocation
import com.belneno.android.ralberix.viewmodel.tag
import com.belneno.android.ralberix.viewmodel.request
import com.belneno.android.ralberix.activity.ExtractContent

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.dialogs.MessageDialog
import dialog.LoadingDialog as WaitingDialog
import prefs.PrefsHolder as AppStorage
import app.ui.panel.BottomPanels
import app.util.MessageHelper
import com.belneno.android.ralberix.activity.AccountLoginActivity
import com.belneno.android.ralberix.activity.ActivityCallback
import com.belneno.android.ralberix.activity.ChiefApplyActivity
import com.belneno.android.ralberix.activity.CouponSearchActivity
import com.belneno.android.ralberix.activity.DetailComponents
import com.belneno.android.ralberix.activity.ExtractActivity
import com.belneno.android.ralberix.activity.FabuByHandActivity
import com.belneno.android.ralberix.activity.HallComponents
import com.belneno.android.ralberix.activity.MeiTuanH5Activity
import com.belneno.android.ralberix.activity.PermissionsActivity
import com.belneno.android.ralberix.activity.SearchActivity
import com.belneno.android.ralberix.activity.SettingActivity
import com.belneno.android.ralberix.activity.ShopListComponents
import com.belneno.android.ralberix.activity.ShopManage2Activity
import com.belneno.android.ralberix.activity.WebViewActivity
import com.belneno.android.ralberix.dialog.DialogComponents
import com.belneno.android.ralberix.dialog.SelectionDialog
import com.belneno.android.ralberix.entity.CurrentLocation
import com.belneno.android.ralberix.entity.ShopActivity
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.ui.page.ListPages
import com.belneno.android.ralberix.ui.page.MessagePages
import com.belneno.android.ralberix.ui.page.PageComponentsCalls as PageComponents
import com.belneno.android.ralberix.ui.page.ShopPages
import com.belneno.android.ralberix.ui.profit.ProfitComponents
import com.belneno.android.ralberix.viewmodel.AccountPhoneTask
import com.belneno.android.ralberix.viewmodel.AccountViewModel
import com.belneno.android.ralberix.viewmodel.CouponSearchViewModel
import com.belneno.android.ralberix.viewmodel.DetailViewModel
import com.belneno.android.ralberix.viewmodel.ExtractViewModel
import com.belneno.android.ralberix.viewmodel.HallViewModel
import com.belneno.android.ralberix.viewmodel.HistoryViewModel
import com.belneno.android.ralberix.viewmodel.HomePageViewModel as HomeViewModel
import com.belneno.android.ralberix.viewmodel.MessageViewModel
import com.belneno.android.ralberix.viewmodel.PanelViewModel
import com.belneno.android.ralberix.viewmodel.PlatformBindViewModel
import com.belneno.android.ralberix.viewmodel.ProfitViewModel
import com.belneno.android.ralberix.viewmodel.RecordViewModel
import com.belneno.android.ralberix.viewmodel.SearchViewModel
import com.belneno.android.ralberix.viewmodel.SettingViewModel
import com.belneno.android.ralberix.viewmodel.ShopListViewModel
import com.belneno.android.ralberix.viewmodel.ShopViewModel
import com.belneno.android.ralberix.viewmodel.ViewModelCallback
import kotlin.jvm.internal.Ref

/**
 * Two-argument callback or composable restart lambda; [kind] selects which action runs.
 */
class UiActionLambda : Function2<Any?, Any?, Any?> {
	/**
	 * Kinds 0 to 28 have their own case; any other value falls through to the profit screen.
	 */
	@JvmField
	val kind: Int

	/**
	 * The object the chosen case calls into or reads: an activity, view model, dialog, callback,
	 * Context, Ref, string or list, depending on kind.
	 */
	@JvmField
	val receiver: Any?

	@JvmField
	val argument: Any?

	constructor(unusedFlag: Int, kind: Int, receiver: Any?, argument: Any?) {
		// The leading Int is accepted but not stored.
		this.kind = kind
		this.receiver = receiver
		this.argument = argument
	}

	constructor(kind: Int, receiver: Any?, argument: Any?) {
		this.kind = kind
		this.receiver = receiver
		this.argument = argument
	}

	constructor(argument: Function0<*>, receiver: Function2<*, *, *>, unusedFlag: Int) {
		// Fixed to kind 18, whose case casts argument to () -> Unit and receiver to a two-argument
		// function, matching these parameter types.
		kind = 18
		this.argument = argument
		this.receiver = receiver
	}

	/**
	 * For composable kinds, first is the Composer and second is ignored; for callback kinds, both
	 * carry the callback's values.
	 */
	override fun invoke(first: Any?, second: Any?): Any? {
		when (kind) {
			// The receiver callback runs only when hallBtn exists, its btnStats is 1 and its
			// btnText equals the literal. In every other case the MutableState in argument is set
			// to true.
			0 -> {
				val info = first as ShopInfo
				val activity = second as ShopActivity
				val hallBtn = activity.hallBtn
				if (hallBtn != null && hallBtn.btnStats == 1) {
					val hallBtn1 = activity.hallBtn
					if (hallBtn1?.btnText == "") {
						(receiver as Function2<Any?, Any?, Any?>).invoke(info, activity)
						return Unit
					}
				}
				(argument as MutableState<Boolean>).value = true
			}
			// The waiting dialog is dismissed first. A message dialog follows only for a non-null
			// message, so a null message just closes the wait.
			1 -> {
				val message = second as String?
				(receiver as WaitingDialog).dismiss()
				val activity = argument as AccountLoginActivity
				if (message != null) {
					val dialog = MessageDialog(activity)
					dialog.message.value = message
					dialog.title.value = ""
					dialog.show()
				}
			}
			// Re-enters the activity's TopBar with the stored text and a flag built from 7.
			2 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(7)
				val text = argument as String
				(receiver as ChiefApplyActivity).TopBar(text, composer, changedFlags)
			}
			3 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(1)
				(receiver as ChiefApplyActivity).FormContent(argument as Modifier, composer, changedFlags)
			}
			4 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(1)
				(receiver as CouponSearchActivity).SearchContent(argument as CouponSearchViewModel, composer, changedFlags)
			}
			5 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(9)
				(receiver as ExtractActivity).ExtractContent(argument as ExtractViewModel, composer, changedFlags)
			}
			6 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(7)
				val text = argument as String
				(receiver as FabuByHandActivity).TopBar(text, composer, changedFlags)
			}
			7 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(1)
				val text = argument as String
				(receiver as MeiTuanH5Activity).WebContent(text, composer, changedFlags)
			}
			8 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(1)
				(receiver as PermissionsActivity).PermissionsContent(argument as Context, composer, changedFlags)
			}
			// Calls the static HallContent with both view models; receiver must be the
			// HallViewModel and argument the ShopListViewModel.
			9 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(73)
				HallComponents.HallContent(receiver as HallViewModel, argument as ShopListViewModel, composer, changedFlags)
			}
			10 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(1)
				ShopListComponents.ShopListContent(receiver as String, argument as ShopListViewModel, composer, changedFlags)
			}
			11 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(1)
				(receiver as SearchActivity).SearchContent(argument as SearchViewModel, composer, changedFlags)
			}
			// The view model sits inside an ObjectRef so ActivityCallback can reach it through the
			// same ref together with the state; the request carries the phone and code in an
			// AccountPhoneTask.
			12 -> {
				val phone = first as String
				val code = second as String
				val ref = receiver as Ref.ObjectRef<*>
				val viewModel = ref.element as AccountViewModel
				val state = argument as MutableState<*>
				val callback = ActivityCallback(ref, state, 1)
				viewModel.request(AccountPhoneTask(viewModel, callback, phone, code, null), ViewModelCallback(14))
			}
			13 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(1)
				(receiver as SettingActivity).SettingContent(argument as SettingViewModel, composer, changedFlags)
			}
			14 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(1)
				(receiver as ShopManage2Activity).ShopManageContent(argument as Int?, composer, changedFlags)
			}
			15 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(1)
				val text = argument as String
				(receiver as WebViewActivity).WebContent(text, composer, changedFlags)
			}
			// Here receiver is a String passed ahead of the DetailViewModel, unlike the
			// activity-receiver cases above.
			16 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(65)
				val viewModel = argument as DetailViewModel
				DetailComponents.DetailContent(receiver as String, viewModel, composer, changedFlags)
			}
			17 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(1)
				(receiver as SelectionDialog).Content(argument as (Any?) -> Unit, composer, changedFlags)
			}
			// Built by the three-argument constructor that fixes this kind.
			18 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(1)
				DialogComponents.DialogFrame(
					argument as () -> Unit,
					receiver as (Any?, Any?) -> Unit,
					composer,
					changedFlags
				)
			}
			// The error is printed and shown to the user before the argument callback runs, so
			// that callback always runs after the message.
			19 -> {
				val message = second as String?
				val logLine = "----error is $message"
				println(logLine)
				MessageHelper.show(receiver as Context, message)
				(argument as Function0<*>).invoke()
			}
			20 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(7)
				BottomPanels.Panel(receiver as () -> Unit, argument as PanelViewModel, composer, changedFlags)
			}
			// UiCallback gets the view model, the phone and the state, so the bind result can be
			// applied to that state.
			21 -> {
				val phone = first as String
				val platform = second as String
				val state = argument as MutableState<*>
				val viewModel = receiver as PlatformBindViewModel
				viewModel.bindPhone(phone, platform, UiCallback(viewModel, 26, phone, state))
			}
			22 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(1)
				PageComponents.Label(receiver as String, argument as Modifier, composer, changedFlags)
			}
			23 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(1)
				// The item list is cast to List<Nothing>, so any list passes the cast.
				PageComponents.ItemList(receiver as List<Nothing>, argument as androidx.compose.ui.m_2, composer, changedFlags)
			}
			24 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(9)
				ListPages.HistoryPage(receiver as HistoryViewModel, argument as () -> Unit, composer, changedFlags)
			}
			25 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(1)
				ListPages.RecordPage(receiver as RecordViewModel, argument as () -> Unit, composer, changedFlags)
			}
			26 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(1)
				MessagePages.MessagePage(receiver as MessageViewModel, argument as (Any?) -> Unit, composer, changedFlags)
			}
			27 -> {
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(1)
				ShopPages.ShopList(receiver as List<Nothing>, argument as () -> Unit, composer, changedFlags)
			}
			// The home view model is notified before the shop view model decides whether to
			// reload.
			28 -> {
				var locationJson: String? = null
				(receiver as HomeViewModel).onLocationChanged()
				val shopViewModel = argument as ShopViewModel
				val preferences: SharedPreferences? = AppStorage.preferences
				// With no preferences, locationJson stays null and the reload below is skipped.
				if (preferences != null) {
					locationJson = preferences.getString("selected_location", "")
				}
				val logLine = "onLocationUpdated: locationJson = $locationJson"
				// Logged under the shop view model's tag before the check, so every update is
				// recorded even when no reload follows.
				Log.i(shopViewModel.tag, logLine)
				// reload only when a stored location parses
				if (locationJson != null && locationJson.length > 0
					&& cn.jiguang.ab.r_2.i(CurrentLocation::class.java, locationJson) != null
				) {
					shopViewModel.refreshLocation()
					shopViewModel.loadShops()
				}
			}
			else -> {
				// Reached by every kind outside 0 to 28.
				val composer = first as Composer
				val changedFlags = androidx.compose.runtime.c_2.w(1)
				ProfitComponents.ProfitContent(receiver as ProfitViewModel, argument as () -> Unit, composer, changedFlags)
			}
		}
		// Every branch ends with Unit; kind 0 may also return it early.
		return Unit
	}
}
