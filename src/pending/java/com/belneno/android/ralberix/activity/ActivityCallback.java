package com.belneno.android.ralberix.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 refreshes the benefit view model's WeChat money; any other kind closes the activity.
 */
public final class ActivityCallback implements Function0 {
    public final int kind;
    public final NewerBenefitActivity activity;

    public ActivityCallback(NewerBenefitActivity newerBenefitActivity, int i) {
        this.kind = i;
        this.activity = newerBenefitActivity;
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
