/*
 * Closes the login activity when invoked. Mode 0 only finishes it. Any other mode first shows the
 * "登录成功" toast and sets result -1 so the launching screen sees success.
 */
package com.belneno.android.ralberix.activity;

import android.app.Activity;

import kotlin.Unit;
import toast.ToastUtils;

import kotlin.jvm.functions.Function0;

public final class AccountLoginFinishAction implements Function0 {
    public final AccountLoginActivity activity;
    public final int mode;

    public AccountLoginFinishAction(AccountLoginActivity accountLoginActivity, int i) {
        this.mode = i;
        this.activity = accountLoginActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Activity activity = this.activity;
        switch (this.mode) {
            case 0:
                int i = AccountLoginActivity.$stable;
                activity.finish();
                return unit;
            default:
                ToastUtils.show(activity, "登录成功");
                // -1 is Activity.RESULT_OK. It must be set before finish() so that the result is
                // delivered to the caller.
                activity.setResult(-1);
                activity.finish();
                return unit;
        }
    }
}
