/*
 * Small Kotlin callbacks that read or write one shared MutableIntState, with kind choosing the
 * operation. Kinds 0 and 2, and any value not listed, return a Boolean that is true when the state
 * is above zero. The other kinds store a fixed value or toggle between 2 and Integer.MAX_VALUE,
 * and return Unit. Because the state is Compose snapshot state, each write is seen by the
 * composables that read it.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BindStateAction implements Function0 {
    public final MutableIntState state;
    /**
     * Value written by each kind: 0 for kinds 1, 8, 10, 13 and 15; 1 for kinds 5, 9, 11, 14 and
     * 16; 2 for kinds 4 and 12; 3 for kind 3.
     */
    public final int kind;

    public BindStateAction(int i, MutableIntState mutableIntState) {
        this.kind = i;
        this.state = mutableIntState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableIntState mutableIntState = this.state;
        switch (kind) {
            case 0:
                int i = BindActivity.$stable;
                // Returns a boxed Boolean rather than Unit, so callers of these kinds must read
                // the result as a predicate; a state of 0 or below gives false.
                return mutableIntState.getIntValue() > 0;
            case 1:
                int i2 = KeFuActivity.$stable;
                mutableIntState.setIntValue(0);
                return unit;
            case 2:
                return mutableIntState.getIntValue() > 0;
            case 3:
                mutableIntState.setIntValue(3);
                return unit;
            case 4:
                mutableIntState.setIntValue(2);
                return unit;
            case 5:
                mutableIntState.setIntValue(1);
                return unit;
            case 6:
                // Toggle: a current value of 2 becomes Integer.MAX_VALUE, and any other value,
                // MAX_VALUE included, becomes 2, so repeated calls alternate 2, MAX, 2.
                mutableIntState.setIntValue(mutableIntState.getIntValue() == 2 ? Integer.MAX_VALUE : 2);
                return unit;
            case 7:
                mutableIntState.setIntValue(mutableIntState.getIntValue() == 2 ? Integer.MAX_VALUE : 2);
                return unit;
            case 8:
                mutableIntState.setIntValue(0);
                return unit;
            case 9:
                mutableIntState.setIntValue(1);
                return unit;
            case 10:
                mutableIntState.setIntValue(0);
                return unit;
            case 11:
                mutableIntState.setIntValue(1);
                return unit;
            case 12:
                mutableIntState.setIntValue(2);
                return unit;
            case 13:
                mutableIntState.setIntValue(0);
                return unit;
            case 14:
                mutableIntState.setIntValue(1);
                return unit;
            case 15:
                mutableIntState.setIntValue(0);
                return unit;
            case 16:
                mutableIntState.setIntValue(1);
                return unit;
            default:
                return mutableIntState.getIntValue() > 0;
        }
    }
}
