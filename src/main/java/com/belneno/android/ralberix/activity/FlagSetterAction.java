/*
 * Each instance writes to one MutableState when invoked, and kind fixes the update. The update is
 * one of: set false, set true, flip the current Boolean, or pass true or false to
 * ActivityDetailContent.setStateValue. The state is the only thing touched, and Unit is returned
 * in every case.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared click handler; kind selects which update is applied to the flag state.
public final class FlagSetterAction implements Function0 {
    /**
     * For kinds 16, 18 and 19 the state must hold a non-null Boolean, because the value is cast
     * and unboxed before it is negated.
     */
    public final MutableState state;
    public final int kind;

    public FlagSetterAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        switch (this.kind) {
            case 0:
                state.setValue(false);
                return Unit.INSTANCE;
            case 1:
                state.setValue(false);
                return Unit.INSTANCE;
            case 2:
                state.setValue(false);
                return Unit.INSTANCE;
            case 3:
                state.setValue(false);
                return Unit.INSTANCE;
            // Kinds 4, 5, 6, 25 and 27 set true directly. Kinds 0 to 3, 7 to 15, 17 and 20 to 23
            // set false.
            case 4:
                state.setValue(true);
                return Unit.INSTANCE;
            case 5:
                state.setValue(true);
                return Unit.INSTANCE;
            case 6:
                state.setValue(true);
                return Unit.INSTANCE;
            case 7:
                state.setValue(false);
                return Unit.INSTANCE;
            case 8:
                state.setValue(false);
                return Unit.INSTANCE;
            case 9:
                state.setValue(false);
                return Unit.INSTANCE;
            case 10:
                state.setValue(false);
                return Unit.INSTANCE;
            case 11:
                state.setValue(false);
                return Unit.INSTANCE;
            case 12:
                state.setValue(false);
                return Unit.INSTANCE;
            case 13:
                state.setValue(false);
                return Unit.INSTANCE;
            case 14:
                state.setValue(false);
                return Unit.INSTANCE;
            case 15:
                state.setValue(false);
                return Unit.INSTANCE;
            case 16:
                // Toggle reads the value at the moment of the click: true becomes false and false
                // becomes true, so two calls in a row restore the start value.
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 17:
                state.setValue(false);
                return Unit.INSTANCE;
            case 18:
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 19:
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 20:
                state.setValue(false);
                return Unit.INSTANCE;
            case 21:
                state.setValue(false);
                return Unit.INSTANCE;
            case 22:
                state.setValue(false);
                return Unit.INSTANCE;
            case 23:
                state.setValue(false);
                return Unit.INSTANCE;
            case 24:
                // Kinds 24 and 26 go through ActivityDetailContent.setStateValue with true instead
                // of calling setValue here.
                ActivityDetailContent.setStateValue(state, true);
                return Unit.INSTANCE;
            case 25:
                state.setValue(true);
                return Unit.INSTANCE;
            case 26:
                ActivityDetailContent.setStateValue(state, true);
                return Unit.INSTANCE;
            case 27:
                state.setValue(true);
                return Unit.INSTANCE;
            case 28:
                ActivityDetailContent.setStateValue(state, false);
                return Unit.INSTANCE;
            // Kind 28, any kind from 29 up and any negative kind land on setStateValue with false.
            default:
                ActivityDetailContent.setStateValue(state, false);
                return Unit.INSTANCE;
        }
    }
}
