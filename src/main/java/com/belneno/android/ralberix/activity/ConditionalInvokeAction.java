/*
 * Runs a stored action depending on a stored boolean. Variants 0 to 3 run it only when the
 * condition is true, while every other variant inverts the test and runs it only when the
 * condition is false.
 */
package com.belneno.android.ralberix.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvokeAction implements Function0 {

    public final int variant;

    public final boolean condition;

    public final Function0 action;

    public ConditionalInvokeAction(boolean condition, Function0 action, int variant) {
        this.variant = variant;
        this.condition = condition;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both values are fixed at construction, so the same instance makes the same choice on
        // every call.
        Function0 action = this.action;
        boolean condition = this.condition;
        switch (this.variant) {
            case 0 -> {
                int stable = ChiefApplyActivity.$stable;
                if (condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                if (condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                if (condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 3 -> {
                int requestCode = SettingActivity.$stable;
                if (condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            default -> {
            }
        }
        // This is the inverted test: variant 4 with condition false runs the action, while variant
        // 4 with condition true does nothing.
        if (!condition) {
            action.invoke();
        }

        return Unit.INSTANCE;
    }
}
