/*
 * Callback that closes its EnvironmentActivity. Kind 0 and every other kind both call finish, so
 * kind does not change the result.
 */
package com.belneno.android.ralberix.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishAction implements Function0 {
    public final EnvironmentActivity activity;
    public final int kind;

    public FinishAction(EnvironmentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        EnvironmentActivity activity = this.activity;
        // The switch keeps one branch for kind 0 and one for the rest, even though both do the
        // same thing.
        switch(this.kind) {
            case 0:
               activity.finish();
               return Unit.INSTANCE;
            default:
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
