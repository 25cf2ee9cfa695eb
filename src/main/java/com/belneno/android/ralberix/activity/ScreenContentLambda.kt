/*
 * Composes the web page screen for a WebViewActivity, passing the url from the intent that started
 * it.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.Composer

/**
 * A screen's compiled content lambda (a shrinker-merged class; [kind] 1: WebViewActivity's
 * full-screen page, the url it was started with under "evaluateUrl").
 */
class ScreenContentLambda(@JvmField val instance: Any?, @JvmField val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The call may skip only when the low two bits of changed equal 2 and the composer is
        // skipping. For example, changed 6 gives 2 and may skip; changed 1 gives 1 and composes.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The cast requires instance to be a WebViewActivity, whatever kind holds. A missing extra
        // gives an empty url.
        val activity = instance as WebViewActivity
        activity.WebPageContent(activity.intent.getStringExtra("evaluateUrl") ?: "", composer, 0)
    }
}
