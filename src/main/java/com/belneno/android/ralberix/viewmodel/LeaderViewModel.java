/*
 * Keeps the leader info, null until set, and a query string that starts empty, in observable
 * holders.
 */
package com.belneno.android.ralberix.viewmodel;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.entity.LeaderInfo;

public final class LeaderViewModel extends ApiViewModel {

    public static final int version = 0;
    public final MutableState leaderInfo = c_2.o(null);

    public final MutableState query = c_2.o("");

    /**
     * May return null, so callers check before use.
     */
    public final LeaderInfo getLeaderInfo() {
        return (LeaderInfo)this.leaderInfo.getValue();
    }
}
