package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.f;

public abstract class ComposableLambdaHolder2 {
    /**
     * Only this lambda is kept in a field; the two built in the static block are created and
     * discarded.
     */
    public static final f screenLambda = new f(ComposableContentSlot.content1, -401557344, false);

    static {
        new f(ComposableScreenLambda.WeChatLoginAction, -994655494, false);
        new f(ComposableScreenLambda.LoginAction, -403965391, false);
    }
}
