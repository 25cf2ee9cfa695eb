/*
 * Bundles the permissions to request, rationale texts with fixed defaults, and callbacks for a
 * grant and for the denied permissions.
 */
package com.belneno.android.ralberix.ui.page

data class PermissionRequest(
    @JvmField val permissions: List<String>,
    val rationaleTitle: String = "保存图片需要申请权限", // 标题
    val rationaleMessage: String = "为了成功保存图片,请跳转到设置页开启媒体存储权限", // 说明文字
    @JvmField val onPermissionsGranted: () -> Unit,
    @JvmField val onPermissionsDenied: (deniedPermissions: List<String>) -> Unit
)
