/*
 * Restarts one of two reward-row composables of ChiefApplyActivity with the same stored row data.
 * Variant 0 calls renderRewardItem and any other value calls renderRewardItemAlt. Both receive the
 * reward info, its position, the click callback and the stored flags with the low bit set.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.entity.SectLeaderRewardInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChiefApplyRewardLambda implements Function2 {

    public final int variant;

    public final ChiefApplyActivity activity;

    public final SectLeaderRewardInfo rewardInfo;

    public final int position;

    public final Function0 onClick;

    /**
     * These are the changed flags captured when the row was first composed. invoke ORs in 1, so
     * stored flags of 6 are passed on as 7.
     */
    public final int flags;

    public ChiefApplyRewardLambda(ChiefApplyActivity activity, SectLeaderRewardInfo rewardInfo, int position,
            Function0 onClick, int flags, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.rewardInfo = rewardInfo;
        this.position = position;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0 -> {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int stable = ChiefApplyActivity.$stable;
                int changed = androidx.compose.runtime.c_2.w(this.flags | 1);
                this.activity.renderRewardItem(this.rewardInfo, this.position, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            default -> {
            }
        }
        // Every variant except 0 reaches this point, so an unknown variant still renders the
        // alternate item rather than failing.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int stable = ChiefApplyActivity.$stable;
        int changed = androidx.compose.runtime.c_2.w(this.flags | 1);
        this.activity.renderRewardItemAlt(this.rewardInfo, this.position, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
