/*
 * Lets Compose run one chat message row again. Mode 0 draws it with
 * KeFuActivity.renderMessageBubble, and any other mode uses renderMessageWithProblems. Both
 * receive the stored message and the supplied Composer.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.entity.Message;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class KeFuMessageContent implements Function2 {
    public final int changed;
    public final KeFuActivity activity;
    public final int mode;
    public final Message message;

    public KeFuMessageContent(KeFuActivity keFuActivity, Message message2, int i, int i2) {
        this.mode = i2;
        this.activity = keFuActivity;
        this.message = message2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = this.mode;
        int i2 = this.changed;
        Message message2 = this.message;
        KeFuActivity keFuActivity = this.activity;
        int stability = KeFuActivity.$stable;
        // In both branches changed is OR-ed with 1 and passed through c_2.w. The second invoke
        // argument is unused.
        switch (i) {
            case 0:
                keFuActivity.renderMessageBubble(message2, composer, androidx.compose.runtime.c_2.w(i2 | 1));
                return Unit.INSTANCE;
            default:
                keFuActivity.renderMessageWithProblems(message2, composer, androidx.compose.runtime.c_2.w(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
