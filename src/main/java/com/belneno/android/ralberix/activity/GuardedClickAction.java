/*
 * Wraps a click action with a precondition or a state update chosen by caseId, paired with one
 * MutableState. Some branches write TRUE or FALSE around running the action. One branch throttles
 * by a stored timestamp, and one runs the action only when a countdown read from the state is
 * zero. The remaining branches run the action only for a signed-out user and otherwise set the
 * state to TRUE.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.UserSession;
import com.belneno.android.ralberix.dialog.AnimatedDialogContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuardedClickAction implements Function0 {
    public final int caseId;
    public final Function0 action;
    /**
     * Its value type depends on the branch: Boolean for 0, 3, 4 and the login branches, a Number
     * timestamp for 1, and whatever AnimatedDialogContent.countdownValue reads for 2.
     */
    public final MutableState state;

    public GuardedClickAction(Function0 action, MutableState state, int caseId) {
        this.caseId = caseId;
        this.action = action;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState;
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        Function0 action = this.action;
        mutableState = this.state;
        switch (caseId) {
            case 0:
                action.invoke();
                // The action runs before the state turns TRUE, so if the action throws, the state
                // is left unchanged.
                mutableState.setValue(Boolean.TRUE);
                break;
            case 1:
                // Throttle: only fire when at least 400 ms passed since the last accepted click
                long currentTimeMillis = System.currentTimeMillis();
                // Example: with the last accepted click at 1000, a click at 1300 gives 300 and is
                // dropped without touching the state, while a click at 1400 gives 400, passes and
                // stores 1400. The state must hold a Number, and a starting value of 0 lets the
                // first click through.
                if (currentTimeMillis - ((Number) mutableState.getValue()).longValue() >= 400) {
                    mutableState.setValue(Long.valueOf(currentTimeMillis));
                    action.invoke();
                    break;
                }
                break;
            case 2:
                if (AnimatedDialogContent.countdownValue(mutableState) == 0) {
                    action.invoke();
                    break;
                }
                break;
            case 3:
                // The state is cleared before the action runs, so it is already FALSE even if the
                // action throws.
                mutableState.setValue(Boolean.FALSE);
                action.invoke();
                break;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                action.invoke();
                break;
            case 5:
                UserSession userSession = UserSession.instance;
                boolean isLoggedIn = UserSession.isLoggedIn();
                // A signed-in user only gets the state set to TRUE, and the action is skipped; a
                // signed-out user runs the action.
                if (isLoggedIn) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    action.invoke();
                }
                break;
            case 6:
                UserSession userSession2 = UserSession.instance;
                boolean isLoggedIn2 = UserSession.isLoggedIn();
                if (isLoggedIn2) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    action.invoke();
                }
                break;
            // Covers every caseId outside 0 to 6, with the same login check as branches 5 and 6.
            default:
                UserSession userSession3 = UserSession.instance;
                boolean isLoggedIn3 = UserSession.isLoggedIn();
                if (isLoggedIn3) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    action.invoke();
                }
                break;
        }
        return unit;
    }
}
