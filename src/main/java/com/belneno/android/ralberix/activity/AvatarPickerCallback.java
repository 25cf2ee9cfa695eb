package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AvatarPickerCallback implements Function0 {
    public final int variant;
    public final androidx.activity.compose.ManagedActivityResultLauncher galleryPermissionLauncher;
    public final String[] permissions;
    public final androidx.activity.compose.ManagedActivityResultLauncher galleryLauncher;
    /**
     * Must hold a non-null Boolean whenever invoke runs, since the cast and unboxing would
     * otherwise throw ClassCastException or NullPointerException.
     */
    public final MutableState permissionGranted;

    public AvatarPickerCallback(androidx.activity.compose.ManagedActivityResultLauncher galleryPermissionLauncher, String[] permissions,
            androidx.activity.compose.ManagedActivityResultLauncher galleryLauncher, MutableState permissionGranted, int variant) {
        this.variant = variant;
        this.galleryPermissionLauncher = galleryPermissionLauncher;
        this.permissions = permissions;
        this.galleryLauncher = galleryLauncher;
        this.permissionGranted = permissionGranted;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        androidx.activity.compose.ManagedActivityResultLauncher galleryLauncher = this.galleryLauncher;
        androidx.activity.compose.ManagedActivityResultLauncher galleryPermissionLauncher = this.galleryPermissionLauncher;
        String[] permissions = this.permissions;
        State permissionGranted = this.permissionGranted;
        // Variant 0 and every other variant take the same two paths, so the variant number never
        // changes what is launched.
        switch (variant) {
            case 0:
                {
                    int flags = WXInfoActivity.$stable;
                    if (!(Boolean) permissionGranted.getValue()) {
                        galleryPermissionLauncher.launch(permissions);
                    } else {
                        // Reached only once the state reads true, so the permission launcher is
                        // not called on this path.
                        galleryLauncher.launch("image/*");
                    }
                    return unit;
                }
            default:
                if (!(Boolean) permissionGranted.getValue()) {
                    galleryPermissionLauncher.launch(permissions);
                } else {
                    galleryLauncher.launch("image/*");
                }
                return unit;
        }
    }
}
