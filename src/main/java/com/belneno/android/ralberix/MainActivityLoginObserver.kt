/*
 * Acts as a callback whose mode picks how the argument is handled. Modes 0 and 1 take a Userinfo
 * and, for a logged-in session with the forced phone binding config set, open BindActivity when
 * the session user has no phone. Other modes take a route string and publish it to the activity's
 * currentRoute.
 */
package com.belneno.android.ralberix

import android.content.Intent
import app.util.AppLog
import com.belneno.android.ralberix.activity.BindActivity
import com.belneno.android.ralberix.entity.Userinfo
import config.ConfigStore

class MainActivityLoginObserver(private val activity: MainActivity, private val mode: Int) : (Any?) -> Unit {
  override fun invoke(argument: Any?) {
    when (mode) {
      0, 1 -> {
        val userinfo = argument as Userinfo
        // A missing config key counts as false, which disables the forced binding.
        val forceBindPhone = ConfigStore.getBoolean("forceBindingPhone", false)
        AppLog.log(
          "-----Core isLogin is ${UserSession.isLoggedIn()} isForceBindPhone is $forceBindPhone" +
            " core userInfo phone is nullOrEmpty is ${!(UserSession.userInfoState.value as Userinfo?)?.phone.isNullOrEmpty()}"
        )
        // Users who are logged in without a phone number must bind one when the server requires it
        if (UserSession.isLoggedIn() && forceBindPhone == true) {
          // The phone is read from the session state rather than the passed Userinfo. A null
          // session value gives null, which counts as empty.
          val phone = (UserSession.userInfoState.value as Userinfo?)?.phone
          if (phone.isNullOrEmpty()) {
            activity.startActivity(Intent(activity, BindActivity::class.java))
          }
        }
      }
      else -> {
        val route = argument as String
        // A non-String argument throws ClassCastException before the route is assigned.
        activity.currentRoute.value = route
      }
    }
  }
}
