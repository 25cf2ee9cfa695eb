/*
 * Composable content that emits nothing, available as two instances. For either variant, invoke
 * only lets the composer skip the group when it may, then returns Unit.
 */
package com.belneno.android.ralberix.ui.settings;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class NoOpComposable implements Function2 {
    public static final NoOpComposable primaryInstance = new NoOpComposable(0);
    public static final NoOpComposable secondaryInstance = new NoOpComposable(1);

    public final int variant;

    public NoOpComposable(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Variant 0 and every other value take identical paths, so the two static instances behave
        // the same.
        switch (this.variant) {
            case 0: {
                Composer comp = (Composer) composer;
                // With changed 6, 6 & 3 gives 2, so a skipping composer jumps to the group end.
                // With changed 7, 7 & 3 is 3 and the body runs, which here draws nothing.
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer comp = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
