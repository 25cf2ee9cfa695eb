/*
 * Composable content lambdas for the settings activity. Kind 0 draws the avatar section with a
 * key-event handler that is kept across recompositions, and any other kind draws the whole
 * settings screen.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import keys.KeyEventHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingLambda implements Function2 {
    public final int kind;

    public final SettingActivity activity;

    public SettingLambda(SettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer;
        switch (kind) {
            case 0:{
                currentComposer = (Composer) composer;
                // When the low bits of changed equal 2 and the composer is skipping, the group is
                // skipped; any other value redraws.
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                } else {
                    currentComposer.startReplaceGroup(-2052247430);
                    Object remembered = currentComposer.rememberedValue();
                    // The handler is built only when the slot still holds the empty sentinel. So
                    // it is created on first composition, and the same KeyEventHandler(23)
                    // instance is reused afterwards.
                    if (remembered == androidx.compose.runtime.m_2.a) {
                        remembered = new KeyEventHandler(23);
                        currentComposer.updateRememberedValue(remembered);
                    }

                    Function1 handler = (Function1) remembered;
                    currentComposer.endReplaceGroup();
                    activity.AvatarSection(null, handler, currentComposer, 48);
                }
                break;
            }
            default:{
                currentComposer = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                } else {
                    // On every run that is not skipped, SettingScreen is called with flags 0 and a
                    // null first argument.
                    activity.SettingScreen(null, currentComposer, 0);
                }
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
