/*
 * Receives the boolean result of a permission request. If the permission was granted, it gets an
 * avatar Uri from SettingActivity.createAvatarUri, stores it, and launches the stored launcher
 * with it. If it was denied, it shows a toast. The grant result is written to grantedState either
 * way. The two modes differ only in how they treat a null Uri.
 */
package com.belneno.android.ralberix.activity;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class PermissionResultHandler implements Function1 {
    public final MutableState grantedState;
    public final MutableState uriState;
    public final Context context;
    /**
     * Fixed by the constructor: the overload taking the launcher second gives mode 0, and the
     * overload taking the context second gives mode 1.
     */
    public final int mode;
    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;

    public PermissionResultHandler(MutableState mutableState, Context context, MutableState mutableState2, androidx.activity.compose.ManagedActivityResultLauncher launcher) {
        this.mode = 1;
        this.uriState = mutableState;
        this.context = context;
        this.grantedState = mutableState2;
        this.launcher = launcher;
    }

    public PermissionResultHandler(MutableState mutableState, androidx.activity.compose.ManagedActivityResultLauncher launcher, Context context, MutableState mutableState2) {
        this.mode = 0;
        this.uriState = mutableState;
        this.launcher = launcher;
        this.context = context;
        this.grantedState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        androidx.activity.compose.ManagedActivityResultLauncher launcher = this.launcher;
        MutableState mutableState = this.uriState;
        Context context = this.context;
        MutableState mutableState2 = this.grantedState;
        int i = this.mode;
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                Boolean bool2 = bool;
                int i2 = SettingActivity.$stable;
                // The result is stored before branching, so grantedState also reflects a denial.
                mutableState2.setValue(bool2);
                if (bool2.booleanValue()) {
                    Uri createAvatarUri = SettingActivity.createAvatarUri(context);
                    // A null Uri leaves uriState unchanged and launches nothing, and no toast is
                    // shown.
                    if (createAvatarUri != null) {
                        mutableState.setValue(createAvatarUri);
                        launcher.launch(createAvatarUri);
                    }
                } else {
                    Toast.makeText(context, "请授予相机权限", 0).show();
                }
                return unit;
            default:
                Boolean bool3 = bool;
                int i3 = SettingActivity.$stable;
                mutableState2.setValue(bool3);
                if (bool3.booleanValue()) {
                    // Unlike mode 0, this writes whatever createAvatarUri returns, so a null Uri
                    // overwrites the earlier value before the null check skips the launch.
                    mutableState.setValue(SettingActivity.createAvatarUri(context));
                    Uri uri = (Uri) mutableState.getValue();
                    if (uri != null) {
                        launcher.launch(uri);
                    }
                } else {
                    Toast.makeText(context, "请授予访问媒体库权限", 0).show();
                }
                return unit;
        }
    }
}
