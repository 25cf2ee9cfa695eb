/*
 * Re-invokes one of three composables using the stored boolean, target and change flags, with $day
 * selecting the branch. Day 0 calls SettingActivity.NotificationTip. Day 1 calls
 * OrderDetailScreens.showOrderProcess with an OrderProcess. Any other value calls
 * showFramedContent with a Function2. Every branch passes the stored flags with bit 0 set through
 * c_2.w.
 */
package com.belneno.android.ralberix.activity;

import com.belneno.android.ralberix.entity.OrderProcess;

public final class SettingsComposableWrapper implements kotlin.jvm.functions.Function2 {
    public final int $day;
    public final boolean $forceRefresh;
    /**
     * The type must match $day: a SettingActivity for 0, an OrderProcess for 1 and a Function2
     * otherwise. A mismatch throws ClassCastException.
     */
    public final Object $target;
    public final int $updatedFlags;

    public SettingsComposableWrapper(SettingActivity settingActivity, boolean z, int i) {
        this.$day = 0;
        this.$target = settingActivity;
        this.$forceRefresh = z;
        this.$updatedFlags = i;
    }

    /**
     * Takes the flags first and the selector second, unlike the fields' order. For example, (5, 1,
     * process, true) calls showOrderProcess(true, process) with 5 | 1 = 5 passed through c_2.w.
     */
    public SettingsComposableWrapper(int i, int i2, Object obj, boolean z) {
        this.$day = i2;
        this.$forceRefresh = z;
        this.$target = obj;
        this.$updatedFlags = i;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        SettingActivity settingActivity;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        boolean z = this.$forceRefresh;
        Object obj3 = this.$target;
        int i = this.$updatedFlags;
        int i2 = this.$day;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((java.lang.Number) obj2).intValue();
        switch (i2) {
            case 0:
                settingActivity = (SettingActivity) obj3;
                int i3 = SettingActivity.$stable;
                int w = androidx.compose.runtime.c_2.w(i | 1);
                settingActivity.NotificationTip(z, composer, w);
                return unit;
            case 1:
                int w2 = androidx.compose.runtime.c_2.w(i | 1);
                com.belneno.android.ralberix.ui.page.OrderDetailScreens.showOrderProcess(z, (OrderProcess) obj3, composer, w2);
                return unit;
            default:
                int w3 = androidx.compose.runtime.c_2.w(i | 1);
                com.belneno.android.ralberix.ui.page.OrderDetailScreens.showFramedContent(z, (kotlin.jvm.functions.Function2) obj3, composer, w3);
                return unit;
        }
    }
}
