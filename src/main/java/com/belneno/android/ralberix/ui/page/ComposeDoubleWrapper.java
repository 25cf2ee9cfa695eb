/*
 * Composable lambda adapter that calls OrderPageComposeKt.showOrderTip with the captured strings
 * and double, the Composer passed in, and 1 passed through c_2.w.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeDoubleWrapper implements Function2 {
    public final String amount;
    public final String duration;
    public final String orderText;
    public final String ruleText;
    public final double visible;

    public ComposeDoubleWrapper(String str, String str2, String str3, String str4, double d2, int i) {
        this.amount = str;
        this.duration = str2;
        // str3 goes to ruleText and str4 to orderText, and invoke passes ruleText before
        // orderText, so the call keeps the constructor's argument order.
        this.ruleText = str3;
        this.orderText = str4;
        this.visible = d2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object newValue) {
        Composer composer = (Composer) obj;
        ((Integer) newValue).getClass();
        OrderPageComposeKt.showOrderTip(this.amount, this.duration, this.ruleText, this.orderText, this.visible, composer, androidx.compose.runtime.c_2.w(1));
        return kotlin.Unit.INSTANCE;
    }
}
