/*
 * Acts as a completion callback. For kinds 0 to 4 the target is a NewerBenefitActivity, and invoke
 * reloads its benefit data through refreshWeChatMoney; BenefitClickHandler passes kinds 0 to 4 for
 * benefit ids 1 to 5. Any other kind treats the target as a CancellableContinuationImpl and
 * resumes it with null.
 */
package com.belneno.android.ralberix.activity;

import com.belneno.android.ralberix.viewmodel.CauseHandler;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ViewModelRefreshAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target's type must match kind: a NewerBenefitActivity for kinds 0 to 4 and a
     * CancellableContinuationImpl otherwise, or the cast in invoke throws.
     */
    public ViewModelRefreshAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                int i = NewerBenefitActivity.DEFAULT_INDEX;
                ((NewerBenefitActivity) target).getBenefitViewModel().refreshWeChatMoney();
                return unit;
            case 1:
                int i2 = NewerBenefitActivity.DEFAULT_INDEX;
                ((NewerBenefitActivity) target).getBenefitViewModel().refreshWeChatMoney();
                return unit;
            case 2:
                int i3 = NewerBenefitActivity.DEFAULT_INDEX;
                ((NewerBenefitActivity) target).getBenefitViewModel().refreshWeChatMoney();
                return unit;
            case 3:
                int i4 = NewerBenefitActivity.DEFAULT_INDEX;
                ((NewerBenefitActivity) target).getBenefitViewModel().refreshWeChatMoney();
                return unit;
            case 4:
                int i5 = NewerBenefitActivity.DEFAULT_INDEX;
                ((NewerBenefitActivity) target).getBenefitViewModel().refreshWeChatMoney();
                return unit;
            default:
                kotlinx.coroutines.CancellableContinuationImpl continuation = (kotlinx.coroutines.CancellableContinuationImpl) target;
                // Only an active continuation is resumed; one already resumed or cancelled is left
                // alone, so a repeated invoke has no effect.
                if (continuation.isActive()) {
                    // NoOpVoidHandler is passed as the cancellation handler, so nothing extra runs
                    // if cancellation races with this resume.
                    continuation.resume(null, CauseHandler.NoOpVoidHandler);
                }
                return unit;
        }
    }
}
