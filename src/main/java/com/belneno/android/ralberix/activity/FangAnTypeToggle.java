/*
 * Flips one evaluation type on a custom plan through the activity's FabuViewModel. Kind 0 toggles
 * "IMG_TEXT_EVALUATE", and any other kind toggles "ONLY_DINE". The plan's current typeList decides
 * the new selection.
 */
package com.belneno.android.ralberix.activity;

import com.belneno.android.ralberix.entity.CustomFangAn;

import kotlin.Unit;

public final class FangAnTypeToggle implements kotlin.jvm.functions.Function0 {
    public final int $kind;
    public final CustomFangAn plan;
    public final FabuByHandActivity activity;
    public final String key;

    @Override
    public final java.lang.Object invoke() {
        Unit unit = Unit.INSTANCE;
        CustomFangAn customFangAn = this.plan;
        String str = this.key;
        FabuByHandActivity fabuByHandActivity = this.activity;
        switch (this.$kind) {
            case 0:
                androidx.compose.runtime.snapshots.SnapshotStateList typeList2 = customFangAn.getTypeList();
                // A null typeList makes the click do nothing. The view model is not called, so no
                // type gets selected.
                if (typeList2 != null) {
                    boolean contains = typeList2.contains("IMG_TEXT_EVALUATE");
                    // Passes the opposite of the current membership. For example, a list already
                    // containing the type sends false and clears it, while a list without it sends
                    // true.
                    fabuByHandActivity.getFabuViewModel().setTypeSelected(str, "IMG_TEXT_EVALUATE", !contains);
                }
                return unit;
            default:
                androidx.compose.runtime.snapshots.SnapshotStateList typeList3 = customFangAn.getTypeList();
                if (typeList3 != null) {
                    boolean contains2 = typeList3.contains("ONLY_DINE");
                    fabuByHandActivity.getFabuViewModel().setTypeSelected(str, "ONLY_DINE", !contains2);
                }
                return unit;
        }
    }

    public FangAnTypeToggle(FabuByHandActivity fabuByHandActivity, CustomFangAn customFangAn, String str, int i) {
        this.$kind = i;
        this.plan = customFangAn;
        this.activity = fabuByHandActivity;
        this.key = str;
    }
}
