/*
 * Keeps two Compose boolean states in step with the app's current permission grants. On every
 * ON_RESUME it checks each permission in the primary array, then each in the secondary array. It
 * writes whether every permission in each group is granted into the matching state, and other
 * lifecycle events are ignored.
 */
package com.belneno.android.ralberix.activity;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class PermissionResumeObserver2 implements LifecycleEventObserver {

    public final String[] primaryPermissions;

    public final String[] secondaryPermissions;

    public final Context context;

    public final MutableState primaryGranted;

    public final MutableState secondaryGranted;

    public PermissionResumeObserver2(String[] primaryPermissions, String[] secondaryPermissions, Context context,
            MutableState primaryGranted, MutableState secondaryGranted) {
        this.primaryPermissions = primaryPermissions;
        this.secondaryPermissions = secondaryPermissions;
        this.context = context;
        this.primaryGranted = primaryGranted;
        this.secondaryGranted = secondaryGranted;
    }

    // Re-checks both permission groups whenever the screen resumes.
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        int requestCode = SettingActivity.$stable;
        if (event == Lifecycle.Event.ON_RESUME) {
            boolean allPrimary = true;
            for (String permission : this.primaryPermissions) {
                // checkSelfPermission returns 0, PERMISSION_GRANTED, for a granted permission. The
                // loop stops at the first permission that is not granted, and an empty array
                // leaves the result true.
                if (androidx.core.content.ContextCompat.checkSelfPermission(this.context, permission) != 0) {
                    allPrimary = false;
                    break;
                }
            }
            // Writing the MutableState makes composables that read it recompose with the new grant
            // result.
            this.primaryGranted.setValue(Boolean.valueOf(allPrimary));
            boolean allSecondary = true;
            for (String permission : this.secondaryPermissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(this.context, permission) != 0) {
                    allSecondary = false;
                    break;
                }
            }
            this.secondaryGranted.setValue(Boolean.valueOf(allSecondary));
            return;
        }
    }
}
