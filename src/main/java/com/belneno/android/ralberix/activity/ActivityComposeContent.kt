/*
 * Draws an activity screen's body inside the Scaffold's padding, with kind choosing the screen. It
 * first uses the $changed flags to skip drawing when the padding has not changed. For kind 5 it
 * reads the url extra from the activity's intent and shows that activity's web view in a full-size
 * box.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Scaffold body lambda of an activity screen in its compiled (padding, composer, changed) form;
 * [kind] picks the screen. The only kind built is 5 (MeiTuanH5Content): the MeiTuan web page of
 * [activity] for its "url" extra, inside the Scaffold's padding.
 */
class ActivityComposeContent(@JvmField val activity: Any?, @JvmField val kind: Int) :
    Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller sends no change information for padding, the composer is asked, and
        // padding is marked as changed or the same.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(padding)) 4 else 2)
        }
        // The body is skipped only when padding is known to be unchanged and the composer allows
        // skipping. Otherwise it is drawn again.
        if ((dirty and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Any kind other than 5 draws nothing.
        when (kind) {
            5 -> {
                val page = activity as MeiTuanH5Activity
                // A missing "url" extra becomes an empty string, as in MeiTuanH5Activity.initContent.
                val url = page.intent.getStringExtra("url") ?: ""
                runComposable(composer) {
                    Box(Modifier.fillMaxSize().padding(padding)) {
                        page.renderWebView(url)
                    }
                }
            }
        }
    }
}
