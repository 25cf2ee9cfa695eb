/*
 * Re-invokes one of two composables with arguments stored at construction. Kind 0 calls
 * SettingActivity.AvatarBottomSheet with a boolean and three Function0 callbacks. Kind 1 calls
 * OrderPageKt.OrderTabRow with a list, OrderStatistics, a boolean, a PagerState and a Function1.
 * Each constructor fixes its own kind and fills the shared Object fields with the types that the
 * matching branch casts back. Both branches pass the stored flags with bit 0 set through c_2.w and
 * ignore the incoming Integer.
 */
package com.belneno.android.ralberix.activity;

import com.belneno.android.ralberix.entity.OrderStatistics;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposableDelegateWithArgs implements kotlin.jvm.functions.Function2 {
    public final int $kind;
    /**
     * Holds the SettingActivity for kind 0 and the tab List for kind 1.
     */
    public final Object $target;
    public final boolean $listState;
    /**
     * Holds the first Function0 for kind 0 and the OrderStatistics for kind 1.
     */
    public final Object getOrderStages;
    /**
     * Holds the second Function0 for kind 0 and the PagerState for kind 1. stateHolder likewise
     * holds the third Function0 or the Function1.
     */
    public final Object orders;
    public final Function stateHolder;
    public final int $updatedFlags;

    /**
     * Sets kind 0, so the casts to SettingActivity and Function0 in the first branch match these
     * arguments.
     */
    public ComposableDelegateWithArgs(SettingActivity settingActivity, boolean z, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.$kind = 0;
        this.$target = settingActivity;
        this.$listState = z;
        this.getOrderStages = function0;
        this.orders = function02;
        this.stateHolder = function03;
        this.$updatedFlags = i;
    }

    /**
     * Sets kind 1. The argument order here differs from the field order, because the
     * OrderStatistics goes into getOrderStages and the PagerState goes into orders.
     */
    public ComposableDelegateWithArgs(List list, OrderStatistics orderStatistics, boolean z, androidx.compose.foundation.pager.PagerState pagerState, Function1 function1, int i) {
        this.$kind = 1;
        this.$target = list;
        this.getOrderStages = orderStatistics;
        this.$listState = z;
        this.orders = pagerState;
        this.stateHolder = function1;
        this.$updatedFlags = i;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        switch (this.$kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((java.lang.Number) obj2).intValue();
                int i = SettingActivity.$stable;
                int w = androidx.compose.runtime.c_2.w(this.$updatedFlags | 1);
                Function0 function0 = (Function0) this.orders;
                Function0 function02 = (Function0) this.stateHolder;
                ((SettingActivity) this.$target).AvatarBottomSheet(this.$listState, (Function0) this.getOrderStages, function0, function02, composer, w);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((java.lang.Number) obj2).intValue();
                int w2 = androidx.compose.runtime.c_2.w(this.$updatedFlags | 1);
                androidx.compose.foundation.pager.PagerState pagerState = (androidx.compose.foundation.pager.PagerState) this.orders;
                Function1 function1 = (Function1) this.stateHolder;
                com.belneno.android.ralberix.ui.page.OrderPageKt.OrderTabRow((List) this.$target, (OrderStatistics) this.getOrderStages, this.$listState, pagerState, function1, composer2, w2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
