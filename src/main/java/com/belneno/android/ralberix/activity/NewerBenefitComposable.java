/*
 * Defers one of two composable calls until the composer runs it. The constructor that takes a
 * NewerBenefit and a Function0 sets variant 0, which draws BenefitItem. The one that takes a
 * String and a Function1 sets variant 1, which draws DialogVisibility.SwitchItem. The fields are
 * typed loosely as Serializable and Function so both shapes fit, and invoke casts them back by
 * variant, so constructor and branch must stay in step. The second invoke argument is not read.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.entity.NewerBenefit;
import com.belneno.android.ralberix.ui.page.DialogVisibility;

import java.io.Serializable;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NewerBenefitComposable implements Function2 {
    public final int variant;
    /**
     * Holds a String in variant 1 and a NewerBenefit in variant 0; the casts in invoke throw
     * ClassCastException if the variant and the payload type ever disagree.
     */
    public final Serializable payload;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function callback;
    /**
     * Variant 0 passes this straight to BenefitItem as data, while variant 1 uses it only as the
     * changed-flags input, with its low bit set.
     */
    public final int firstNumber;
    /**
     * Passed in both variants: to BenefitItem right after firstNumber, and to SwitchItem as the
     * final argument after the changed value.
     */
    public final int secondNumber;

    public NewerBenefitComposable(String payload, boolean firstFlag, boolean secondFlag, Function1 callback,
            int firstNumber, int secondNumber) {
        this.variant = 1;
        this.payload = payload;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = callback;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    public NewerBenefitComposable(boolean firstFlag, boolean secondFlag, NewerBenefit payload, int firstNumber,
            int secondNumber, Function0 callback, int ignored) {
        this.variant = 0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.payload = payload;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // The changed value comes from the constant 1, so no caller flags are carried
                    // into BenefitItem.
                    int changed = androidx.compose.runtime.c_2.w(1);
                    NewerBenefit newerBenefit = (NewerBenefit) this.payload;
                    int secondNumber = this.secondNumber;
                    Function0 onClick = (Function0) this.callback;
                    NewerBenefitComposablesKt.BenefitItem(firstFlag, secondFlag, newerBenefit, firstNumber,
                            secondNumber, onClick, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    // Example: firstNumber 6 gives 6 | 1 = 7 before c_2.w, while a value that
                    // already has bit 0 set, such as 5, stays 5.
                    int changed = androidx.compose.runtime.c_2.w(firstNumber | 1);
                    String text = (String) this.payload;
                    Function1 onChange = (Function1) this.callback;
                    int secondNumber = this.secondNumber;
                    DialogVisibility.SwitchItem(text, firstFlag, secondFlag, onChange, composer, changed,
                            secondNumber);
                    return Unit.INSTANCE;
                }
        }
    }
}
