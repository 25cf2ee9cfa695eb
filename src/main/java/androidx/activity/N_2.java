/*
 * Immutable holder for two int codes and a one-argument function, all set once in the constructor.
 */
package androidx.activity;

import kotlin.jvm.functions.Function1;

public final class N_2 {
    public final int a;
    public final int b;
    public final Function1 c;

    public N_2(int requestCode, int resultCode, Function1 onResult) {
        this.a = requestCode;
        this.b = resultCode;
        this.c = onResult;
    }
}
