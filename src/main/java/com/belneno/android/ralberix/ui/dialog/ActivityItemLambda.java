/*
 * Re-renders one ActivityItem in the composer it receives. The stored classId chooses the
 * composable: 0 draws the inventory rebate row and any other value draws the rebate rule summary.
 * The stored changed flags, with bit 1 ORed in, go to whichever composable runs.
 */
package com.belneno.android.ralberix.ui.dialog;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.entity.ActivityItem;

import kotlin.jvm.functions.Function2;

public final class ActivityItemLambda implements Function2 {
    public final int classId;
    public final ActivityItem item;
    public final int changed;

    public ActivityItemLambda(ActivityItem item, int changed, int classId) {
        this.classId = classId;
        this.item = item;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // classId is fixed at construction, so each instance always draws the same composable. For
        // example, classId 3 falls to the default branch and calls rebateRuleSummary. The incoming
        // changed argument is only unboxed and does not affect the flags.
        switch (id) {
            case 0:
                int rowFlags = androidx.compose.runtime.c_2.w(this.changed | 1);
                ActivityDialogsKt.inventoryRebateRow(this.item, composer, rowFlags);
                return kotlin.Unit.INSTANCE;
            default:
                int summaryFlags = androidx.compose.runtime.c_2.w(this.changed | 1);
                ActivityDialogsKt.rebateRuleSummary(this.item, composer, summaryFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
