/*
 * A composable content block that renders ProfitActivity.ProfitContent for a stored index and
 * skips when Compose allows it.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfitContentLambda2 implements Function2 {

    public final ProfitActivity activity;

    public final int index;

    public ProfitContentLambda2(ProfitActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // When the low two bits of p1 equal 2 and the composer allows skipping, the body is
        // skipped. For example, 6 skips while 7 always renders with flags 0.
        if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            this.activity.ProfitContent(this.index, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
