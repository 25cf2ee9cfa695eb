/*
 * A static entry point that calls AppGlobals.wechatLogin with the application instance; the
 * private constructor prevents any instances.
 */
package auth;

import com.belneno.android.ralberix.APP;

/**
 * Starts the WeChat login (AccountLoginStateAction kinds 1 and 7, once the agreement is ticked);
 * the answer comes back as an EventMsg, as for the WeChat icon of AccountLoginActivity.
 */
public final class LoginTrigger {
    private LoginTrigger() {
    }

    public static void trigger() {
        app.util.AppGlobals.wechatLogin(APP.getInstance());
    }
}
