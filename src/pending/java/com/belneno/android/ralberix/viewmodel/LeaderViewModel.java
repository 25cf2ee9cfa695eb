package com.belneno.android.ralberix.viewmodel;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.s0_2;

import com.belneno.android.ralberix.entity.LeaderInfo;

public final class LeaderViewModel extends ApiViewModel {

    public static final int version = 0;
    public final s0_2 leaderInfo = c_2.o(null);

    public final s0_2 query = c_2.o("");

    /**
     * Returns null until leaderInfo has been set.
     */
    public final LeaderInfo getLeaderInfo() {
        return (LeaderInfo)this.leaderInfo.getValue();
    }
}
