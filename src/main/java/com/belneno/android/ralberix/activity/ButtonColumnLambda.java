/*
 * Composable content lambda that puts a ButtonColumnContent inside a Column, forwarding the
 * capture controller, coroutine scope, context and three shared MutableStates it captured. Because
 * the same state objects are handed down, anything the inner content writes to them is seen by
 * whoever created this lambda.
 */
package com.belneno.android.ralberix.activity;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.ui.cards.ComposableLayouts;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import dev.shreyaspatil.capturable.controller.CaptureController;

public final class ButtonColumnLambda implements Function2 {
    //region refer to class: ButtonColumnContent
    public final CaptureController model;
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState dialogVisible;
    public final MutableState pendingState;
    public final MutableState selectedState;
    //endregion

    public ButtonColumnLambda(CaptureController model, CoroutineScope scope, Context context, MutableState dialogVisible, MutableState pendingState, MutableState selectedState) {
        this.model = model;
        this.scope = scope;
        this.context = context;
        this.dialogVisible = dialogVisible;
        this.pendingState = pendingState;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        Composer composer = (Composer) $composer;
        // When the low two bits of changed equal 2 and the composer is skipping, the whole group
        // is skipped. A changed value of 3, or a composer that is not skipping, runs the body.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState dialogVisible = this.dialogVisible;
            MutableState pendingState = this.pendingState;
            MutableState selectedState = this.selectedState;
            CaptureController model = this.model;
            CoroutineScope scope = this.scope;
            Context context = this.context;
            // The inner content is wrapped by g.e under the fixed key 626813291, together with
            // this composer, before it is handed to Column.
            ComposableLayouts.Column(null, null, null,
                    androidx.compose.runtime.internal.g.e(626813291, new ButtonColumnContent(model, scope, context, dialogVisible, pendingState, selectedState), composer),
                    composer, 3072, 7);
        }
        return kotlin.Unit.INSTANCE;
    }
}
