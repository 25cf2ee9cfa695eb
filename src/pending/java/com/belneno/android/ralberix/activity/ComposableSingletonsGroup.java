package com.belneno.android.ralberix.activity;

public abstract class ComposableSingletonsGroup {
    public static final androidx.compose.runtime.internal.f lambdaA;
    public static final androidx.compose.runtime.internal.f lambdaB;
    public static final androidx.compose.runtime.internal.f lambdaC;
    public static final androidx.compose.runtime.internal.f lambdaD;
    public static final androidx.compose.runtime.internal.f lambdaE;
    public static final androidx.compose.runtime.internal.f lambdaF;

    static {
        lambdaA = new androidx.compose.runtime.internal.f(ComposableContentSlot.content7, 765048554, false);
        lambdaB = new androidx.compose.runtime.internal.f(ComposableContentSlot.content8, 898635465, false);
        lambdaC = new androidx.compose.runtime.internal.f(BindScreenComposable.coloredLabelContent, 1453118757, false);
        lambdaD = new androidx.compose.runtime.internal.f(ComposableContentSlot.content9, -196935859, false);
        lambdaE = new androidx.compose.runtime.internal.f(BindScreenComposable.mainActionContent, 1366363452, false);
        lambdaF = new androidx.compose.runtime.internal.f(ComposableContentSlot.content10, 355937583, false);
    }
}
