/*
 * Packs many small state-changing callbacks into one Function0, with the branch picked by mode.
 * Each invoke writes to the two MutableState holders, which Compose observes. Most modes set one
 * flag true and the other false. Modes 1 and 7 read the first state before acting. Modes 4 and 8
 * store an empty string in one holder instead of a Boolean, so the holders passed in must match
 * the value types of the chosen mode.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.ui.page.WithdrawPageKt;

import auth.LoginTrigger;
import kotlin.Unit;
import helper.LogUtils;

import kotlin.jvm.functions.Function0;

public final class AccountLoginStateAction implements Function0 {
    public final MutableState firstState;
    public final MutableState secondState;
    /**
     * Selects the branch in invoke. Values 0 to 9 each have their own case, and every other value
     * falls to the default branch.
     */
    public final int mode;

    public AccountLoginStateAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.mode = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        MutableState mutableState = this.secondState;
        MutableState mutableState2 = this.firstState;
        switch (i) {
            case 0:
                int i2 = AccountLoginActivity.$stable;
                mutableState2.setValue(Boolean.TRUE);
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                int i3 = AccountLoginActivity.$stable;
                // When the first flag is false, the second flag is raised and login is not
                // triggered. Only a true first flag calls LoginTrigger.trigger(). Mode 7 repeats
                // this same check.
                if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    LoginTrigger.trigger();
                }
                return unit;
            case 2:
                mutableState2.setValue(Boolean.TRUE);
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                LogUtils.log("-------to ShowDetect ---");
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 4:
                int i4 = SettingActivity.$stable;
                mutableState2.setValue(Boolean.FALSE);
                // The second holder receives an empty string here, so for mode 4 it must be a
                // String state.
                mutableState.setValue("");
                return unit;
            case 5:
                int i5 = ZhuxiaoActivity.$stable;
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 6:
                mutableState2.setValue(Boolean.TRUE);
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 7:
                if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    LoginTrigger.trigger();
                }
                return unit;
            case 8:
                // For mode 8 the roles swap: the first holder must hold a String and is emptied,
                // while the second is set to TRUE.
                mutableState2.setValue("");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 9:
                // The single FALSE value clears both flags.
                Boolean value = Boolean.FALSE;
                mutableState2.setValue(value);
                mutableState.setValue(value);
                return unit;
            default:
                mutableState2.setValue(Boolean.FALSE);
                // The default case clears the second state through WithdrawPageKt.setBooleanState
                // rather than by a direct setValue.
                WithdrawPageKt.setBooleanState(mutableState, false);
                return unit;
        }
    }
}
