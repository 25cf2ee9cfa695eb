/*
 * Turns a tap into a pager action by building a coroutine object around the shared PagerState and
 * handing it, with the captured CoroutineScope, to a helper call. Modes 0 and 1 both use
 * PagerScrollCoroutine, and any other mode uses PagerScrollCoroutine2.
 */
package com.belneno.android.ralberix.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PagerScrollLauncher implements Function0 {

    public final int mode;

    public final CoroutineScope scope;

    public final androidx.compose.foundation.pager.PagerState pagerState;

    public PagerScrollLauncher(CoroutineScope scope, androidx.compose.foundation.pager.PagerState pagerState, int mode) {
       this.mode = mode;
       this.scope = scope;
       this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
       // Modes 0 and 1 build the same coroutine type, so only modes outside 0 and 1 behave
       // differently.
       switch (this.mode) {
          case 0: {
             PagerScrollCoroutine scrollCoroutine = new PagerScrollCoroutine(this.pagerState);
             kotlinx.coroutines.B_2.k(this.scope, null, null, scrollCoroutine, 3);
             return Unit.INSTANCE;
          }
          case 1: {
             PagerScrollCoroutine nextPageCoroutine = new PagerScrollCoroutine(this.pagerState);
             kotlinx.coroutines.B_2.k(this.scope, null, null, nextPageCoroutine, 3);
             return Unit.INSTANCE;
          }
          default: {
             // Every value other than 0 and 1, including negatives, lands here.
             PagerScrollCoroutine2 scrollJob = new PagerScrollCoroutine2(this.pagerState);
             kotlinx.coroutines.B_2.k(this.scope, null, null, scrollJob, 3);
             return Unit.INSTANCE;
          }
       }
    }
 }
