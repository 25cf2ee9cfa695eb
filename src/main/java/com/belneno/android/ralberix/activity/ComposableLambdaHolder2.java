/*
 * Holds one shared ComposableLambda wrapping ComposableContentSlot.secondBlank; its static
 * initializer, which runs once when the class is first initialized, also builds wrappers around
 * the WeChatLoginAction and LoginAction bodies.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableLambdaHolder2 {
    public static final ComposableLambda screenLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-401557344, false, ComposableContentSlot.secondBlank);

    static {
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-994655494, false, ComposableScreenLambda.WeChatLoginAction);
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-403965391, false, ComposableScreenLambda.LoginAction);
    }
}
