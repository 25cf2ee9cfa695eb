package com.belneno.android.ralberix.activity

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

// The onboarding pages as the compiled guide pager (HomeContentLambda) calls them: explicit
// composer and $changed int; each runs the page with the caller's composer.

/** Page 0: the savings page. */
fun OnboardingPages.FirstPage(pagerState: PagerState, coroutineScope: CoroutineScope, composer: Composer, changed: Int) =
    runComposable(composer) { drawSavingsPage(pagerState, coroutineScope) }

/** Page 1: the three-steps page. */
fun OnboardingPages.SecondPage(pagerState: PagerState, coroutineScope: CoroutineScope, composer: Composer, changed: Int) =
    runComposable(composer) { drawThreeStepsPage(pagerState, coroutineScope) }

/** Page 2: the withdraw page. */
fun OnboardingPages.ThirdPage(composer: Composer, changed: Int) =
    runComposable(composer) { drawWithdrawPage() }
