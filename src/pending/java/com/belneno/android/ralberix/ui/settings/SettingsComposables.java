package com.belneno.android.ralberix.ui.settings;

public abstract class SettingsComposables {
    public static final androidx.compose.runtime.internal.f footerComposable;
    public static final androidx.compose.runtime.internal.f minHeightIncluded;

    static {
        // This wrapper is built but never kept; only the next two are reachable.
        new androidx.compose.runtime.internal.f(NoOpComposable.primaryInstance, 944436869, false);
        footerComposable = new androidx.compose.runtime.internal.f(NoOpComposable.secondaryInstance, 684097395, false);
        minHeightIncluded = new androidx.compose.runtime.internal.f(DoneButtonLambda.INSTANCE, 1091366417, false);
    }
}
