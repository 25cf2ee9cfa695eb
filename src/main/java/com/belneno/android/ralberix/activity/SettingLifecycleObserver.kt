/*
 * Refreshes two granted flags on each resume, so permissions granted or revoked in system settings
 * show up once the user returns to the page.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Re-reads two permission groups whenever the page comes back to the foreground (ContentLambda
 * kind 4 registers it for the page's lifetime): each state holds whether every permission of its
 * group is granted.
 */
class SettingLifecycleObserver(
    private val firstPermissions: Array<String>,
    private val secondPermissions: Array<String>,
    private val context: Context,
    private val firstGranted: MutableState<Any?>,
    private val secondGranted: MutableState<Any?>,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Other lifecycle events leave both flags untouched. The flags are first written only at
        // the first resume after registration.
        if (event == Lifecycle.Event.ON_RESUME) {
            firstGranted.value = allGranted(firstPermissions)
            secondGranted.value = allGranted(secondPermissions)
        }
    }

    /**
     * True only when every permission is granted. For example, two permissions with one denied
     * give false. An empty array gives true, because all holds for no elements.
     */
    private fun allGranted(permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
