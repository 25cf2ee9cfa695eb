/*
 * Renders a clickable text in the color "#FF2625" at size 13, passed through b_2.C, using
 * Material3's S1_2.b. The click handler is a PhoneBindAction built from the enabled flag, the view
 * model, both MutableStates and onClick. It is kept in the composer's remembered slot and attached
 * to the modifier through s_2.j. The usual skip check runs first.
 */
package com.belneno.android.ralberix.activity;

import android.graphics.Color;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class RedButtonContent implements kotlin.jvm.functions.Function2 {
    public final boolean $enabled;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final String $text;
    /**
     * The constructor's fifth argument lands here and the sixth lands in colorState.
     * PhoneBindAction receives $titleState before colorState.
     */
    public final androidx.compose.runtime.MutableState $titleState;
    public final androidx.compose.runtime.MutableState colorState;
    public final com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel viewModel;

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        Unit unit = Unit.INSTANCE;
        boolean z = this.$enabled;
        com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel phoneLoginViewModel = this.viewModel;
        androidx.compose.runtime.MutableState mutableState = this.colorState;
        androidx.compose.runtime.MutableState mutableState2 = this.$titleState;
        kotlin.jvm.functions.Function0 function0 = this.$onClick;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((java.lang.Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long fontSize = android.support.v4.media.session.b_2.C(13);
            long textColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF2625"));
            androidx.compose.ui.Modifier other = androidx.compose.ui.Modifier.Companion;
            // startReplaceGroup and endReplaceGroup must stay paired around the remember logic;
            // otherwise the composer's group structure breaks.
            composer.startReplaceGroup(768345062);
            // The remembered action is keyed on the enabled flag, the view-model instance and
            // onClick only. The two MutableStates are not keys, so the action keeps whichever
            // states it held when it was last rebuilt.
            boolean d = composer.changed(z) | composer.changedInstance(phoneLoginViewModel) | composer.changed(function0);
            Object g = composer.rememberedValue();
            // The remembered value is rebuilt when any key changed or when it equals m_2.a; in
            // every other case the previous PhoneBindAction is reused.
            if (d || g == androidx.compose.runtime.m_2.a) {
                PhoneBindAction phoneBindAction = new PhoneBindAction(z, phoneLoginViewModel, mutableState2, mutableState, function0);
                composer.updateRememberedValue(phoneBindAction);
                g = phoneBindAction;
            }
            kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) g;
            composer.endReplaceGroup();
            Modifier pointerHover = androidx.compose.foundation.s_2.j(other, false, null, null, function02, 7);
            String str = this.$text;
            androidx.compose.material3.S1_2.b(str, pointerHover, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
        }
        return unit;
    }

    public RedButtonContent(boolean z, com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel phoneLoginViewModel, kotlin.jvm.functions.Function0 function0, String str, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.$enabled = z;
        this.viewModel = phoneLoginViewModel;
        this.$onClick = function0;
        this.$text = str;
        this.$titleState = mutableState;
        this.colorState = mutableState2;
    }
}
