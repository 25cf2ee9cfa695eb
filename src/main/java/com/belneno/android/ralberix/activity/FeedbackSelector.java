/*
 * Click action for one feedback-type choice. It stores a chosen position in selectedIndex, then
 * looks up the item at that position in the FeedbackType held by types and stores its feedback
 * code in selectedCode. The kind tag shifts the stored position by 0, 1 or 2.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.belneno.android.ralberix.entity.FeedbackType;

import kotlin.jvm.functions.Function0;

public final class FeedbackSelector implements Function0 {
    public final int kind;

    public final MutableState types;
    public final MutableIntState selectedIndex;
    public final MutableIntState selectedCode;
    public final int index;

    public FeedbackSelector(int index, MutableState types, MutableIntState selectedIndex, MutableIntState selectedCode, int kind) {
        this.kind = kind;
        this.index = index;
        this.types = types;
        this.selectedIndex = selectedIndex;
        this.selectedCode = selectedCode;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit u = kotlin.Unit.INSTANCE;
        MutableIntState selectedCode = this.selectedCode;
        State types = this.types;
        MutableIntState selectedIndex = this.selectedIndex;
        int position = index;
        // The position is index plus an offset: kind 0 adds nothing, kind 1 adds 1, and any other
        // kind adds 2. So index 3 with kind 1 stores 4 and reads the code of item 4.
        switch (kind) {
            case 0:{
                int stable = FeedbackActivity.$stable;
                // The index is written before the lookup. If get fails for that position,
                // selectedIndex is already updated while selectedCode keeps its old value.
                selectedIndex.setIntValue(position);
                selectedCode.setIntValue(((FeedbackType) types.getValue()).get(position).getFeedbackCode());
                break;
            }

            case 1:{
                int stable = FeedbackActivity.$stable;
                position = position + 1;
                selectedIndex.setIntValue(position);
                selectedCode.setIntValue(((FeedbackType) types.getValue()).get(position).getFeedbackCode());
                break;
            }
            default:{
                int stable = FeedbackActivity.$stable;
                position = position + 2;
                selectedIndex.setIntValue(position);
                selectedCode.setIntValue(((FeedbackType) types.getValue()).get(position).getFeedbackCode());
                break;
            }
        }

        return u;
    }

}
