/*
 * Composable lambda adapter that renders ActivityPagesKt.ActivityDetailScreen when invoked with a
 * Composer and a non-null Integer. It passes the captured SignUpViewModel, ShopInfo, activity
 * list, date string, long value and three Function0 callbacks.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.entity.ShopInfo;
import com.belneno.android.ralberix.viewmodel.SignUpViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageSaveTask implements Function2 {
    public final List activities;
    public final ShopInfo shopInfo;
    public final String selectedDate;
    public final long ruleText;
    public final Function0 onBack;
    public final Function0 onDateSelected;
    public final Function0 onPayAtShopChange;
    public final SignUpViewModel viewModel;

    /**
     * The final int argument is not stored, so the value handed to c_2.w is fixed at 1769473 for
     * every instance rather than taken from the caller.
     */
    public ImageSaveTask(SignUpViewModel signUpViewModel, ShopInfo shopInfo, List list, String str, long j, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.viewModel = signUpViewModel;
        this.shopInfo = shopInfo;
        this.activities = list;
        this.selectedDate = str;
        this.ruleText = j;
        this.onBack = function0;
        this.onDateSelected = function02;
        this.onPayAtShopChange = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object newValue) {
        Composer composer = (Composer) obj;
        ((Integer) newValue).getClass();
        int parsed = androidx.compose.runtime.c_2.w(1769473);
        // Arguments follow the constructor order, so the three Function0 values reach the screen
        // as onBack, onDateSelected and onPayAtShopChange in that sequence.
        ActivityPagesKt.ActivityDetailScreen(this.viewModel, this.shopInfo, this.activities, this.selectedDate, this.ruleText, this.onBack, this.onDateSelected, this.onPayAtShopChange, composer, parsed);
        return kotlin.Unit.INSTANCE;
    }
}
