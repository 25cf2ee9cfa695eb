/*
 * Kotlin no-argument callback that opens one of several activities through a Compose
 * activity-result launcher, chosen by the integer kind given at construction. The two constructors
 * store the same three fields and differ only in argument order. Each call builds an explicit
 * Intent for the target class and gives it to the launcher, so the result returns to whoever
 * registered that launcher. It then returns Unit.
 */
package com.belneno.android.ralberix.activity;

import android.content.Context;
import android.content.Intent;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityNavigationAction implements Function0 {
    public final Context context;
    public final ManagedActivityResultLauncher launcher;
    /**
     * Chooses the branch in invoke: 0 opens AliPayInfoActivity, 1 and 3 open LocationActivity, 2
     * opens AccountLoginActivity, and any other value opens ShopManageActivity.
     */
    public final int kind;

    public ActivityNavigationAction(Context context, ManagedActivityResultLauncher launcher, int i) {
        this.kind = i;
        this.context = context;
        this.launcher = launcher;
    }

    public ActivityNavigationAction(ManagedActivityResultLauncher launcher, Context context, int i) {
        this.kind = i;
        this.launcher = launcher;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ManagedActivityResultLauncher launcher = this.launcher;
        Context context = this.context;
        switch (kind) {
            case 0:
                int i = AccountAboutActivity.stableFlag;
                launcher.launch(
                        new Intent(context, AliPayInfoActivity.class));
                return unit;
            case 1:
                int i2 = ShopManage2Activity.$stable;
                Intent intent = new Intent(context, LocationActivity.class);
                // Only this branch puts a false "selected" extra on the intent; case 3 opens the
                // same activity with no extra.
                intent.putExtra("selected", false);
                launcher.launch(intent);
                return unit;
            case 2:
                launcher.launch(
                        new Intent(context, AccountLoginActivity.class));
                return unit;
            case 3:
                launcher.launch(
                        new Intent(context, LocationActivity.class));
                return unit;
            default:
                launcher.launch(new Intent(
                        context,
                        ShopManageActivity.class));
                return unit;
        }
    }
}
