/*
 * Lays out the agreement part of a ConfirmDialog2 as a full-width column whose body is an
 * ActivityInfoContent. On each composition it observes the view model's UI state flow and parses
 * an AgreementConfig from the shared preferences. It then passes both of these, together with the
 * dialog, into the column's content lambda.
 */
package com.belneno.android.ralberix.dialog;

import android.content.SharedPreferences;

import androidx.compose.foundation.layout.O0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.ui.cards.ComposableLayouts;

import com.alibaba.fastjson2.JSON;
import com.belneno.android.ralberix.entity.AgreementConfig;
import com.belneno.android.ralberix.viewmodel.DiscountPlanViewModel;

import kotlin.jvm.functions.Function2;

import prefs.PrefsHolder;

public final class AgreementDialogContent
implements Function2 {
    public final ConfirmDialog2 dialog;

    public AgreementDialogContent(ConfirmDialog2 confirmDialog2) {
        this.dialog = confirmDialog2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ConfirmDialog2 confirmDialog2 = this.dialog;
            // onCancelClick must hold a DiscountPlanViewModel, otherwise this cast throws
            // ClassCastException. c_2.f turns the uiStateFlow into a MutableState.
            MutableState uiState = androidx.compose.runtime.c_2.f(((DiscountPlanViewModel) confirmDialog2.onCancelClick).uiStateFlow,
                    composer, 0);
            SharedPreferences prefs = PrefsHolder.prefs;
            // The result is not remembered, so the preference is read and parsed again on every
            // composition that is not skipped. When PrefsHolder.prefs is null, null is passed to
            // the parser instead of the stored "key_invite" text.
            AgreementConfig agreementConfig = (AgreementConfig) JSON.parseObject(prefs != null ? prefs.getString("key_invite", "") : null,
                    AgreementConfig.class);
            ComposableLayouts.Column(O0_2.p(O0_2.e(androidx.compose.ui.Modifier.Companion, 1.0F)), null, null,
                    androidx.compose.runtime.internal.g.e(1162784159, new ActivityInfoContent(confirmDialog2, uiState, agreementConfig), composer), composer,
                    3078, 6);
        }
        return kotlin.Unit.INSTANCE;
    }
}
