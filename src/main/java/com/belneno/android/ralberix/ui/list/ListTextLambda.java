/*
 * Defers a composable that takes a single string, chosen by classId. 0 renders the list empty
 * state, 1 renders the order page highlight text, and any other id renders the list title header.
 */
package com.belneno.android.ralberix.ui.list;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.ui.page.OrderPageComposeKt;
import com.belneno.android.ralberix.ui.page.PageComponents;

import kotlin.jvm.functions.Function2;

public final class ListTextLambda implements Function2 {
    public final int classId;
    public final int $changed;

    public final String $text;

    /**
     * This constructor ignores its last argument and fixes classId at 2, so it always takes the
     * default branch. Its parameter order (changed first) differs from the other constructor.
     */
    public ListTextLambda(final int changed, String text, final int ignored) {
        this.classId = 2;
        this.$changed = changed;
        this.$text = text;
    }

    public ListTextLambda(String text, final int changed, final int classId) {
        this.classId = classId;
        this.$text = text;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        int id = this.classId;
        Composer composer = (Composer) composerArg;
        Integer changedValue = (Integer) changedArg;
        switch (id) {
            case 0:
                changedValue.getClass();
                int emptyFlags = androidx.compose.runtime.c_2.w(this.$changed | 1);
                ListStatesKt.EmptyContent(this.$text, composer, emptyFlags);
                break;
            case 1:
                // Branch 1 unboxes the incoming value while the other branches only call getClass
                // on it. Either way, a null argument throws NullPointerException and a non-Integer
                // one has already failed the cast above.
                changedValue.intValue();
                OrderPageComposeKt.showHighlightText(this.$text, composer, androidx.compose.runtime.c_2.w(this.$changed | 1));
                break;
            default:
                changedValue.getClass();
                // In this branch $changed is passed as ListTitleHeader's first argument, not as
                // flags. The flags here come from c_2.w(1).
                PageComponents.ListTitleHeader(this.$changed, this.$text, composer, androidx.compose.runtime.c_2.w(1));
                break;
        }

        return kotlin.Unit.INSTANCE;
    }
}
