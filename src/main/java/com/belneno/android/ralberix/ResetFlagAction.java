/*
 * Hides the reward dialog by setting the APP rewardDialogVisible state to false. Mode 0 and every
 * other mode run identical code, so the mode value does not change the result.
 */
package com.belneno.android.ralberix;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResetFlagAction implements Function0 {
    public final APP app;
    public final int mode;

    public ResetFlagAction(APP app, int i) {
        this.mode = i;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.app.getRewardDialogVisible().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.app.getRewardDialogVisible().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
