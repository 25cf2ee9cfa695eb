/*
 * Handles a map from permission names to grant results. It sets allGranted from the map and, when
 * something was refused, sets permissionDenied if getDeniedPermissions reports any permission for
 * the given list. Neither state is ever reset to false by this handler.
 */
package com.belneno.android.ralberix.ui.page

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState

class PermissionResultHandler(
    private val context: Context,
    private val permissions: Array<String>,
    private val allGranted: MutableState<Boolean>,
    private val permissionDenied: MutableState<Boolean>,
    private val variant: Int,
) : (Map<String, Boolean>) -> Unit {

    override fun invoke(result: Map<String, Boolean>) {
        // 统计每个权限授权状态
        allGranted.value = result.values.all { it }

        if (result.values.all { it }) {
            return
        }
        // 检查被拒绝权限
        val denied = getDeniedPermissions(context as Activity, permissions)

        if (denied.isNotEmpty()) {

            permissionDenied.value = true
        } else {
            println("------no Permission but not reject---")
        }

    }
}
