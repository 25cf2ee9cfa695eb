/*
 * Writes a fixed value into one MutableState when invoked, chosen by kind. Kinds 0 and 1 store an
 * empty string, and 8 and 25 store true. Kinds 11 and 12 go through
 * ActivityComposablesKt.setStateValue with false, and 23 goes through DialogVisibility.setVisible
 * with false. Every other kind, including any outside 0 to 28, stores Boolean.FALSE.
 */
package com.belneno.android.ralberix.ui.dialog;

import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.ui.page.ActivityComposablesKt;
import com.belneno.android.ralberix.ui.page.DialogVisibility;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResetStateAction implements Function0 {
    public final int kind;
    /**
     * The state's content must fit the kind: kinds 0 and 1 write a String, while the others write
     * or pass a Boolean. Because MutableState is used untyped here, a mismatch is not caught at
     * compile time.
     */
    public final MutableState state;

    public ResetStateAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 are the only ones that write a String rather than a Boolean.
                this.state.setValue("");
                return Unit.INSTANCE;
            case 1:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                // Kind 8 stores true, unlike its neighbours; kind 25 is the only other kind that
                // does.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                // Kinds 11 and 12 hand the state to ActivityComposablesKt.setStateValue with false
                // instead of calling setValue directly.
                ActivityComposablesKt.setStateValue(this.state, false);
                return Unit.INSTANCE;
            case 12:
                ActivityComposablesKt.setStateValue(this.state, false);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                // Kind 23 hands the state to DialogVisibility.setVisible with false instead of
                // calling setValue directly.
                DialogVisibility.setVisible(this.state, false);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Reached by kinds above 28 or below 0; for example, 29 stores false, like most
            // numbered cases.
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
