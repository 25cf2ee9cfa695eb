/*
 * Holds one fixed lazy-list content lambda, so the scanned-order sheet's hint row reuses the same
 * instance instead of building a new one on each composition.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belneno.android.ralberix.R

/**
 * Fixed content lambdas of the scanned-order sheet (OrderTimeSheetContent), as the compiled
 * ComposableSingletons hold them: [hintRowContent] is the content of the grey hint row shown while
 * the view model's hint is visible: the warning mark.
 */
object SheetSingletons {
    @JvmField
    val hintRowContent: Function3<Any?, Composer, Int, Unit> = { _: Any?, composer: Composer, _: Int ->
        runComposable(composer) {
            // A null content description marks the 14 dp warning mark as decorative, so
            // accessibility services skip it.
            Image(painterResource(R.drawable.ic_warning), contentDescription = null, modifier = Modifier.size(14.dp))
        }
    }
}
