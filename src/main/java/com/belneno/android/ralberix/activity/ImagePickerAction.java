/*
 * Starts an image pick for one of two slots. Invoking it records the slot in a shared int state,
 * then either requests the stored permissions or, if they are already granted, opens the image
 * picker. The index is written before either launcher starts, so anything that reads that state
 * once a result arrives sees the chosen slot.
 */
package com.belneno.android.ralberix.activity;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImagePickerAction implements Function0 {

    public final int mode;

    public final ManagedActivityResultLauncher permissionLauncher;

    public final ManagedActivityResultLauncher imageLauncher;

    public final MutableState permissionGranted;

    public final MutableIntState selectedIndex;

    public final String[] permissions;

    public ImagePickerAction(
        ManagedActivityResultLauncher permissionLauncher,
        String[] permissions,
        ManagedActivityResultLauncher imageLauncher,
        MutableIntState selectedIndex,
        MutableState permissionGranted,
        int mode
    ) {
        this.mode = mode;
        this.permissionLauncher = permissionLauncher;
        this.permissions = permissions;
        this.imageLauncher = imageLauncher;
        this.selectedIndex = selectedIndex;
        this.permissionGranted = permissionGranted;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ManagedActivityResultLauncher imageLauncher = this.imageLauncher;
        ManagedActivityResultLauncher permissionLauncher = this.permissionLauncher;
        String[] permissions = this.permissions;
        State permissionGranted = this.permissionGranted;
        MutableIntState selectedIndex = this.selectedIndex;

        // Mode 0 selects slot 1 and every other mode selects slot 0; apart from that index, both
        // branches are identical.
        switch (this.mode) {
            case 0: {
                int defaultState = AddShopActivity.$stable;
                selectedIndex.setIntValue(1);
                // permissionGranted holds a Boolean. While it is false, this invocation launches
                // only the permission request with the stored array, not the picker.
                if (!(Boolean) permissionGranted.getValue()) {
                    permissionLauncher.launch(permissions);
                } else {
                    imageLauncher.launch("image/*");
                }

                return unit;
            }
            default: {
                int defaultState = AddShopActivity.$stable;
                selectedIndex.setIntValue(0);
                // Same check as mode 0. Only the slot written just above differs.
                if (!(Boolean) permissionGranted.getValue()) {
                    permissionLauncher.launch(permissions);
                } else {
                    imageLauncher.launch("image/*");
                }

                return unit;
            }
        }
    }
}
