/*
 * Receives a multiple-permission request result, a map from permission name to whether it was
 * granted, and takes no action for any type.
 */
package app.dispatch

import androidx.activity.result.ActivityResultCallback

/**
 * Merged lambda class under its compiled name; the int picks the branch. Kind 1 is the result
 * callback of the permission request that BaseComposeActivity registers in its constructor (the
 * caller keeps no launcher, so no result reaches it).
 */
class PermissionUtils(@JvmField val target: Any, @JvmField val type: Int) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        when (type) {
            1 -> Unit
            else -> Unit
        }
    }
}
