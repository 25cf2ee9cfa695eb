/*
 * Holds six static ComposableLambdas, each created once at class initialization with a distinct
 * fixed key and the flag false. Four of them wrap the blank slots of ComposableContentSlot, and
 * two wrap BindScreenComposable's colored-label and main-action content. Every use of these fields
 * shares the same instances instead of allocating new lambdas.
 */
package com.belneno.android.ralberix.activity;

public abstract class ComposableSingletonsGroup {
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaA;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaB;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaC;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaD;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaE;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaF;

    static {
        // lambdaA, lambdaB, lambdaD and lambdaF wrap ComposableContentSlot slots, while lambdaC
        // and lambdaE wrap BindScreenComposable content. A changed key yields a different lambda
        // identity for Compose.
        lambdaA = new androidx.compose.runtime.internal.ComposableLambdaImpl(765048554, false, ComposableContentSlot.fourthBlank);
        lambdaB = new androidx.compose.runtime.internal.ComposableLambdaImpl(898635465, false, ComposableContentSlot.fifthBlank);
        lambdaC = new androidx.compose.runtime.internal.ComposableLambdaImpl(1453118757, false, BindScreenComposable.coloredLabelContent);
        lambdaD = new androidx.compose.runtime.internal.ComposableLambdaImpl(-196935859, false, ComposableContentSlot.sixthBlank);
        lambdaE = new androidx.compose.runtime.internal.ComposableLambdaImpl(1366363452, false, BindScreenComposable.mainActionContent);
        lambdaF = new androidx.compose.runtime.internal.ComposableLambdaImpl(355937583, false, ComposableContentSlot.seventhBlank);
    }
}
