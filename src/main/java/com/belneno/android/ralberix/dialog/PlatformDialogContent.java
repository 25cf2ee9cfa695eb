/*
 * Lays out the settlement part of a PlanDetailDialog as a full-width column whose body is a
 * PlanSettlementContent. Each composition observes the dialog view model's UI state and reads its
 * currentStore. It passes that store on together with the dialog, the state, a remembered selected
 * index and a scroll state obtained from s_2.o.
 */
package com.belneno.android.ralberix.dialog;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.O0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import app.ui.cards.ComposableLayouts;

import com.belneno.android.ralberix.entity.PlateformStore;
import com.belneno.android.ralberix.viewmodel.StoresState;

import kotlin.jvm.functions.Function2;

public final class PlatformDialogContent implements Function2 {
    public final PlanDetailDialog dialog;

    public PlatformDialogContent(PlanDetailDialog planDetailDialog) {
        this.dialog = planDetailDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState uiState = androidx.compose.runtime.c_2.f(dialog.viewModel.uiStateFlow, composer, 0);
            // The state value must be a StoresState, or this cast throws. currentStore is read
            // again on every composition, so it follows state updates.
            PlateformStore currentStore = ((StoresState) uiState.getValue()).currentStore;
            composer.startReplaceGroup(-82116652);
            Object remembered = composer.rememberedValue();
            if (remembered == androidx.compose.runtime.m_2.a) {
                // Created only on the first composition, when the remembered slot still holds the
                // sentinel, with 0 as the starting index. Later compositions reuse it, so a
                // selection made in PlanSettlementContent survives recomposition.
                remembered = new androidx.compose.runtime.ParcelableSnapshotMutableIntState(0);
                composer.updateRememberedValue(remembered);
            }
            MutableIntState selectedIndex = (MutableIntState) remembered;
            composer.endReplaceGroup();
            ScrollState scrollState = androidx.compose.foundation.s_2.o(composer);
            ComposableLayouts.Column(O0_2.p(O0_2.e(androidx.compose.ui.Modifier.Companion, 1.0F)), null, null,
                    androidx.compose.runtime.internal.g.e(-1463000545, new PlanSettlementContent(scrollState, dialog, currentStore, uiState, selectedIndex), composer),
                    composer, 3078, 6);
        }
        return kotlin.Unit.INSTANCE;
    }
}
