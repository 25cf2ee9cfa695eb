/*
 * Serves as one of two callbacks, chosen by the constructor used. Kind 0 fills a lazy list with
 * publish items, one for each entry in the activity's first view model, and passes the shared
 * states on to each item. Kind 1 handles a permission result map. It updates the granted, flag and
 * requested states, fires the grant callback once, or stores the denied permissions and raises
 * floatState when any remain.
 */
package com.belneno.android.ralberix.activity

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.PublishActivityItem
import com.belneno.android.ralberix.ui.page.PermissionRequest
import com.belneno.android.ralberix.ui.page.getDeniedPermissions as deniedPermissions

internal class PublishActivityInput : (Any?) -> Unit {
    /**
     * Set only by the constructor: 0 for the publish-list form and 1 for the permission form. Any
     * value other than 0 takes the permission path.
     */
    private val kind: Int
    private val owner: Any
    private val allGrantedState: MutableState<Boolean>
    private val context: Context
    /**
     * The declared type is broad because the two forms store different state types. Each branch
     * casts it back to the type its own constructor stored.
     */
    private val permissionList: MutableState<*>
    private val flagState: MutableState<Boolean>
    private val requestedState: MutableState<Boolean>
    private val floatState: MutableState<*>

    constructor(
        owner: PublishHuoDongActivity,
        allGrantedState: MutableState<Boolean>,
        context: Context,
        permissionList: MutableIntState,
        flagState: MutableState<Boolean>,
        requestedState: MutableState<Boolean>,
        floatState: MutableFloatState
    ) {
        // The publish form stores a MutableIntState and a MutableFloatState, which the kind 0
        // branch casts back.
        kind = 0
        this.owner = owner
        this.allGrantedState = allGrantedState
        this.context = context
        this.permissionList = permissionList
        this.flagState = flagState
        this.requestedState = requestedState
        this.floatState = floatState
    }

    constructor(
        owner: PermissionRequest,
        context: Context,
        allGrantedState: MutableState<Boolean>,
        flagState: MutableState<Boolean>,
        requestedState: MutableState<Boolean>,
        permissionList: MutableState<List<String>>,
        floatState: MutableState<Boolean>
    ) {
        // The permission form stores a list state and a Boolean state, which the kind 1 branch
        // casts back.
        kind = 1
        this.owner = owner
        this.context = context
        this.allGrantedState = allGrantedState
        this.flagState = flagState
        this.requestedState = requestedState
        this.permissionList = permissionList
        this.floatState = floatState
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val scope = o as LazyListScope
                val activity = owner as PublishHuoDongActivity
                // When getItems returns null, the count is 0 and no rows are added.
                val count = activity.getFirstViewModel().getItems()?.size ?: 0
                scope.items(count) { index ->
                    PublishActivityItem(
                        activity,
                        allGrantedState,
                        context,
                        permissionList as MutableIntState,
                        flagState,
                        requestedState,
                        floatState as MutableFloatState,
                        index
                    )
                }
            }
            else -> {
                val result = o as Map<*, *>
                // Every value must be a Boolean, or the cast throws. An empty map counts as all
                // granted, because all returns true on no elements.
                val allGranted = result.values.all { it as Boolean }
                allGrantedState.value = allGranted
                // flagState is cleared on every result, granted or not.
                flagState.value = false
                val request = owner as PermissionRequest
                if (allGranted) {
                    // requestedState stops onPermissionsGranted from firing again on later
                    // all-granted results. It is reset to false on a denial, so a later full grant
                    // fires it again.
                    if (!requestedState.value) {
                        request.onPermissionsGranted.invoke()
                        requestedState.value = true
                    }
                } else {
                    requestedState.value = false
                    // The denied list is worked out again from the request's permissions through
                    // the activity, not taken from the false entries of the result map.
                    val denied = deniedPermissions(context as Activity, request.permissions.toTypedArray())
                    (permissionList as MutableState<List<String>>).value = denied
                    // floatState is set to true only when at least one permission is still denied.
                    // It is never set back to false here.
                    if ((permissionList.value as List<*>).isNotEmpty()) {
                        (floatState as MutableState<Boolean>).value = true
                    }
                }
            }
        }
    }
}
