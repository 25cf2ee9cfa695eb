/*
 * Compose content lambda that shows HomeComposables.SettingsScreen with the two view models, the
 * title and subtitle strings, and the confirm and cancel callbacks it captured.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.viewmodel.InviteViewModel;
import com.belneno.android.ralberix.viewmodel.UserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that forwards its captured arguments to {@code HomeComposables.SettingsScreen}.
 */
public final class ScreenContent implements Function2 {
    public final InviteViewModel viewModel;
    public final UserViewModel viewModel2;
    public final String title;
    public final String subtitle;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    public ScreenContent(InviteViewModel viewModel, UserViewModel viewModel2, String title, String subtitle, Function0 onConfirm, Function0 onCancel, int i) {
        this.viewModel = viewModel;
        this.viewModel2 = viewModel2;
        this.title = title;
        this.subtitle = subtitle;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    /**
     * Only the Composer argument is used.
     */
    @Override public Object invoke(Object p1, Object p2) {
        Composer it = (Composer) p1;
        // This changed value is built from the constant 65 through c_2.w, not from the caller's
        // second argument, so SettingsScreen receives the same value on every call.
        final int changed = androidx.compose.runtime.c_2.w(65);
        HomeComposables.SettingsScreen(viewModel, viewModel2, title, subtitle, onConfirm, onCancel, it, changed);
        return Unit.INSTANCE;
    }
}
