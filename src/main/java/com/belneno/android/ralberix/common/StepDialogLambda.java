/*
 * Repeats one of four composables with arguments saved at construction. Kind 0 is ConfirmDialog, 1
 * is CustomDialog, 2 is EditDialog and 3 is OrderPageComposeKt.showStepItem. Each constructor
 * fixes kind and fills the shared untyped fields, and invoke casts them back to that constructor's
 * types, so a field may be read only in the branch of the kind that set it. Kinds 0 to 2 take
 * their changed flags from paramOrChanged and their defaults from changedOrDefaults. Kind 3
 * reverses this: it takes its flags from changedOrDefaults and passes paramOrChanged as an
 * ordinary int.
 */
package com.belneno.android.ralberix.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import com.belneno.android.ralberix.entity.Step;
import com.belneno.android.ralberix.ui.page.OrderPageComposeKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StepDialogLambda implements Function2 {
    public final int kind;
    /**
     * A MutableState for kind 3 and a String for kinds 0 to 2.
     */
    public final Object primary;
    /**
     * The changed flags for kinds 0 to 2. The second plain argument of showStepItem for kind 3.
     */
    public final int paramOrChanged;
    public final String title;
    /**
     * A MutableState for kind 3 and a String for kinds 0 to 2.
     */
    public final Object secondary;
    /**
     * A Step for kind 3, a ComposableLambda content slot for kind 1, and a String for kinds 0 and
     * 2.
     */
    public final Object payload;
    /**
     * A Function1 for kind 3 and a Function0 for the other kinds.
     */
    public final Function action;
    public final Function otherAction;
    /**
     * A Function1 for kind 3, a ComposableLambda slot for kind 2, and a Function0 for kinds 0 and
     * 1.
     */
    public final Function trailing;
    /**
     * The defaults for kinds 0 to 2. The changed flags for kind 3.
     */
    public final int changedOrDefaults;

    /**
     * Kind 3 stores two MutableState holders, a Step and three Function1 callbacks, all of which
     * go to showStepItem.
     */
    public StepDialogLambda(MutableState primary, int paramOrChanged, String title, MutableState secondary,
            Step payload, Function1 action, Function1 otherAction, Function1 trailing, int changedOrDefaults) {
        kind = 3;
        this.primary = primary;
        this.paramOrChanged = paramOrChanged;
        this.title = title;
        this.secondary = secondary;
        this.payload = payload;
        this.action = action;
        this.otherAction = otherAction;
        this.trailing = trailing;
        this.changedOrDefaults = changedOrDefaults;
    }

    /**
     * Kind 1 carries a composable content slot in payload and three Function0 callbacks.
     */
    public StepDialogLambda(String title, androidx.compose.runtime.internal.ComposableLambda payload, String primary,
            String secondary, Function0 action, Function0 otherAction, Function0 trailing, int paramOrChanged,
            int changedOrDefaults) {
        kind = 1;
        this.title = title;
        this.payload = payload;
        this.primary = primary;
        this.secondary = secondary;
        this.action = action;
        this.otherAction = otherAction;
        this.trailing = trailing;
        this.paramOrChanged = paramOrChanged;
        this.changedOrDefaults = changedOrDefaults;
    }

    /**
     * Kind 2 carries its composable slot in trailing, so only two Function0 callbacks are stored
     * here.
     */
    public StepDialogLambda(String title, String primary, androidx.compose.runtime.internal.ComposableLambda trailing,
            String secondary, String payload, Function0 action, Function0 otherAction, int paramOrChanged,
            int changedOrDefaults) {
        kind = 2;
        this.title = title;
        this.primary = primary;
        this.trailing = trailing;
        this.secondary = secondary;
        this.payload = payload;
        this.action = action;
        this.otherAction = otherAction;
        this.paramOrChanged = paramOrChanged;
        this.changedOrDefaults = changedOrDefaults;
    }

    /**
     * Kind 0 stores four plain strings and three Function0 callbacks, with no composable slot.
     */
    public StepDialogLambda(String title, String primary, String secondary, String payload, Function0 action,
            Function0 otherAction, Function0 trailing, int paramOrChanged, int changedOrDefaults) {
        kind = 0;
        this.title = title;
        this.primary = primary;
        this.secondary = secondary;
        this.payload = payload;
        this.action = action;
        this.otherAction = otherAction;
        this.trailing = trailing;
        this.paramOrChanged = paramOrChanged;
        this.changedOrDefaults = changedOrDefaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Sets bit 0 of the stored flags, so 6 becomes 7, before c_2.w. Kinds 1 and 2
                    // do the same.
                    int updated = androidx.compose.runtime.c_2.w(paramOrChanged | 1);
                    Function0 trailing = (Function0) this.trailing;
                    int defaults = this.changedOrDefaults;
                    RalbeRixComposables.ConfirmDialog(this.title, (String) primary, (String) secondary,
                            (String) this.payload, (Function0) action, (Function0) this.otherAction, trailing,
                            composer, updated, defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int updated = androidx.compose.runtime.c_2.w(paramOrChanged | 1);
                    String title = this.title;
                    androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.payload;
                    Function0 trailing = (Function0) this.trailing;
                    int defaults = this.changedOrDefaults;
                    // The content slot is cast to Function2 and goes in as CustomDialog's second
                    // argument, between the title and the two strings.
                    RalbeRixComposables.CustomDialog(title, (kotlin.jvm.functions.Function2) content, (String) primary, (String) secondary,
                            (Function0) action, (Function0) this.otherAction, trailing, composer, updated, defaults);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    int updated = androidx.compose.runtime.c_2.w(paramOrChanged | 1);
                    Function0 otherAction = (Function0) this.otherAction;
                    int defaults = this.changedOrDefaults;
                    // The trailing slot becomes EditDialog's third argument, the position that
                    // ButtonContentLambda fills with null.
                    RalbeRixComposables.EditDialog(this.title, (String) primary,
                            (kotlin.jvm.functions.Function2) (androidx.compose.runtime.internal.ComposableLambda) this.trailing, (String) secondary,
                            (String) this.payload, (Function0) action, otherAction, composer, updated, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    // Kind 3 builds its flags from changedOrDefaults, because its constructor puts
                    // the plain int in paramOrChanged.
                    int updated = androidx.compose.runtime.c_2.w(this.changedOrDefaults | 1);
                    String title = this.title;
                    Function1 otherAction = (Function1) this.otherAction;
                    Function1 trailing = (Function1) this.trailing;
                    // The arguments go in the order primary, paramOrChanged, title, secondary and
                    // payload, followed by the three Function1 callbacks.
                    OrderPageComposeKt.showStepItem((MutableState) primary, paramOrChanged, title,
                            (MutableState) secondary, (Step) this.payload, (Function1) action, otherAction, trailing,
                            composer, updated);
                    return Unit.INSTANCE;
                }
        }
    }
}
