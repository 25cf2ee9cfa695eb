/*
 * Three constructors capture arguments for one of three image composables and fix kind from their
 * parameter order. A Modifier first gives kind 1 (UrlImage). An Object source followed by a
 * Modifier gives kind 0 (ImageFromSource). A String followed by two ints gives kind 2
 * (HomeComposables.HomeMenuItem). invoke casts the shared untyped fields back according to kind,
 * so each field must be read only by the branch whose constructor set it.
 */
package com.belneno.android.ralberix.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;

import com.belneno.android.ralberix.ui.page.HomeComposables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageContentLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * Any Object for kind 0. A String for kinds 1 and 2; those branches cast it back.
     */
    public final Object source;
    /**
     * A ContentScale for kinds 0 and 1. The Function0 click callback for kind 2.
     */
    public final Object extra;
    public final int param;
    /**
     * A plain argument for kinds 0 and 2. The changed flags for kind 1.
     */
    public final int paramOrChanged;
    /**
     * The changed flags for kinds 0 and 2. The defaults passed to UrlImage for kind 1.
     */
    public final int changedOrDefaults;

    /**
     * A call whose first argument is a Modifier resolves here. A String first with a Modifier
     * second resolves to the Object overload and becomes kind 0.
     */
    public ImageContentLambda(Modifier modifier, String source, ContentScale extra, int param, int paramOrChanged,
            int changedOrDefaults) {
        kind = 1;
        this.modifier = modifier;
        this.source = source;
        this.extra = extra;
        this.param = param;
        this.paramOrChanged = paramOrChanged;
        this.changedOrDefaults = changedOrDefaults;
    }

    public ImageContentLambda(Object source, Modifier modifier, ContentScale extra, int param, int paramOrChanged,
            int changedOrDefaults) {
        kind = 0;
        this.source = source;
        this.modifier = modifier;
        this.extra = extra;
        this.param = param;
        this.paramOrChanged = paramOrChanged;
        this.changedOrDefaults = changedOrDefaults;
    }

    public ImageContentLambda(String source, int param, int paramOrChanged, Modifier modifier, Function0 extra,
            int changedOrDefaults) {
        kind = 2;
        this.source = source;
        this.param = param;
        this.paramOrChanged = paramOrChanged;
        this.modifier = modifier;
        this.extra = extra;
        this.changedOrDefaults = changedOrDefaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Sets bit 0 of the stored flags, so 8 becomes 9. ImageFromSource always
                    // receives 0 as its last argument.
                    int updated = androidx.compose.runtime.c_2.w(this.changedOrDefaults | 1);
                    Object source = this.source;
                    int param = this.param;
                    int paramOrChanged = this.paramOrChanged;
                    RalbeRixComposables.ImageFromSource(source, this.modifier, (ContentScale) this.extra, param,
                            paramOrChanged, composer, updated, 0);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    // Kind 1 keeps its flags in paramOrChanged, so they are read from there
                    // instead.
                    int updated = androidx.compose.runtime.c_2.w(this.paramOrChanged | 1);
                    int param = this.param;
                    int defaults = this.changedOrDefaults;
                    RalbeRixComposables.UrlImage(this.modifier, (String) this.source, (ContentScale) this.extra,
                            param, composer, updated, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int updated = androidx.compose.runtime.c_2.w(this.changedOrDefaults | 1);
                    String source = (String) this.source;
                    Modifier modifier = this.modifier;
                    Function0 onClick = (Function0) this.extra;
                    // param and paramOrChanged are passed as HomeMenuItem's second and third
                    // arguments.
                    HomeComposables.HomeMenuItem(source, this.param, this.paramOrChanged, modifier, onClick,
                            composer, updated);
                    return Unit.INSTANCE;
                }
        }
    }
}
