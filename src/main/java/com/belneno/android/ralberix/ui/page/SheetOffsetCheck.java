/*
 * Answers a yes/no question about the captured coordinator state by comparing a.c() against a
 * fraction of c.c(). Kind 0 and any unknown kind use half, kind 1 uses the full value, and kind 2
 * uses three tenths. The result is returned as a boxed Boolean.
 */
package com.belneno.android.ralberix.ui.page;

import kotlin.jvm.functions.Function0;

/**
 * Compares two values of the captured coordinator state against a threshold chosen by {@code checkKind}.
 */
public final class SheetOffsetCheck implements Function0 {
    public final int checkKind;
    public final org.jaaksi.coordinatorlayout.f sheet;

    public SheetOffsetCheck(int kind, org.jaaksi.coordinatorlayout.f sheet) {
        this.checkKind = kind;
        this.sheet = sheet;
    }

    /**
     * Both values are read again on every invoke, so the answer follows the state as it changes.
     */
    @Override public Object invoke() {
        switch (checkKind) {
            case 0: {
                org.jaaksi.coordinatorlayout.f current = sheet;
                return (current.a.c() >= current.c.c() / 2);
            }
            case 1: {
                org.jaaksi.coordinatorlayout.f current = sheet;
                return (current.a.c() >= current.c.c());
            }
            case 2: {
                org.jaaksi.coordinatorlayout.f current = sheet;
                double sheetHeight_top = current.a.c();
                // Worked example: with c.c() at 1000, the thresholds are 500 for kind 0 and the
                // default, 1000 for kind 1 and 300 here, so an a.c() of 400 gives true only for
                // kind 2.
                return (sheetHeight_top >= current.c.c() * 0.3);
            }
            default: {
                org.jaaksi.coordinatorlayout.f current = sheet;
                return (current.a.c() >= current.c.c() / 2);
            }
        }
    }
}
