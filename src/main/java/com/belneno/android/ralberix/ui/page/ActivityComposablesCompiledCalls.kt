/*
 * Lets a caller with an erased click callback and its own Composer draw a hot-goods item: the
 * callback is cast to a HotGood handler, and the two-argument HotGoodItem is composed with that
 * composer.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.entity.HotGood

// ActivityComposablesKt's composables as compiled callers call them (erased lambdas, with the
// caller's composer).

/** [HotGoodItem] (HomeContentLambda's hot-goods row). */
@Suppress("UNCHECKED_CAST")
fun HotGoodItem(item: HotGood, onClick: Function1<*, *>, composer: Composer, changed: Int): Unit =
    runComposable(composer) {
        HotGoodItem(item, onClick as (HotGood) -> Unit)
    }
