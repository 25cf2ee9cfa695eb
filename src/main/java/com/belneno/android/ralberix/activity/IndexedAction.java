/*
 * One Function0 that runs a stored step with a stored index, where kind decides how item and
 * callback are cast and used. Kinds 0 to 2 change state or notify a listener and return Unit. Kind
 * 3 returns whatever DiscountPlanViewModelKt.handlePlanResult returns. Any other kind returns the
 * Regex match found from the index.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.MutableState;

import network.ApiResult;
import app.util.AppLog;

import com.belneno.android.ralberix.entity.Coupon;
import com.belneno.android.ralberix.entity.FeedbackTypeItem;
import com.belneno.android.ralberix.viewmodel.DiscountPlanViewModel;
import com.belneno.android.ralberix.viewmodel.DiscountPlanViewModelKt;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedAction implements Function0 {
    public final Object item;
    public final int index;
    public final Object callback;
    public final int kind;

    public IndexedAction(int index, int kind, Object item, Object callback) {
        this.kind = kind;
        this.item = item;
        this.index = index;
        this.callback = callback;
    }

    /**
     * This constructor fixes kind 1, so item is a FeedbackTypeItem and callback a Function2 taking
     * the index and the item.
     */
    public IndexedAction(int index, FeedbackTypeItem item, Function2 callback) {
        this.kind = 1;
        this.index = index;
        this.item = item;
        this.callback = callback;
    }

    /**
     * Same fields as the first constructor with the arguments in another order; what item and
     * callback mean depends only on kind.
     */
    public IndexedAction(Object item, Object callback, int index, int kind) {
        this.kind = kind;
        this.item = item;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public Object invoke() {
        int index = this.index;
        Object item = this.item;
        Object callback = this.callback;
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.snapshots.SnapshotStateList items = (androidx.compose.runtime.snapshots.SnapshotStateList) item;
                // remove takes the element at that position; an index outside 0 to size-1 throws
                // before the empty check runs.
                items.remove(index);
                // Only the removal that empties the list sets the MutableState in callback to
                // false; a list of three items needs three removals.
                if (items.isEmpty()) {
                    ((MutableState) callback).setValue(false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FeedbackTypeItem reason = (FeedbackTypeItem) item;
                AppLog.log("-----onItemClick ----- index is " + index + " reason is " + reason);
                ((Function2) callback).invoke(index, reason);
                return Unit.INSTANCE;
            }
            case 2:
                ((Function2) item).invoke(index, (Coupon) callback);
                return Unit.INSTANCE;
            case 3:
                return DiscountPlanViewModelKt.handlePlanResult((ApiResult) item, (DiscountPlanViewModel) callback, index);
            default:
                // Searches the CharSequence in callback starting at index and returns the
                // MatchResult, or null when nothing matches.
                return ((kotlin.text.Regex) item).find((CharSequence) callback, index);
        }
    }
}
