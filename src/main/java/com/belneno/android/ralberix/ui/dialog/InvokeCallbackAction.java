/*
 * Wraps a Function0 so it can be passed on as another Function0: invoke calls the wrapped callback
 * once and returns Unit.INSTANCE. The kind value selects one of the numbered cases 0 through 28 or
 * the default branch. Every branch does the same thing, so any int, including a negative one,
 * gives the same result.
 */
package com.belneno.android.ralberix.ui.dialog;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class InvokeCallbackAction implements Function0 {
    /**
     * Used only to select a switch branch; since all branches behave the same, its value does not
     * alter what invoke does.
     */
    public final int kind;
    /**
     * Called exactly once per invoke. Its own return value is discarded and Unit.INSTANCE is
     * returned instead, and any exception it throws propagates out of invoke.
     */
    public final Function0 callback;

    /**
     * The callback comes first and the kind second, the reverse of the field order, so callers
     * must pass them in this order.
     */
    public InvokeCallbackAction(Function0 function0, int i) {
        this.kind = i;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke();
                return Unit.INSTANCE;
            // Reached by any kind outside 0 to 28, for example 29 or -1, with the same outcome as
            // the numbered cases.
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
