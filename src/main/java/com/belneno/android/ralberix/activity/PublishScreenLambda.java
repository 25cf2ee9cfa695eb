/*
 * Keeps the arguments of one composable call so that call can be repeated through
 * Function2.invoke(composer, changed). The first constructor captures a PublishHuoDongActivity, an
 * AcitivtyFangAn and two Function0 callbacks. The second captures a title, a value string and a
 * Function2 slot. invoke switches on the stored kind, casts the shared fields back to the types
 * that constructor accepted, makes the call and returns Unit.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import com.belneno.android.ralberix.entity.AcitivtyFangAn;
import com.belneno.android.ralberix.ui.page.ItemRows;

import java.io.Serializable;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by two composables; kind selects which one is recomposed.
public final class PublishScreenLambda implements Function2 {
    public final int kind;
    public final Object subject;
    /**
     * Holds an AcitivtyFangAn for kind 0 or a String for kind 1, so its type is their common
     * supertype Serializable.
     */
    public final Serializable value;
    /**
     * For kind 0 this is a plain int argument to PlanItem. For kind 1 it holds the changed flags
     * for TitledRow.
     */
    public final int paramOrChanged;
    public final boolean checked;
    public final Function0 onClick;
    /**
     * Holds a Function0 for kind 0 and a Function2 content slot for kind 1. invoke casts it
     * according to kind.
     */
    public final Function extra;
    /**
     * For kind 0 this holds the changed flags. For kind 1 it is passed through as TitledRow's last
     * argument.
     */
    public final int changedOrDefaults;

    public PublishScreenLambda(PublishHuoDongActivity subject, AcitivtyFangAn value, int paramOrChanged, boolean checked,
            Function0 onClick, Function0 extra, int changedOrDefaults) {
        kind = 0;
        this.subject = subject;
        this.value = value;
        this.paramOrChanged = paramOrChanged;
        this.checked = checked;
        this.onClick = onClick;
        this.extra = extra;
        this.changedOrDefaults = changedOrDefaults;
    }

    public PublishScreenLambda(String subject, String value, boolean checked, Function0 onClick, Function2 extra,
            int paramOrChanged, int changedOrDefaults) {
        kind = 1;
        this.subject = subject;
        this.value = value;
        this.checked = checked;
        this.onClick = onClick;
        this.extra = extra;
        this.paramOrChanged = paramOrChanged;
        this.changedOrDefaults = changedOrDefaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object result = Unit.INSTANCE;
        Serializable value = this.value;
        Function extra = this.extra;
        Object subject = this.subject;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Sets bit 0 of the stored flags before passing them through c_2.w, so 4
                    // becomes 5. The changedArg given to invoke is not read.
                    int changed = androidx.compose.runtime.c_2.w(this.changedOrDefaults | 1);
                    Function0 onClick = this.onClick;
                    Function0 function = (Function0) extra;
                    ((PublishHuoDongActivity) subject).PlanItem((AcitivtyFangAn) value, paramOrChanged, checked, onClick,
                            function, composer, changed);
                    return result;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    // Kind 1 builds its flags from paramOrChanged rather than changedOrDefaults,
                    // because the second constructor stores its flags there.
                    int changed = androidx.compose.runtime.c_2.w(paramOrChanged | 1);
                    String title = (String) subject;
                    Function2 function = (Function2) extra;
                    int changedOrDefaults = this.changedOrDefaults;
                    ItemRows.TitledRow(title, (String) value, checked, this.onClick, function, composer, changed,
                            changedOrDefaults);
                    return result;
                }
        }
    }
}
