package com.belneno.android.ralberix.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import android.widget.Toast;
import androidx.compose.runtime.MutableState;
import app.util.AppContextHolder;

/**
 * Kind 0 refreshes the benefit view model's WeChat money; any other kind closes the activity.
 */
public final class ActivityCallback implements Function0, Function1 {
    public final int kind;
    public final NewerBenefitActivity activity;

    public ActivityCallback(NewerBenefitActivity newerBenefitActivity, int i) {
        this.kind = i;
        this.activity = newerBenefitActivity;
    }

    /** The account model's holder and the page state of app.ui.compose.UiActionLambda kind 12 (the phone change). */
    public Ref.ObjectRef ref;
    public MutableState state;

    /**
     * UiActionLambda kind 12's success callback of the phone change request (AccountPhoneTask):
     * ActivityCallback(ref, state, 1). Nothing constructs kind 12; the server message is shown, as
     * the compiled twin (the bind page's success, MultiLambda 6) shows it. What else it did with
     * [ref] and [state] is NOT established.
     */
    public ActivityCallback(Ref.ObjectRef ref, MutableState state, int i) {
        this.kind = i;
        this.activity = null;
        this.ref = ref;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object message) {
        Toast current = kotlin.collections.A_2.d;
        if (current != null) {
            current.cancel();
        }
        Toast toast = Toast.makeText(AppContextHolder.getContext(), (String) message, 0);
        kotlin.collections.A_2.d = toast;
        if (toast != null) {
            toast.show();
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NewerBenefitActivity newerBenefitActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = NewerBenefitActivity.DEFAULT_INDEX;
                newerBenefitActivity.getBenefitViewModel().refreshWeChatMoney();
                return unit;
            default:
                newerBenefitActivity.finish();
                return unit;
        }
    }
}
