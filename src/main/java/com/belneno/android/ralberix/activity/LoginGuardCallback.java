/*
 * Runs one or both of two callbacks depending on kind. Kinds 0 and 1 run both in order, and any
 * other kind picks one of them by whether a user session is logged in.
 */
package com.belneno.android.ralberix.activity;

import com.belneno.android.ralberix.UserSession;

import kotlin.jvm.functions.Function0;

public final class LoginGuardCallback implements Function0 {
    public final int kind;

    public final Function0 onLoggedIn;
    public final Function0 onLoggedOut;

    public LoginGuardCallback(Function0 onLoggedIn, Function0 onLoggedOut, int kind) {
        this.kind = kind;
        this.onLoggedIn = onLoggedIn;
        this.onLoggedOut = onLoggedOut;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit u = kotlin.Unit.INSTANCE;
        Function0 onLoggedOut = this.onLoggedOut;
        Function0 onLoggedIn = this.onLoggedIn;
        switch (kind) {
            case 0:{
                int stable = PublishHuoDongActivity.ZERO;
                // onLoggedIn runs before onLoggedOut; if the first throws, the second does not
                // run.
                onLoggedIn.invoke();
                onLoggedOut.invoke();
                break;
            }

            case 1:{
                onLoggedIn.invoke();
                onLoggedOut.invoke();
                break;
            }
            default:{
                UserSession session = UserSession.instance;
                // Only one branch runs here: when logged in it calls onLoggedIn, otherwise
                // onLoggedOut. The login state is read when the callback is invoked, not when it
                // was built.
                boolean loggedIn = UserSession.isLoggedIn();
                if (loggedIn) {
                    onLoggedIn.invoke();
                } else {
                    onLoggedOut.invoke();
                }
                break;
            }
        }
        return u;
    }
}
