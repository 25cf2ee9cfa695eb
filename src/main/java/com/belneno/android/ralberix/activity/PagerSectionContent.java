/*
 * Renders one onboarding pager section as a composable lambda. Mode 0 draws the savings page and
 * any other mode draws the three-steps page; each page receives the same PagerState and
 * CoroutineScope.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PagerSectionContent implements Function2 {

    public final androidx.compose.foundation.pager.PagerState pagerState;

    public final CoroutineScope scope;

    public final int mode;

    /**
     * Only mode chooses the page; the third int argument has no effect on the instance.
     */
    public PagerSectionContent(androidx.compose.foundation.pager.PagerState pagerState, CoroutineScope scope, int ignored, int mode) {
       this.mode = mode;
       this.pagerState = pagerState;
       this.scope = scope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
       Composer composer = (Composer) composerArg;
       int flags;

       switch (this.mode) {
          case 0:
             // The incoming changed flags are not forwarded. The page receives the result of
             // c_2.w(1) instead, in both branches.
             flags = androidx.compose.runtime.c_2.w(1);
             OnboardingPages.drawSavingsPage(this.pagerState, this.scope, composer, flags);
             return Unit.INSTANCE;
          default:
             flags = androidx.compose.runtime.c_2.w(1);
             OnboardingPages.drawThreeStepsPage(this.pagerState, this.scope, composer, flags);
             return Unit.INSTANCE;
       }
    }
 }
