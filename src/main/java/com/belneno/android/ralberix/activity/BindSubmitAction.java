/*
 * Runs the submit step for two screens, with the mode chosen by which constructor built the
 * object. Mode 0 checks the phone and code states and shows a toast for whichever one is empty.
 * Otherwise it asks PhoneLoginViewModel to verify them, with callbacks tied to the BindActivity.
 * Mode 1 stores a phone number on the SignUpViewModel's current detail, then either clears a state
 * or hands a reset action to a callback. The fields target and value hold different types in each
 * mode and are cast back inside invoke.
 */
package com.belneno.android.ralberix.activity;

import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.APP;
import com.belneno.android.ralberix.entity.BaoMingDetail;
import com.belneno.android.ralberix.ui.dialog.ResetStateAction;
import com.belneno.android.ralberix.viewmodel.ApiViewModel;
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel;
import com.belneno.android.ralberix.viewmodel.SignUpViewModel;

import kotlin.Unit;
import app.callbacks.DispatchLambda;
import app.util.AppContextHolder;
import app.callbacks2.MultiLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BindSubmitAction implements Function0 {
    public final int mode;
    public final Object target;
    public final MutableState loadingState;
    public final Object value;
    public final ApiViewModel viewModel;
    public final MutableState textState;
    public final boolean validate;

    /**
     * Mode 1 constructor: value holds the phone string and target holds a Function1 that receives
     * a reset action.
     */
    public BindSubmitAction(SignUpViewModel signUpViewModel, String str, boolean z, Function1 function1, MutableState mutableState, MutableState mutableState2) {
        this.mode = 1;
        this.viewModel = signUpViewModel;
        this.value = str;
        this.validate = z;
        this.target = function1;
        this.loadingState = mutableState;
        this.textState = mutableState2;
    }

    /**
     * Mode 0 constructor: value holds the verification-code state and target holds the
     * BindActivity.
     */
    public BindSubmitAction(boolean z, PhoneLoginViewModel phoneLoginViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, BindActivity bindActivity) {
        this.mode = 0;
        this.validate = z;
        this.viewModel = phoneLoginViewModel;
        this.loadingState = mutableState;
        this.textState = mutableState2;
        this.value = mutableState3;
        this.target = bindActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        boolean z = this.validate;
        MutableState mutableState = this.textState;
        Object obj = this.target;
        MutableState mutableState2 = this.loadingState;
        Object obj2 = this.value;
        ApiViewModel apiViewModel = this.viewModel;
        switch (i) {
            case 0:
                int stability = BindActivity.$stable;
                // The loading flag goes true before any check, whichever branch follows. With
                // validate false, this is the only effect.
                mutableState2.setValue(Boolean.TRUE);
                if (z) {
                    if (((String) mutableState.getValue()).length() == 0) {
                        // Any toast already stored in A_2.d is cancelled and the new one is stored
                        // in its place, so repeated taps replace the message rather than stacking
                        // toasts.
                        Toast current = kotlin.collections.A_2.d;
                        if (current != null) {
                            current.cancel();
                        }
                        APP app = APP.instance;
                        Toast toast = Toast.makeText(AppContextHolder.getContext(), "请输入手机号", 0);
                        kotlin.collections.A_2.d = toast;
                        if (toast != null) {
                            toast.show();
                        }
                    } else if (((String) ((MutableState) obj2).getValue()).length() == 0) {
                        Toast current2 = kotlin.collections.A_2.d;
                        if (current2 != null) {
                            current2.cancel();
                        }
                        APP app2 = APP.instance;
                        Toast toast2 = Toast.makeText(AppContextHolder.getContext(), "请输入验证码", 0);
                        kotlin.collections.A_2.d = toast2;
                        if (toast2 != null) {
                            toast2.show();
                        }
                    } else {
                        String str = (String) mutableState.getValue();
                        String str2 = (String) ((MutableState) obj2).getValue();
                        // The first callback is built from the activity and the phone state, and
                        // the second from the view model. Both go to verifyPhoneCode along with
                        // the raw phone and code strings.
                        MultiLambda onBound = new MultiLambda(6, (BindActivity) obj, mutableState);
                        PhoneLoginViewModel phoneLoginViewModel = (PhoneLoginViewModel) apiViewModel;
                        phoneLoginViewModel.verifyPhoneCode(str, str2, (Function1) onBound, (Function1) new DispatchLambda(phoneLoginViewModel, 5));
                    }
                }
                return unit;
            default:
                // Mode 1 clears the loading flag before anything else.
                Boolean value = Boolean.FALSE;
                mutableState2.setValue(value);
                // If detail() returns null, the phone number is not stored, but the remaining
                // steps still run.
                BaoMingDetail detail = ((SignUpViewModel) apiViewModel).detail();
                if (detail != null) {
                    detail.setPlatformPhone((String) obj2);
                }
                // With validate true, the text state is set to FALSE. Otherwise the Function1 in
                // target receives ResetStateAction mode 23 wrapping that same state.
                if (z) {
                    mutableState.setValue(value);
                } else {
                    ((Function1) obj).invoke(new ResetStateAction(mutableState, 23));
                }
                return unit;
        }
    }
}
