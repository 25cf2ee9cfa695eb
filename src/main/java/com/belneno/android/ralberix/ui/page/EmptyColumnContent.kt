/*
 * Fills the available width with a Box and places the shared centerColumn slot from
 * ComposableSingletonSlots inside HCenterColumns. The slot is a stored lambda, so every call shows
 * the same content, and the changed flags are not read.
 */
package com.belneno.android.ralberix.ui.page
import com.belneno.android.ralberix.ui.page.ComposableSingletonSlots as PageComposables
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import widget.HCenterColumns

/**
 * 整宽 Box 中放一组水平居中的列内容。
 */
object EmptyColumnContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = androidx.compose.ui.c_2.e,
        ) {
            HCenterColumns(content = PageComposables.centerColumn)
        }
    }
}
