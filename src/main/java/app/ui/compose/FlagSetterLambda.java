/*
 * Packs many small state-changing actions into one no-argument callback. The constructor fixes an
 * index, and invoke switches on it to set a shared MutableState to false, set it to true, or flip
 * it. Some indices write the state directly; others go through static setters on
 * AccountLoginActivity or WithdrawPageKt. The callback always returns kotlin.Unit, so callers see
 * only the change to the state.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.activity.AccountLoginActivity;
import com.belneno.android.ralberix.ui.page.WithdrawPageKt;
import com.belneno.android.ralberix.activity.AddShopActivity;
import com.belneno.android.ralberix.activity.BindActivity;

import kotlin.jvm.functions.Function0;

public final class FlagSetterLambda implements Function0 {

    /**
     * Selects the action in invoke. Values 0 to 27 have their own case, and any other value,
     * negative or above 27, falls to the default, which sets false.
     */
    public final int index;
    /**
     * State written by every case; the toggling cases assume it holds a non-null Boolean.
     */
    public final MutableState visibleState;

    public FlagSetterLambda(MutableState mutableState, int index) {
        this.index = index;
        this.visibleState = mutableState;
    }

    /**
     * Reads the index and state into locals once, runs exactly one branch, and returns
     * Unit.INSTANCE from that branch.
     */
    @Override
    public final Object invoke() {
        int index = this.index;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MutableState mutableState = this.visibleState;
        switch (index) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                // Clears the flag through AccountLoginActivity's helper rather than by setValue,
                // as case 3 also does.
                AccountLoginActivity.setCheckedState(mutableState, false);
                return unit;
            case 3:
                AccountLoginActivity.setCheckedState(mutableState, false);
                return unit;
            case 4: {
                int stable = AccountLoginActivity.$stable;
                // Toggle: the current value is cast to Boolean and unboxed, so a null value throws
                // NullPointerException and a non-Boolean value throws ClassCastException; true
                // becomes false and false becomes true.
                mutableState.setValue(!(Boolean) mutableState.getValue());
                return unit;
            }
            case 5:
                // Among indices 0 to 6, index 5 is the only one that sets the flag to true.
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 7:
                // Cases 7 to 9 go through WithdrawPageKt.setBooleanState instead of setValue.
                WithdrawPageKt.setBooleanState(mutableState, false);
                return unit;
            case 8:
                WithdrawPageKt.setBooleanState(mutableState, false);
                return unit;
            case 9:
                // Unlike cases 7 and 8, this case passes true to the same helper.
                WithdrawPageKt.setBooleanState(mutableState, true);
                return unit;
            case 10: {
                int stable = AddShopActivity.$stable;
                // Cases 10 and 11 use the same toggle as case 4, with the same null and type
                // rules.
                mutableState.setValue(!(Boolean) mutableState.getValue());
                return unit;
            }
            case 11: {
                int stable = AddShopActivity.$stable;
                mutableState.setValue(!(Boolean) mutableState.getValue());
                return unit;
            }
            case 12: {
                int stable = AddShopActivity.$stable;
                // Indices 12 to 14 set true, while 15 through 24 all set false.
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            case 13: {
                int stable = AddShopActivity.$stable;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            case 14: {
                int stable = AddShopActivity.$stable;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            case 15: {
                int stable = AddShopActivity.$stable;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 16: {
                int stable = AddShopActivity.$stable;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 17: {
                int stable = AddShopActivity.$stable;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 18: {
                int stable = AddShopActivity.$stable;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 19: {
                int stable = AddShopActivity.$stable;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 20: {
                int stable = AddShopActivity.$stable;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 21: {
                int stable = AddShopActivity.$stable;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 22: {
                int stable = AddShopActivity.$stable;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 23: {
                int stable = AddShopActivity.$stable;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 24: {
                int stable = AddShopActivity.$stable;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 25: {
                int stable = BindActivity.$stable;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 26: {
                int stable = BindActivity.$stable;
                // Index 26 is the only toggle from 25 onward; 25, 27 and the default all set
                // false.
                mutableState.setValue(!(Boolean) mutableState.getValue());
                return unit;
            }
            case 27: {
                int stable = BindActivity.$stable;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            default: {
                // Reached for 28 and every other unlisted index, including negatives.
                int stable = BindActivity.$stable;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }

}
