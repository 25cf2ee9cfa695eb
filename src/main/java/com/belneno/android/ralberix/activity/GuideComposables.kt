/*
 * Holds the guide screen's whole content as one composable lambda, created once when the object
 * initialises and shared by every caller.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The guide screen's fixed composable lambda (its ComposableSingletons): the whole guide, the
 * three onboarding pages with their indicator dots (OnboardingPages.drawPagerWithIndicators).
 */
object GuideComposables {
    private val body: @Composable () -> Unit = { OnboardingPages.drawPagerWithIndicators() }

    /**
     * Created with a fixed key and as untracked, so all callers reuse this single instance.
     */
    @JvmField
    val content: ComposableLambda = composableLambdaInstance(-1404618722, false, body)
}
