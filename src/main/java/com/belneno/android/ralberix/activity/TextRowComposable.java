/*
 * Defers a composable call that takes two strings and a modifier. The constructor that takes the
 * label first sets variant 0 and draws NewerBenefitComposablesKt.CountdownTimer, while the one
 * that takes the modifier first sets variant 1 and draws ShopManageScreens.StatItem. Only the
 * constructor's argument order picks the variant, so a call site written with the other order
 * draws the other composable.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.belneno.android.ralberix.ui.page.ShopManageScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRowComposable implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final String label;
    public final String text;

    public TextRowComposable(Modifier modifier, String label, String text, int ignored) {
        this.variant = 1;
        this.modifier = modifier;
        this.label = label;
        this.text = text;
    }

    public TextRowComposable(String label, String text, Modifier modifier, int ignored) {
        this.variant = 0;
        this.label = label;
        this.text = text;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                {
                    // CountdownTimer gets the value c_2.w returns for 1, while StatItem below gets
                    // it for 385. Both inputs are fixed, so no changed flags from the enclosing
                    // call are passed on.
                    int changed = androidx.compose.runtime.c_2.w(1);
                    String label = this.label;
                    String text = this.text;
                    NewerBenefitComposablesKt.CountdownTimer(label, text, modifier, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = androidx.compose.runtime.c_2.w(385);
                    String label = this.label;
                    String text = this.text;
                    ShopManageScreens.StatItem(modifier, label, text, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
