/*
 * A click action that handles binding an upline. A user who is not new gets a refusal toast in
 * place of any earlier one; for a new user, $value is written into $vipState.
 */
package com.belneno.android.ralberix.activity;

import util.AppGlobals;

public final class UpgradeAction implements kotlin.jvm.functions.Function0 {
    public final boolean $isNewUser;
    public final boolean $value;
    public final androidx.compose.runtime.MutableState $vipState;

    @Override
    public final java.lang.Object invoke() {
        // A user who is not new only sees a toast and the state stays unchanged; a new user's
        // state takes the given value.
        if (!this.$isNewUser) {
            int i = SettingActivity.$stable;
            // Cancels the toast left in A_2.d and stores the new one there, the same replacement
            // that ActivityActionFunction's failure cases use.
            android.widget.Toast toast = kotlin.collections.A_2.d;
            if (toast != null) {
                toast.cancel();
            }
            com.belneno.android.ralberix.APP.Companion unused = com.belneno.android.ralberix.APP.Companion;
            android.widget.Toast toast2 = android.widget.Toast.makeText(AppGlobals.getContext(), "仅新用户可以绑定一次上级", android.widget.Toast.LENGTH_SHORT);
            kotlin.collections.A_2.d = toast2;
            if (toast2 != null) {
                toast2.show();
            }
        } else {
            int i2 = SettingActivity.$stable;
            // For example, isNewUser true with value true sets the state to true, and any
            // composable reading it recomposes.
            java.lang.Boolean valueOf = java.lang.Boolean.valueOf(this.$value);
            this.$vipState.setValue(valueOf);
        }
        return kotlin.Unit.INSTANCE;
    }

    public UpgradeAction(boolean z, boolean z2, androidx.compose.runtime.MutableState mutableState) {
        this.$isNewUser = z;
        this.$value = z2;
        this.$vipState = mutableState;
    }
}
