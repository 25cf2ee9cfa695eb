/*
 * Submit callback that passes the current value of a MutableState to a Function1, with kind
 * changing what happens first. Kind 1 stops an empty String and shows a short toast instead of
 * calling back. The default kind flips a Boolean state before passing the new value on. Kinds 0, 2
 * and 3 pass the value as it is.
 */
package com.belneno.android.ralberix.activity;

import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import app.util.AppContextHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InputSubmitAction implements Function0 {
    public final Function1 callback;
    public final MutableState state;
    public final int kind;

    public InputSubmitAction(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public Object invoke() {
        Function1 callback = this.callback;
        MutableState state = this.state;
        switch (this.kind) {
            case 0:
                callback.invoke(state.getValue());
                return Unit.INSTANCE;
            case 1:
                // The check casts to String, so kind 1 needs a non-null String state; "3" reaches
                // the callback, while "" shows the toast.
                if (((String) state.getValue()).length() == 0) {
                    // Replace any toast that is still showing
                    Toast previous = kotlin.collections.A_2.d;
                    if (previous != null) {
                        previous.cancel();
                    }

                    // The new toast is written back to the same static field read above before it
                    // is shown, so the next empty submit can cancel it.
                    Toast toast = Toast.makeText(AppContextHolder.getContext(), "请输入名额", 0);
                    kotlin.collections.A_2.d = toast;
                    if (toast != null) {
                        toast.show();
                    }
                } else {
                    callback.invoke(state.getValue());
                }

                return Unit.INSTANCE;
            case 2:
                callback.invoke(state.getValue());
                return Unit.INSTANCE;
            case 3:
                callback.invoke(state.getValue());
                return Unit.INSTANCE;
            default:
                // The flip happens before the second read, so the callback gets the new value: a
                // false state passes true.
                state.setValue(!(Boolean) state.getValue());
                callback.invoke(state.getValue());
                return Unit.INSTANCE;
        }
    }
}
