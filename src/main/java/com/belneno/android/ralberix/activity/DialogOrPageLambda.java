/*
 * Stores a title, a message and a confirm callback and, on invoke, draws one of two composables
 * with them on the supplied composer. kind 0 draws ShopDetailViews.ActionButton; any other kind
 * draws HomeComposables.MessagePage.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.ui.page.HomeComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogOrPageLambda implements Function2 {
    public final int kind;
    public final String title;
    public final String message;
    public final Function0 onConfirm;

    /**
     * The flags argument is accepted but not stored, so both branches use fixed values instead.
     */
    public DialogOrPageLambda(String title2, String message2, Function0 onConfirm2, int flags, int kind2) {
        this.kind = kind2;
        this.title = title2;
        this.message = message2;
        this.onConfirm = onConfirm2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind2 = this.kind;
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        switch (kind2) {
            default:
                // This branch passes a fixed 7 to c_2.w, while the kind 0 branch passes a fixed 1.
                HomeComposables.MessagePage(this.title, this.message, this.onConfirm, composer2, androidx.compose.runtime.c_2.w(7));
                return Unit.INSTANCE;
            case 0:
                ShopDetailViews.ActionButton(this.title, this.message, this.onConfirm, composer2, androidx.compose.runtime.c_2.w(1));
                return Unit.INSTANCE;
        }
    }
}
