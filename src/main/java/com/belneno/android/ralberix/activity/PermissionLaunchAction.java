/*
 * Callback that clears a MutableState flag and then starts a permission request with a stored
 * ManagedActivityResultLauncher and array of permission names. Kinds 0, 1 and every other value
 * run the same two steps, so kind does not change the result.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Hides the prompt, then launches the permission request.
public final class PermissionLaunchAction implements Function0 {
    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;
    public final int kind;
    /**
     * The array is the launcher's input, so the launcher must accept a String[].
     */
    public final String[] permissions;
    public final MutableState state;

    public PermissionLaunchAction(androidx.activity.compose.ManagedActivityResultLauncher launcher, String[] permissions, MutableState state, int kind) {
        this.kind = kind;
        this.launcher = launcher;
        this.permissions = permissions;
        this.state = state;
    }

    @Override
    public Object invoke() {
        androidx.activity.compose.ManagedActivityResultLauncher launcher = this.launcher;
        String[] permissions = this.permissions;
        MutableState state = this.state;
        switch (this.kind) {
            case 0:
                state.setValue(false);
                launcher.launch(permissions);
                return Unit.INSTANCE;
            case 1:
                state.setValue(false);
                launcher.launch(permissions);
                return Unit.INSTANCE;
            default:
                state.setValue(false);
                launcher.launch(permissions);
                return Unit.INSTANCE;
        }
    }
}
