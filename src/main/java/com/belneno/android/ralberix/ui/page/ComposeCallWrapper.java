/*
 * Composable lambda adapter that renders one of three ShareCardDialogs share-option entries when
 * Compose calls it with a Composer and an Integer. Kind chooses the entry, and each entry gets the
 * captured enabled flag, modifier, selected text and label content.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ComposeCallWrapper implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Modifier modifier;
    public final String selected;
    public final Function2 label;

    /**
     * The fifth int argument is not stored; kind comes from the last argument, and enabled,
     * modifier, selected and label are forwarded unchanged on every call.
     */
    public ComposeCallWrapper(boolean z, Modifier modifier, String str, Function2 function2, int i, int i2) {
        this.kind = i2;
        this.enabled = z;
        this.modifier = modifier;
        this.selected = str;
        this.label = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object newValue) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) newValue).getClass();
                // Kind 0 gives the button, 1 the subtitle form and any other kind the title form;
                // all three pass 3073 through c_2.w in the same argument position.
                ShareCardDialogs.ShareOptionButton(this.enabled, this.modifier, this.selected, this.label, composer, androidx.compose.runtime.c_2.w(3073));
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) newValue).getClass();
                ShareCardDialogs.ShareOptionWithSubtitle(this.enabled, this.modifier, this.selected, this.label, composer2, androidx.compose.runtime.c_2.w(3073));
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) newValue).getClass();
                ShareCardDialogs.ShareOptionWithTitle(this.enabled, this.modifier, this.selected, this.label, composer3, androidx.compose.runtime.c_2.w(3073));
                return kotlin.Unit.INSTANCE;
        }
    }
}
