/*
 * Restart lambda for an option control. Index 0 redraws DialogVisibility.OptionButton and any
 * other index redraws DialogVisibility.OptionCheckbox, both with the captured text, checked flag
 * and container color.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateLambdaContent implements Function2 {
    // Selects the variant; it also decides whether onClick is a Function0 or a Function1.
    public final int index;
    public final String text;
    public final boolean checked;
    public final long containerColor;
    public final Function onClick;

    /**
     * The fifth argument is not kept, and index comes from the last one. For example, new
     * StateLambdaContent(t, true, c, f, 0, 1) draws OptionCheckbox.
     */
    public StateLambdaContent(String str, boolean z, long j, Function function, int i, int i2) {
        this.index = i2;
        this.text = str;
        this.checked = z;
        this.containerColor = j;
        this.onClick = function;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.index) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int w = androidx.compose.runtime.c_2.w(1);
                    // The cast requires a Function0 whenever index is 0; any other function type
                    // throws ClassCastException when the lambda runs.
                    Function0 function0 = (Function0) this.onClick;
                    DialogVisibility.OptionButton(this.text, this.checked, this.containerColor, function0, composer, w);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer2 = (Composer) o;
                    int w2 = androidx.compose.runtime.c_2.w(1);
                    // Likewise, every non-zero index requires onClick to be a Function1.
                    Function1 function1 = (Function1) this.onClick;
                    DialogVisibility.OptionCheckbox(this.text, this.checked, this.containerColor, function1, composer2, w2);
                    return Unit.INSTANCE;
                }
        }
    }
}
