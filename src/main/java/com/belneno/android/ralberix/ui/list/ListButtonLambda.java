/*
 * Defers a composable that takes a title plus a callback. classId 0 renders the list error content
 * with a retry action. Any other id renders the phone verification bottom sheet. Both branches
 * receive the title and the callback stored at construction.
 */
package com.belneno.android.ralberix.ui.list;
import com.belneno.android.ralberix.ui.page.PhoneVerifyBottomSheetKt;

import androidx.compose.runtime.Composer;

import com.alibaba.fastjson2.C0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListButtonLambda implements Function2 {
    public final int classId;
    public final Function0 $onRetry;

    public final String $title;

    /**
     * The changed parameter is accepted but not stored. Both branches pass the flag value produced
     * by c_2.w(1) instead of a captured one.
     */
    public ListButtonLambda(String title, Function0 onRetry, final int changed, final int classId) {
        this.classId = classId;
        this.$title = title;
        this.$onRetry = onRetry;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        int id = this.classId;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed argument is only null-checked through getClass, so it never
        // influences which branch runs or the flags passed on.
        switch (id) {
            case 0:
                int errorFlags = androidx.compose.runtime.c_2.w(1);
                ListStatesKt.ErrorContent(this.$title, this.$onRetry, composer, errorFlags);
                break;
            default:
                PhoneVerifyBottomSheetKt.PhoneVerifyBottomSheet(this.$title, this.$onRetry, composer, androidx.compose.runtime.c_2.w(1));
                break;
        }

        return kotlin.Unit.INSTANCE;
    }
}
