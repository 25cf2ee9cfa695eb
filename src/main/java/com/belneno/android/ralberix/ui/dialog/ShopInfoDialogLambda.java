/*
 * Captures every argument of DpOffsetLayer.ShopInfoDialog so the dialog can be composed again
 * later. The constructor stores the shop info, the texts, the open flag, the callbacks and the
 * content slot. invoke replays them in the same order with the composer it is given. The changed
 * value passed to invoke is only cast to Integer, so a non-Integer value throws
 * ClassCastException. The recomposition flags come from the stored fields instead.
 */
package com.belneno.android.ralberix.ui.dialog;

import androidx.compose.runtime.Composer;

import shopinfo.DpOffsetLayer;

import com.belneno.android.ralberix.entity.ShopInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShopInfoDialogLambda implements Function2 {
    /**
     * These are flag words captured from the original call. $changed is forwarded with bit 1 ORed
     * in; for example, 4 becomes 5. $changed1 is forwarded as captured.
     */
    public final int $changed;

    public final int $changed1;

    public final String $address;

    public final Function0 $onAction;

    public final ShopInfo $shopInfo;

    public final String $phone;
    public final String $subtitle;

    public final String $title;

    public final Function1 $onSelect;

    public final Function0 $onDismiss;
    public final Function2 $content;

    public final boolean $isOpen;

    public ShopInfoDialogLambda(final ShopInfo $shopInfo,
            final String $title,
            final String $subtitle,
            final boolean $isOpen,
            final String $phone,
            final String $address,
            final Function1 $onSelect,
            final Function0 $onDismiss,
            final Function2 $content,
            final Function0 $onAction,
            final int $changed,
            final int $changed1
            ) {
        super();
        this.$shopInfo = $shopInfo;
        this.$title = $title;
        this.$subtitle = $subtitle;
        this.$isOpen = $isOpen;
        this.$phone = $phone;
        this.$address = $address;
        this.$onSelect = $onSelect;
        this.$onDismiss = $onDismiss;
        this.$content = $content;
        this.$onAction = $onAction;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Argument order must match ShopInfoDialog exactly. Several parameters share a type (four
        // Strings and two Function0 callbacks), so a swapped pair would still compile and show the
        // wrong text or run the wrong action.
        DpOffsetLayer.ShopInfoDialog(
            this.$shopInfo,
            this.$title,
            this.$subtitle,
            this.$isOpen,
            this.$phone,
            this.$address,
            this.$onSelect,
            this.$onDismiss,
            this.$content,
            this.$onAction,
            composer,
            androidx.compose.runtime.c_2.w(this.$changed | 1),
            this.$changed1
        );
        return kotlin.Unit.INSTANCE;
    }
}
