/*
 * Opens a SecurityInfoDialog for a CustomFangAn and wires its selection back through a
 * CustomFangAnTimeSetter that is given a slot number. Variants 0 and 1 build the two-list dialog
 * with a PagerPageCountProvider. Variant 2 and every higher or unmatched variant use the shorter
 * constructor with two freshly built lists. The setter receives the variant number for 0 to 2 and
 * 3 for all others.
 */
package com.belneno.android.ralberix.activity;

import android.content.Context;

import com.belneno.android.ralberix.dialog.SecurityInfoDialog;
import com.belneno.android.ralberix.entity.CustomFangAn;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pager.PagerPageCountProvider;
import app.util.AppLog;

public final class FangAnDialogAction implements Function0 {

    public final int variant;

    public final Context context;

    public final CustomFangAn fangAn;

    public FangAnDialogAction(Context context, CustomFangAn fangAn, int variant) {
        this.variant = variant;
        this.context = context;
        this.fangAn = fangAn;
    }

    @Override
    public final Object invoke() {
        SecurityInfoDialog dialog;
        switch (this.variant) {
            case 0 -> {
                ArrayList first = kotlin.collections.p_2.p();
                // The second list starts with one fixed entry followed by the items of a fresh
                // p_2.p result. It is therefore one longer than the first list when both calls
                // return the same number of items.
                ArrayList second = new ArrayList();
                second.add("永久");
                second.addAll(kotlin.collections.p_2.p());
                PagerPageCountProvider provider = new PagerPageCountProvider(16);
                CustomFangAnTimeSetter setter = new CustomFangAnTimeSetter(this.fangAn, 0);
                // The dialog is shown at once. Its result arrives later through the setter, not
                // through this method's return value.
                dialog = new SecurityInfoDialog(this.context, false, first, second, provider, (kotlin.jvm.functions.Function2) setter);
                dialog.show();
                return Unit.INSTANCE;
            }
            case 1 -> {
                ArrayList first = kotlin.collections.p_2.p();
                ArrayList second = new ArrayList();
                second.add("永久");
                second.addAll(kotlin.collections.p_2.p());
                PagerPageCountProvider provider = new PagerPageCountProvider(16);
                CustomFangAnTimeSetter setter = new CustomFangAnTimeSetter(this.fangAn, 1);
                dialog = new SecurityInfoDialog(this.context, false, first, second, provider, (kotlin.jvm.functions.Function2) setter);
                dialog.show();
                return Unit.INSTANCE;
            }
            case 2 -> {
                AppLog.w("========click------to open dialog");
                ArrayList source = kotlin.collections.p_2.l();
                ArrayList options = kotlin.collections.p_2.l();
                // subList(1, size) is a view of source without its first item: a five-item source
                // gives items 1 to 4. An empty source makes subList throw.
                List rest = source.subList(1, source.size());
                CustomFangAnTimeSetter setter = new CustomFangAnTimeSetter(this.fangAn, 2);
                dialog = new SecurityInfoDialog(this.context, options, rest, (kotlin.jvm.functions.Function2) setter);
                dialog.show();
                return Unit.INSTANCE;
            }
            default -> {
            }
        }
        ArrayList source = kotlin.collections.p_2.l();
        ArrayList options = kotlin.collections.p_2.l();
        List rest = source.subList(1, source.size());
        CustomFangAnTimeSetter setter = new CustomFangAnTimeSetter(this.fangAn, 3);
        dialog = new SecurityInfoDialog(this.context, options, rest, (kotlin.jvm.functions.Function2) setter);
        dialog.show();
        return Unit.INSTANCE;
    }
}
