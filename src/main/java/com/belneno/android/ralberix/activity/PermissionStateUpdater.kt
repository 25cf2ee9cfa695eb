/*
 * Refreshes a map of permission flags. For each pair, it checks whether the Android permission is
 * granted to the context and stores the result under its key.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.core.app.ActivityCompat

// Each pair holds the state key first and the Android permission second
fun PermissionStateUpdater(
    permissionList: List<Pair<String, String>>,
    context: Context,
    permissionsState: SnapshotStateMap<String, Boolean>
) {
    for ((name, permission) in permissionList) {
        val hasPermission = ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        // Denied permissions are written as false, and a repeated key keeps the last pair's
        // result.
        permissionsState[name] = hasPermission
    }
}
