/*
 * Holds the invite page's statistics and reward, each in an observable holder that starts null;
 * refreshAll reloads them through StatisticsFetcher under the error-handling launcher.
 */
package com.belneno.android.ralberix.viewmodel;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.entity.InviteReward;
import com.belneno.android.ralberix.entity.Statistics;

public class InviteViewModel extends ApiViewModel {

    public static final int version = 0;
    public final MutableState statistics = c_2.o(null);

    public final MutableState inviteReward = c_2.o(null);

    /**
     * Null until loaded; the cast fails with ClassCastException if another type was stored.
     */
    public final InviteReward getInviteReward() {
        return (InviteReward)this.inviteReward.getValue();
    }

    public final Statistics getStatistics() {
        return (Statistics)this.statistics.getValue();
    }

    public final void refreshAll() {
        ApiViewModel.launchWithErrorHandler$default(this,new StatisticsFetcher(this, null));
    }
}
