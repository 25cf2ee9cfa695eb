/*
 * Holds one target object and an index that selects which of ten composable bodies invoke runs.
 * Cases 0 to 6 cast the target to a dialog class and show that dialog's content. Case 7 builds a
 * modifier chain with a callback made from a FilterViewModel. Case 8 and the default branch render
 * ListScreen for two view models. Most bodies follow one pattern: skip if the composer allows;
 * otherwise fetch or build callbacks in replace groups, usually keyed on the target, then pass
 * them to a composable. A target of the wrong type for its index throws ClassCastException at the
 * first cast.
 */
package com.belneno.android.ralberix.dialog;
import com.belneno.android.ralberix.ui.list.ListScreens;

import android.content.Context;

import androidx.compose.foundation.layout.O0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.lang.Object;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.z1;

import app.callbacks.DispatchLambda;
import app.callbacks.ResultLauncherCallback;
import app.callbacks2.MultiLambda;
import app.compose.ComposeDialog;
import app.ui.cards.ActionDispatcher;
import kotlin.Unit;
import androidx.compose.ui.unit.DensityKt;

import com.belneno.android.ralberix.activity.ClearFieldAction;
import com.belneno.android.ralberix.common.RalbeRixComposables;
import com.belneno.android.ralberix.ui.list.ListStatesKt;
import com.belneno.android.ralberix.ui.page.ViewModelCallAction;
import com.belneno.android.ralberix.ui.profit.ProfitComposables;
import com.belneno.android.ralberix.ui.profit.RefreshInviteEffect;
import com.belneno.android.ralberix.ui.profit.RefreshShopInviteEffect;
import com.belneno.android.ralberix.viewmodel.FilterViewModel;
import com.belneno.android.ralberix.viewmodel.ProfitViewModel;
import com.belneno.android.ralberix.viewmodel.SimpleListViewModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogSectionLambda implements Function2 {
    /**
     * Cases 0 through 8 have their own branches. Every other value, including negatives, runs the
     * default ProfitViewModel branch.
     */
    public final int caseIndex;
    /**
     * Cast once per branch to the type that branch needs. Index 2 and index 5 both expect a
     * DualModeDialog.
     */
    public final Object target;

    /**
     * The index is stored as given. Nothing here checks that the target's type fits it; a mismatch
     * shows up only when invoke casts.
     */
    public DialogSectionLambda(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (this.caseIndex) {
            case 0: {
                Composer composerState = (Composer) composerObj;
                // If the low two bits of `changed` equal 2 and the composer may skip, the branch
                // calls skipToGroupEnd and reads nothing from target. Every branch repeats this
                // check.
                if (
                        ((((Number) changed).intValue() & 3) == 2)
                                && (composerState.getSkipping())
                                )
                {
                    composerState.skipToGroupEnd();
                }
                else {
                    SecurityInfoDialog dialog = (SecurityInfoDialog) this.target;
                    String content = dialog.text;
                    // Two replace groups each hold one remembered callback keyed on the dialog
                    // instance. Passing a different dialog object rebuilds both, while recomposing
                    // with the same object reuses them.
                    composerState.startReplaceGroup(1598820053);
                    boolean dialogChanged = composerState.changedInstance(dialog);
                    Object callback = composerState.rememberedValue();
                    Object empty = androidx.compose.runtime.m_2.a;
                    if (dialogChanged || callback == empty) {
                        callback = new ResultLauncherCallback(dialog, 22);
                        composerState.updateRememberedValue(callback);
                    }
                    kotlin.jvm.functions.Function0 onDismiss = (Function0) callback;
                    composerState.endReplaceGroup();
                    composerState.startReplaceGroup(1598822478);
                    boolean changedAgain = composerState.changedInstance(dialog);
                    Object actionCallback = composerState.rememberedValue();
                    if (changedAgain || actionCallback == empty) {
                        actionCallback = new ActionDispatcher(dialog, 22);
                        composerState.updateRememberedValue(actionCallback);
                    }
                    Function2 onAction = (Function2) actionCallback;
                    composerState.endReplaceGroup();
                    // The text and items are read fresh from the dialog on every run; only the two
                    // callbacks are cached.
                    dialog.renderSecurityContent(content, dialog.items, onDismiss, onAction, composerState, 0);
                }
                return Unit.INSTANCE;
            }

            case 1: {
                Composer composerState = (Composer) composerObj;
                if (
                        ((((Number) changed).intValue() & 3) == 2)
                                && (composerState.getSkipping())
                                )
                {
                    composerState.skipToGroupEnd();
                }
                else {
                    // The Boolean state is remembered without a key, in a group outside both
                    // branches. Its value therefore survives when the branch flips, and it is
                    // created only while the slot still holds `empty`.
                    composerState.startReplaceGroup(-1575481131);
                    Object stateObj = composerState.rememberedValue();
                    Object empty = androidx.compose.runtime.m_2.a;
                    if (stateObj == empty) {
                        stateObj = androidx.compose.runtime.c_2.o(Boolean.FALSE);
                        composerState.updateRememberedValue(stateObj);
                    }
                    MutableState state = (MutableState) stateObj;
                    composerState.endReplaceGroup();
                    boolean value = ((Boolean) state.getValue()).booleanValue();
                    PrivacyDialog dialog = (PrivacyDialog) this.target;
                    // False shows the agreement content with a MultiLambda that receives both the
                    // dialog and this state; true shows the policy warning. Each branch sits in
                    // its own outer replace group, so slots stored by one branch are never read by
                    // the other. The inner group must end before the outer one.
                    if (!value) {
                        composerState.startReplaceGroup(-1595192746);
                        composerState.startReplaceGroup(-1575477603);
                        boolean dialogChanged = composerState.changed(dialog);
                        Object callback = composerState.rememberedValue();
                        if (dialogChanged || callback == empty) {
                            callback = new MultiLambda(12, dialog, state);
                            composerState.updateRememberedValue(callback);
                        }
                        Function1 onAgree = (Function1) callback;
                        composerState.endReplaceGroup();
                        dialog.showAgreement(onAgree, composerState, 0);
                        composerState.endReplaceGroup();
                    }
                    else {
                        composerState.startReplaceGroup(-1594910274);
                        composerState.startReplaceGroup(-1575468516);
                        // This callback captures only the state, whose object never changes in its
                        // slot after creation, so it needs no key and is built once.
                        Object negativeCallback = composerState.rememberedValue();
                        if (negativeCallback == empty) {
                            negativeCallback = new ClearFieldAction(state, 22);
                            composerState.updateRememberedValue(negativeCallback);
                        }
                        kotlin.jvm.functions.Function0 onNegative = (Function0) negativeCallback;
                        composerState.endReplaceGroup();
                        composerState.startReplaceGroup(-1575466105);
                        // This callback depends only on the dialog. It is rebuilt when `changed`
                        // finds an unequal dialog, and the two callbacks reach showPolicyWarning
                        // in this order.
                        boolean dialogChanged = composerState.changed(dialog);
                        Object positiveCallback = composerState.rememberedValue();
                        if (dialogChanged || positiveCallback == empty) {
                            positiveCallback = new DispatchLambda(dialog, 11);
                            composerState.updateRememberedValue(positiveCallback);
                        }
                        Function1 onPositive = (Function1) positiveCallback;
                        composerState.endReplaceGroup();
                        dialog.showPolicyWarning(onNegative, onPositive, composerState, 6);
                        composerState.endReplaceGroup();
                    }
                }
                return Unit.INSTANCE;
            }

            case 2: {
                Composer composerState = (Composer) composerObj;
                if (
                        ((((Number) changed).intValue() & 3) == 2)
                                && (composerState.getSkipping())
                                )
                {
                    composerState.skipToGroupEnd();
                }
                else {
                    // Follows case 0's two cached callbacks but compares the dialog by equality.
                    // The callbacks go to ComplaintDialog, and the dialog object itself is not
                    // passed on.
                    composerState.startReplaceGroup(1601821832);
                    DualModeDialog dialog = (DualModeDialog) this.target;
                    boolean dialogChanged = composerState.changed(dialog);
                    Object callback = composerState.rememberedValue();
                    Object empty = androidx.compose.runtime.m_2.a;
                    if (dialogChanged || callback == empty) {
                        callback = new ResultLauncherCallback(dialog, 23);
                        composerState.updateRememberedValue(callback);
                    }
                    kotlin.jvm.functions.Function0 onDismiss = (Function0) callback;
                    composerState.endReplaceGroup();
                    composerState.startReplaceGroup(1601822365);
                    boolean composableUse = composerState.changed(dialog);
                    Object actionCallback = composerState.rememberedValue();
                    if (composableUse || actionCallback == empty) {
                        actionCallback = new ActionDispatcher(dialog, 23);
                        composerState.updateRememberedValue(actionCallback);
                    }
                    Function2 onAction = (Function2) actionCallback;
                    composerState.endReplaceGroup();
                    ComplaintDialogKt.ComplaintDialog(onDismiss, onAction, composerState, 0);
                }
                return Unit.INSTANCE;
            }

            case 3: {
                Composer composerState = (Composer) composerObj;
                if (
                        ((((Number) changed).intValue() & 3) == 2)
                                && (composerState.getSkipping())
                                )
                {
                    composerState.skipToGroupEnd();
                }
                else {
                    ConfirmDialog2 dialog = (ConfirmDialog2) this.target;
                    // The title field is cast to String and the options field to ArrayList. A
                    // value of another type fails at its cast before DishDialog is reached.
                    String title = (String) dialog.title;
                    composerState.startReplaceGroup(34095689);
                    boolean dialogChanged = composerState.changedInstance(dialog);
                    Object callback = composerState.rememberedValue();
                    Object empty = androidx.compose.runtime.m_2.a;
                    if (dialogChanged || callback == empty) {
                        callback = new ResultLauncherCallback(dialog, 24);
                        composerState.updateRememberedValue(callback);
                    }
                    kotlin.jvm.functions.Function0 onDismiss = (Function0) callback;
                    composerState.endReplaceGroup();
                    composerState.startReplaceGroup(34098092);
                    boolean changedAgain = composerState.changedInstance(dialog);
                    Object clickCallback = composerState.rememberedValue();
                    if (changedAgain || clickCallback == empty) {
                        // The click callback is a DispatchLambda used as a Function1, unlike the
                        // Function0 dismiss callback above it. Both are keyed on the dialog
                        // instance.
                        clickCallback = new DispatchLambda(dialog, 12);
                        composerState.updateRememberedValue(clickCallback);
                    }
                    Function1 onClick = (Function1) clickCallback;
                    composerState.endReplaceGroup();
                    DishDialogUi.DishDialog(title, (ArrayList) dialog.options, onDismiss, onClick, composerState, 0);
                }
                return Unit.INSTANCE;
            }

            case 4: {
                Composer composerState = (Composer) composerObj;
                if (
                        ((((Number) changed).intValue() & 3) == 2)
                                && (composerState.getSkipping())
                                )
                {
                    composerState.skipToGroupEnd();
                }
                else {
                    ConfirmDialog dialog = (ConfirmDialog) this.target;
                    String title = dialog.title;
                    composerState.startReplaceGroup(-1609212561);
                    boolean dialogChanged = composerState.changedInstance(dialog);
                    Object callback = composerState.rememberedValue();
                    Object empty = androidx.compose.runtime.m_2.a;
                    if (dialogChanged || callback == empty) {
                        // Indices 0 and 1 build two distinct ConfirmDismissAction objects for the
                        // same dialog. They live in separate groups, so each is cached and rebuilt
                        // on its own.
                        callback = new ConfirmDismissAction(dialog, 0);
                        composerState.updateRememberedValue(callback);
                    }
                    kotlin.jvm.functions.Function0 onDismiss = (Function0) callback;
                    composerState.endReplaceGroup();
                    composerState.startReplaceGroup(-1609213943);
                    boolean changedAgain = composerState.changedInstance(dialog);
                    Object confirmCallback = composerState.rememberedValue();
                    if (changedAgain || confirmCallback == empty) {
                        confirmCallback = new ConfirmDismissAction(dialog, 1);
                        composerState.updateRememberedValue(confirmCallback);
                    }
                    kotlin.jvm.functions.Function0 onConfirm = (Function0) confirmCallback;
                    composerState.endReplaceGroup();
                    // The sixth callback position is null here, and the action built with index 1
                    // goes in the seventh. Case 6 fills the sixth position and puts its third
                    // action in the seventh.
                    RalbeRixComposables.ConfirmDialog(title, dialog.message, null, null, onDismiss, null, onConfirm, composerState, 0, 44);
                }
                return Unit.INSTANCE;
            }

            case 5: {
                Composer composerState = (Composer) composerObj;
                if (
                        ((((Number) changed).intValue() & 3) == 2)
                                && (composerState.getSkipping())
                                )
                {
                    composerState.skipToGroupEnd();
                }
                else {
                    // The Context is read from the composition on every run, so the pixel width
                    // used is the one current at this composition.
                    int widthPx = ((Context) composerState.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources().getDisplayMetrics().widthPixels;
                    // density scaled so that the screen width maps to 360 units, font scale fixed at 1
                    float density = widthPx / 360f;
                    DualModeDialog dialog = (DualModeDialog) this.target;
                    // For example, 1080 pixels gives a density of 3.0 and 720 gives 2.0, while a
                    // width of 0 would give 0.0. This Density is supplied through `provides`
                    // alongside a DialogBodyContentBlock built on the dialog.
                    androidx.compose.runtime.c_2.a(
                            z1.h.provides(DensityKt.Density(density, 1.0f)),
                            androidx.compose.runtime.internal.g.e(2100477065, new DialogBodyContentBlock(dialog), composerState),
                            composerState, 56
                    );
                }
                return Unit.INSTANCE;
            }

            case 6: {
                Composer composerState = (Composer) composerObj;
                if (
                        ((((Number) changed).intValue() & 3) == 2)
                                && (composerState.getSkipping())
                                )
                {
                    composerState.skipToGroupEnd();
                }
                else {
                    ComposeDialog dialog = (ComposeDialog) this.target;
                    // String.valueOf turns a null title into the text "null", so ConfirmDialog
                    // always receives a non-null title. The content is only cast, with no such
                    // conversion.
                    String title = String.valueOf((String) dialog.title);
                    // Three groups cache DismissDialogAction objects built with indices 0, 1 and
                    // 2. All are keyed on the dialog instance, and their order must stay fixed
                    // because slots are matched by position.
                    composerState.startReplaceGroup(-1067680875);
                    boolean dialogChanged = composerState.changedInstance(dialog);
                    Object callback = composerState.rememberedValue();
                    Object empty = androidx.compose.runtime.m_2.a;
                    if (dialogChanged || callback == empty) {
                        callback = new DismissDialogAction(dialog, 0);
                        composerState.updateRememberedValue(callback);
                    }
                    kotlin.jvm.functions.Function0 onDismiss = (Function0) callback;
                    composerState.endReplaceGroup();
                    composerState.startReplaceGroup(-1067680107);
                    boolean changedAgain = composerState.changedInstance(dialog);
                    Object confirmCallback = composerState.rememberedValue();
                    if (changedAgain || confirmCallback == empty) {
                        confirmCallback = new DismissDialogAction(dialog, 1);
                        composerState.updateRememberedValue(confirmCallback);
                    }
                    kotlin.jvm.functions.Function0 onConfirm = (Function0) confirmCallback;
                    composerState.endReplaceGroup();
                    composerState.startReplaceGroup(-1067682187);
                    boolean composableUse = composerState.changedInstance(dialog);
                    Object cancelCallback = composerState.rememberedValue();
                    if (composableUse || cancelCallback == empty) {
                        cancelCallback = new DismissDialogAction(dialog, 2);
                        composerState.updateRememberedValue(cancelCallback);
                    }
                    kotlin.jvm.functions.Function0 onCancel = (Function0) cancelCallback;
                    composerState.endReplaceGroup();
                    RalbeRixComposables.ConfirmDialog(title, (String) dialog.content, null, null, onDismiss, onConfirm, onCancel, composerState, 0, 12);
                }
                return Unit.INSTANCE;
            }

            case 7: {
                Composer composerState = (Composer) composerObj;
                if (
                        ((((Number) changed).intValue() & 3) == 2)
                                && (composerState.getSkipping())
                                )
                {
                    composerState.skipToGroupEnd();
                }
                else {
                    // The modifier chain is rebuilt on every run; only the callback built from the
                    // FilterViewModel is cached.
                    Modifier modifier = androidx.compose.foundation.s_2.f(O0_2.c(androidx.compose.ui.Modifier.Companion, 1.0f),
                            androidx.compose.ui.graphics.s_2.c(0.5f, androidx.compose.ui.graphics.s_2.b),
                            androidx.compose.ui.graphics.w_2.a);
                    composerState.startReplaceGroup(-2018111777);
                    FilterViewModel viewModel = (FilterViewModel) this.target;
                    // changedInstance compares by identity, so only a different view model object
                    // creates a new ViewModelCallAction.
                    boolean changed2 = composerState.changedInstance(viewModel);
                    Object callback = composerState.rememberedValue();
                    if (changed2 || callback == androidx.compose.runtime.m_2.a) {
                        callback = new ViewModelCallAction(viewModel, 2);
                        composerState.updateRememberedValue(callback);
                    }
                    Function0 onClick = (Function0) callback;
                    composerState.endReplaceGroup();
                    // The cached callback is the Function0 argument of the outer modifier call.
                    // That modifier and the composer are the only inputs of the final call.
                    androidx.compose.foundation.layout.p_2.a(androidx.compose.foundation.s_2.j(modifier, false, null, null, onClick, 7), composerState, 0);
                }
                return Unit.INSTANCE;
            }

            case 8: {
                Composer composerState = (Composer) composerObj;
                if (
                        ((((Number) changed).intValue() & 3) == 2)
                                && (composerState.getSkipping())
                                )
                {
                    composerState.skipToGroupEnd();
                }
                else {
                    // The effect object is built from the view model and null, and reused until
                    // `changed` reports an unequal view model.
                    composerState.startReplaceGroup(167438617);
                    SimpleListViewModel viewModel = (SimpleListViewModel) this.target;
                    boolean changed2 = composerState.changed(viewModel);
                    Object effect = composerState.rememberedValue();
                    if (changed2 || effect == androidx.compose.runtime.m_2.a) {
                        effect = new RefreshInviteEffect(viewModel, null);
                        composerState.updateRememberedValue(effect);
                    }
                    Function1 onRefresh = (Function1) effect;
                    composerState.endReplaceGroup();
                    androidx.compose.runtime.internal.ComposableLambda header = ProfitComposables.headerComposable;
                    // The same view model is both the screen's first argument and the one captured
                    // by the refresh effect. Case 8 puts the header composable in the fifth
                    // position, where the default branch puts the footer.
                    ListScreens.ListScreen((SimpleListViewModel) this.target, onRefresh, null, null, header, null, null, null, null, false, composerState, 24576);
                }
                return Unit.INSTANCE;
            }

            default: {
                // Reached for index 9 and for any value outside 0 to 8, so the target must then be
                // a ProfitViewModel.
                Composer composerState = (Composer) composerObj;
                if (
                        ((((Number) changed).intValue() & 3) == 2)
                                && (composerState.getSkipping())
                                )
                {
                    composerState.skipToGroupEnd();
                }
                else {
                    composerState.startReplaceGroup(167458658);
                    ProfitViewModel viewModel = (ProfitViewModel) this.target;
                    boolean changed2 = composerState.changed(viewModel);
                    Object effect = composerState.rememberedValue();
                    if (changed2 || effect == androidx.compose.runtime.m_2.a) {
                        // Mirrors case 8 with RefreshShopInviteEffect. It is created with the view
                        // model and null and rebuilt only when `changed` finds an unequal view
                        // model.
                        effect = new RefreshShopInviteEffect(viewModel, null);
                        composerState.updateRememberedValue(effect);
                    }
                    Function1 onRefresh = (Function1) effect;
                    composerState.endReplaceGroup();
                    androidx.compose.runtime.internal.ComposableLambda footer = ProfitComposables.footerComposable;
                    ListScreens.ListScreen((ProfitViewModel) this.target, onRefresh, null, null, footer, null, null, null, null, false, composerState, 24576);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
