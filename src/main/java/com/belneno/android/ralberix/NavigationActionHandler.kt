/*
 * Turns an asynchronous result into navigation or a message from the given context, choosing by
 * mode. It can install a package Uri, force phone binding, open a coupon route, open a route item
 * or show text, or show text and close the page. The argument type must match the mode: modes 0,
 * 4, 1, 2 and 3 cast p1 directly and throw on a mismatch, while modes 5, 6 and the else branch
 * test its type first.
 */
package com.belneno.android.ralberix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.util.ClickableHelper
import com.belneno.android.ralberix.activity.BindActivity
import com.belneno.android.ralberix.entity.CouponDetail
import com.belneno.android.ralberix.entity.RouteItem
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.utils.RouteUtils
import config.ConfigStore

/**
 * Result callback that navigates from [context]; [mode] picks what the result leads to:
 * - 0, 4: the downloaded update (a content Uri from the app's FileProvider) is installed through
 *   an ACTION_VIEW intent (SettingViewModel.requestSetting);
 * - 1: the loaded user info; a signed-in user without a phone is sent to [BindActivity] when the
 *   server config forces phone binding (as MainActivityLoginObserver does);
 * - 2, 3: a coupon detail route is opened: an internal H5 page in the web view, any other route
 *   through RouteUtils;
 * - 5, 6: the operate-type request's result (the platform's lucky-money route) is opened; a
 *   String answer is shown as a message;
 * - 7: the phone change succeeded: the server message is shown and the page is closed.
 */
class NavigationActionHandler(val context: Context, val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (mode) {
            0, 4 -> {
                val uri = p1 as Uri
                val intent = Intent(Intent.ACTION_VIEW)
                // The package-archive MIME type lets the system installer handle the view intent.
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                // Read permission lets the installer open the content Uri; NEW_TASK allows
                // starting from a context that is not an activity.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            1 -> {
                // The cast only checks the argument's type; the phone is read from the session
                // state instead.
                p1 as Userinfo
                // A missing config key counts as no forced binding.
                val forceBindPhone = ConfigStore.getBoolean("forceBindingPhone", false)
                if (UserSession.isLoggedIn() && forceBindPhone == true) {
                    val phone = (UserSession.userInfoState.value as Userinfo?)?.phone
                    // A null or empty phone both count as unbound: for example, phone "" with
                    // forceBindingPhone true opens BindActivity.
                    if (phone.isNullOrEmpty()) {
                        context.startActivity(Intent(context, BindActivity::class.java))
                    }
                }
            }
            2, 3 -> {
                val route = p1 as CouponDetail.Route
                // INTERNAL_WEB routes open in the in-app web page, and a null routeUrl becomes an
                // empty string.
                if (route.type == "INTERNAL_WEB") {
                    ClickableHelper.openMeiTuanH5(context, route.routeUrl ?: "")
                } else {
                    // Other route types are copied into a RouteItem so RouteUtils can dispatch
                    // them, with an empty string as the second argument.
                    val routeItem = RouteItem().apply {
                        routeUrl = route.routeUrl
                        type = route.type
                        routeParam = route.routeParam
                    }
                    RouteUtils.handleRouteClick(context, "", routeItem)
                }
            }
            5, 6 -> {
                // The platform's lucky-money route (viewmodel.OperateTypeRequest) opens.
                if (p1 is RouteItem) {
                    RouteUtils.handleRouteClick(context, "", p1)
                    return
                }
                val message = p1 as? String
                // Null, non-string or empty results show nothing.
                if (!message.isNullOrEmpty()) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Covers mode 7 and every unlisted mode: the activity finishes even with no
                // message, and a context that is not an activity stays open.
                val message = p1 as? String
                if (!message.isNullOrEmpty()) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
                (context as? Activity)?.finish()
            }
        }
    }
}
