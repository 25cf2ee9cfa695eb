/*
 * Stores one text and a kind, and on invoke draws that text with the composable the kind selects:
 * 0 IndexBadge, 1 newbieTutorialSection, 2 videoPlayer, 3 SectionTitle, 4 RedText, 5 GrayText, and
 * any other value BlackText.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.ui.list.ListStatesKt;
import com.belneno.android.ralberix.ui.profit.ProfitScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchComposableLambda implements Function2 {
    public final int kind;
    public final String text;

    /**
     * flags is accepted but not stored; each branch passes its own fixed int instead.
     */
    public SwitchComposableLambda(String text2, int flags, int kind2) {
        this.kind = kind2;
        this.text = text2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // text2 is assigned from the same field in every branch before use, so each target
        // receives the captured text unchanged.
        String text2;
        int kind2 = this.kind;
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        switch (kind2) {
            // Although it comes first in the source, default handles only kinds outside 0 to 5;
            // for example kind 9 or -1 draws BlackText, and it is the only branch passing 7
            // instead of 1.
            default:
                int w = androidx.compose.runtime.c_2.w(7);
                text2 = this.text;
                ProfitScreensKt.BlackText(text2, composer2, w);
                return Unit.INSTANCE;
            case 5:
                int w2 = androidx.compose.runtime.c_2.w(1);
                text2 = this.text;
                ProfitScreensKt.GrayText(text2, composer2, w2);
                return Unit.INSTANCE;
            case 4:
                int w3 = androidx.compose.runtime.c_2.w(1);
                text2 = this.text;
                ProfitScreensKt.RedText(text2, composer2, w3);
                return Unit.INSTANCE;
            case 3:
                int w4 = androidx.compose.runtime.c_2.w(1);
                text2 = this.text;
                ListStatesKt.SectionTitle(text2, composer2, w4);
                return Unit.INSTANCE;
            case 2:
                int w5 = androidx.compose.runtime.c_2.w(1);
                text2 = this.text;
                TutorialScreens.videoPlayer(text2, composer2, w5);
                return Unit.INSTANCE;
            case 1:
                int w6 = androidx.compose.runtime.c_2.w(1);
                text2 = this.text;
                TutorialScreens.newbieTutorialSection(text2, composer2, w6);
                return Unit.INSTANCE;
            case 0:
                int w7 = androidx.compose.runtime.c_2.w(1);
                text2 = this.text;
                NewerBenefitComposablesKt.IndexBadge(text2, composer2, w7);
                return Unit.INSTANCE;
        }
    }
}
