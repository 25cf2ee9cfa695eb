/*
 * Captures the arguments of OrderWebViewActivity.showDetectDialog, so the dialog can be drawn
 * again whenever a composer calls this object. The visibility, text, view model, image loader and
 * action are forwarded exactly as they were stored.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import coil3.d_2;

import com.belneno.android.ralberix.viewmodel.ScanOrderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderWebViewContentAction implements Function2 {
    public final OrderWebViewActivity activity;
    public final boolean visible;
    public final String text;
    public final ScanOrderViewModel viewModel;
    public final d_2 imageLoader;
    public final Function0 action;

    public OrderWebViewContentAction(OrderWebViewActivity activity, boolean visible, String text, ScanOrderViewModel viewModel, d_2 imageLoader, Function0 action, int changed) {
        this.activity = activity;
        this.visible = visible;
        this.text = text;
        this.viewModel = viewModel;
        this.imageLoader = imageLoader;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        int defaultValue = OrderWebViewActivity.$stable;
        // The flags come from the fixed constant 25089 through c_2.w, not from any value given at
        // construction, so every invoke passes the same flags to showDetectDialog.
        int flags = c_2.w(25089);
        d_2 imageLoader = this.imageLoader;
        Function0 action = this.action;
        this.activity.showDetectDialog(this.visible, this.text, this.viewModel, imageLoader, action, composer, flags);
        return Unit.INSTANCE;
    }
}
