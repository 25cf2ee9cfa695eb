/*
 * Handles callbacks for settings screens. Each callback writes into two shared `MutableState`
 * cells, whose meaning depends on `mode`. Modes copy profile fields, set flags, accept digit-only
 * text up to 11 characters, or turn a permission-result map into a granted flag and show a dialog
 * when any permission is denied. Each mode expects a specific argument type, and a wrong one
 * throws at the cast.
 */
package com.belneno.android.ralberix.activity

import android.text.TextUtils
import android.util.Log
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.ui.page.DialogVisibility
import kotlin.jvm.functions.Function1

class SettingsStateCallback(
  val shouldGoNextLabel: MutableState<Any?>,
  val showNoEditClubDialog: MutableState<Any?>,
  val mode: Int,
) : Function1<Any?, Unit> {

  override fun invoke(a: Any?) {
    when (mode) {
      0 -> {
        val profile = a as Userinfo
        // The account goes into the first cell and the phone into the second, whatever those
        // fields hold.
        shouldGoNextLabel.value = profile.aliPayAccount
        showNoEditClubDialog.value = profile.phone
      }
      1 -> {
        a as Float
        shouldGoNextLabel.value = false
        showNoEditClubDialog.value = true
      }
      2 -> {
        if (a as Boolean) {
          // A `false` argument leaves both cells unchanged.
          shouldGoNextLabel.value = showNoEditClubDialog.value
        }
      }
      3 -> {
        val text = a as String
        shouldGoNextLabel.value = false
        showNoEditClubDialog.value = text
      }
      4 -> {
        val text = a as String
        // accept digits only, up to 11 characters; deleting is always allowed
        if (TextUtils.isDigitsOnly(text) &&
          ((shouldGoNextLabel.value as String).length < 11 || text.length < (shouldGoNextLabel.value as String).length)
        ) {
          shouldGoNextLabel.value = text
          showNoEditClubDialog.value = true
        }
      }
      else -> {
        // Each key is a permission name and each value its granted flag; every denied key is
        // logged and collected.
        val resultMap = a as Map<*, *>
        val mutablePermissions: MutableList<String> = ArrayList()
        for (entry in resultMap.entries) {
          val key = entry.key as String
          if (!(entry.value as Boolean)) {
            Log.i("TAG", "LocatePermissionInterceptor:isGranted = false, permission = $key")
            mutablePermissions.add(key)
          }
        }
        // An empty map counts as all granted, so no dialog is shown.
        shouldGoNextLabel.value = mutablePermissions.isEmpty()
        // The second cell must hold a `Boolean` state here, because it is cast to
        // `MutableState<Boolean>` for `DialogVisibility`.
        if ((shouldGoNextLabel.value as Boolean?) == false) {
          DialogVisibility.updateState(showNoEditClubDialog as MutableState<Boolean>, true)
        }
        println("-----isGranted is " + (shouldGoNextLabel.value as Boolean?))
      }
    }
  }
}
