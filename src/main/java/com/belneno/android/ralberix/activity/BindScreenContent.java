/*
 * Compose restart lambda that redraws the bind-phone form. When the runtime recomposes the scope,
 * it calls invoke with a Composer and a changed mask. This object then calls
 * BindActivity.BindPhoneForm again with the arguments captured on the first call. Both branches of
 * invoke do the same thing, so kind does not change the behaviour. The stored changedBits are the
 * original call's $changed flags, and they are passed on so the form can still skip parameters
 * that have not changed.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BindScreenContent implements Function2 {
    public final BindActivity activity;
    public final boolean showBanner;
    public final int code;
    public final boolean enabled;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onDismiss;
    /**
     * The $changed mask from the first composition. invoke sets bit 0 (i | 1) to force the call,
     * then passes the mask through updateChangedFlags before reusing it; for example, 0b110
     * becomes 0b111 before that update.
     */
    public final int changedBits;
    public final int kind;

    public BindScreenContent(BindActivity bindActivity, boolean z, int i, boolean z2, Function0 function0, Function0 function02, Function0 function03, int i2, int i3) {
        this.kind = i3;
        this.activity = bindActivity;
        this.showBanner = z;
        this.code = i;
        this.enabled = z2;
        this.onConfirm = function0;
        this.onCancel = function02;
        this.onDismiss = function03;
        this.changedBits = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Unit unit = Unit.INSTANCE;
        int i = changedBits;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changed).getClass();
                int i2 = BindActivity.$stable;
                int w = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1);
                Function0 function0 = this.onCancel;
                Function0 function02 = this.onDismiss;
                activity.BindPhoneForm(showBanner, code, enabled, this.onConfirm, function0, function02, composer, w);
                return unit;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changed).getClass();
                int i3 = BindActivity.$stable;
                int w2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1);
                Function0 function03 = this.onCancel;
                Function0 function04 = this.onDismiss;
                activity.BindPhoneForm(showBanner, code, enabled, this.onConfirm, function03, function04, composer2, w2);
                return unit;
        }
    }
}
