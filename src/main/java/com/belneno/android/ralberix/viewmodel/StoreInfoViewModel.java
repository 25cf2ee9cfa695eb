/*
 * Keeps store info, a combined MtAndSc record, a search keyword and a phone string in observable
 * holders, with typed getters for the two records, which are null until set.
 */
package com.belneno.android.ralberix.viewmodel;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.entity.MtAndSc;
import com.belneno.android.ralberix.entity.StoreInfoBean;

public final class StoreInfoViewModel extends ApiViewModel {

    public static final int version = 0;
    public final MutableState<StoreInfoBean> storeInfo = c_2.o(null);

    public final MutableState<MtAndSc> mtAndSc = c_2.o(null);

    /**
     * Keyword and phone start as empty strings, not null.
     */
    public final MutableState<String> keyword = c_2.o("");

    public final MutableState<String> phone = c_2.o("");

    /**
     * Returns null until store info has been stored.
     */
    public final StoreInfoBean getStoreInfo() {
        return (StoreInfoBean)this.storeInfo.getValue();
    }

    /** The displayed meal time (the phone holder, as StoreInfoLoader fills it). */
    public final MutableState getSelectedMealTime() {
        return this.phone;
    }

    public final MtAndSc getMtAndSc() {
        return (MtAndSc)this.mtAndSc.getValue();
    }
}
