/*
 * Click action that passes the captured Step to the onClick callback and returns Unit.
 */
package com.belneno.android.ralberix.ui.page;

import com.belneno.android.ralberix.entity.Step;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StepCallbackAction implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final Step step;

    public StepCallbackAction(final Function1 onClick, final Step step, final int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.step = step;
    }

    @Override
    public final Object invoke() {
        // Kinds 1 to 5 and the default branch all make the same call, so kind has no effect on the
        // outcome. The same Step reference is passed on every invocation.
        switch (this.kind) {
            default: {
                this.onClick.invoke((Object)this.step);
                return Unit.INSTANCE;
            }
            case 1: {
                this.onClick.invoke((Object)this.step);
                return Unit.INSTANCE;
            }
            case 2: {
                this.onClick.invoke((Object)this.step);
                return Unit.INSTANCE;
            }
            case 3: {
                this.onClick.invoke((Object)this.step);
                return Unit.INSTANCE;
            }
            case 4: {
                this.onClick.invoke((Object)this.step);
                return Unit.INSTANCE;
            }
            case 5: {
                this.onClick.invoke((Object)this.step);
                return Unit.INSTANCE;
            }
        }
    }

}
