/*
 * Writes a fixed value into one captured MutableState when invoked, with the variant number
 * choosing both the value and the route. Most variants set Boolean.FALSE or Boolean.TRUE directly.
 * Variants 0, 2, 3 and 5 go through ActivityDetailContent.setStateValue, 22 and 23 go through
 * PublishActivityContent.setFlag, and 14 stores an empty string. Variant 21 hands the state to
 * ReviewActivityContent.updateState and returns whatever that returns.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MutableStateResetAction implements Function0 {
    public final int variant;
    /**
     * The value type depends on the variant: Boolean for the direct writes and String for variant
     * 14. Each instance must therefore be paired with a state of the matching type.
     */
    public final MutableState state;

    public MutableStateResetAction(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // Example: variant 4 sets TRUE, variant 9 sets FALSE, and 29, any larger number or a
        // negative one falls to default and sets FALSE.
        switch (this.variant) {
            case 0:
                // Routed through ActivityDetailContent.setStateValue with true rather than
                // setValue; variant 5 takes the same route.
                ActivityDetailContent.setStateValue(mutableState, true);
                return unit;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                // Uses the same helper with false; variant 3 below is identical.
                ActivityDetailContent.setStateValue(mutableState, false);
                return unit;
            case 3:
                ActivityDetailContent.setStateValue(mutableState, false);
                return unit;
            case 4:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 5:
                ActivityDetailContent.setStateValue(mutableState, true);
                return unit;
            case 6:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 7:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 8:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 14:
                {
                    String[] permissions = LocationActivity.permissions;
                    // The only variant that stores a String, so the state it is given must hold
                    // text, which is cleared to "".
                    mutableState.setValue("");
                    return unit;
                }
            case 15:
                {
                    int flags = MeiTuanH5Activity.$stable;
                    mutableState.setValue(Boolean.FALSE);
                    return unit;
                }
            case 16:
                {
                    int flags = MeiTuanH5Activity.$stable;
                    mutableState.setValue(Boolean.FALSE);
                    return unit;
                }
            case 17:
                {
                    int flags = MeiTuanH5Activity.$stable;
                    mutableState.setValue(Boolean.FALSE);
                    return unit;
                }
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 21:
                // The only branch that does not return Unit itself; the caller gets the helper's
                // return value as the result of invoke.
                return ReviewActivityContent.updateState(mutableState);
            case 22:
                // Variants 22 and 23 both clear the state through PublishActivityContent.setFlag
                // with false.
                PublishActivityContent.setFlag(mutableState, false);
                return unit;
            case 23:
                PublishActivityContent.setFlag(mutableState, false);
                return unit;
            case 24:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 25:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 27:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            default:
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
