/*
 * Writes a fixed boolean into a captured Compose MutableState when it runs as a Kotlin no-argument
 * callback, and actionId picks the variant. Ids 1, 11, 20, 21 and 23 write true. Ids 0, 4–10,
 * 12–16, 18, 19, 22, 24–28 and any id outside 0–28 write false. Id 2 also clears the app-wide
 * APP.agreedState. Ids 3 and 17 write false through WithdrawPageKt.setBooleanState instead of
 * calling setValue directly. Each branch returns Unit.INSTANCE.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.APP;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that writes a fixed boolean into the captured state; {@code actionId} selects the variant.
 */
public final class BooleanStateCallback implements Function0 {
    /**
     * Set once in the constructor, so a given instance always takes the same branch.
     */
    public final int actionId;
    /**
     * Most branches call setValue on this directly, so it must not be null for them.
     */
    public final MutableState state;
    public BooleanStateCallback(MutableState state, int actionId) {
        this.actionId = actionId;
        this.state = state;
    }
    @Override public Object invoke() {
        switch (actionId) {
            case 0:
                state.setValue(false);
                return Unit.INSTANCE;
            case 1:
                state.setValue(true);
                return Unit.INSTANCE;
            case 2: {
                // Besides the captured state, this branch also sets the app-wide agreedState to
                // false, so every reader of APP.agreedState sees the change, not just this screen.
                APP.agreedState.setValue(false);
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 3: {
                // This writes the same false value as most other branches, but through
                // WithdrawPageKt.setBooleanState; id 17 takes the same path.
                WithdrawPageKt.setBooleanState(state, false);
                return Unit.INSTANCE;
            }
            case 4: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 5: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 6: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 7:
                state.setValue(false);
                return Unit.INSTANCE;
            case 8: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 9: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 10: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 11:
                state.setValue(true);
                return Unit.INSTANCE;
            case 12:
                state.setValue(false);
                return Unit.INSTANCE;
            case 13: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 14:
                state.setValue(false);
                return Unit.INSTANCE;
            case 15:
                state.setValue(false);
                return Unit.INSTANCE;
            case 16:
                state.setValue(false);
                return Unit.INSTANCE;
            case 17:
                WithdrawPageKt.setBooleanState(state, false);
                return Unit.INSTANCE;
            case 18:
                state.setValue(false);
                return Unit.INSTANCE;
            case 19:
                state.setValue(false);
                return Unit.INSTANCE;
            case 20: {
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 21: {
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 22: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 23: {
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 24: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 25: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 26:
                state.setValue(false);
                return Unit.INSTANCE;
            case 27: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 28:
                state.setValue(false);
                return Unit.INSTANCE;
            // Unknown ids fall back to false, so an id beyond 28 behaves like id 0 instead of
            // failing.
            default:
                state.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
