/*
 * Provides the add-store row's content as a reusable function object, plus a ContentRow adapter
 * that runs such an object inside widget.ContentRow. The INSTANCE singleton is shared, and invoke
 * either skips or draws the bold title with the given composer.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** ListComposables.addStoreRowContent's body: the "添加店铺" title of the add-store row. */
class AddStoreRowContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The body is skipped only when changed masked by 0x11 equals 16 and the composer reports
        // skipping; when invoked with changed 0, as ContentRow does, 0 and 0x11 is 0, so the title
        // is drawn.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            Text("添加店铺", color = Color(0xFF1A1A1A), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = AddStoreRowContent()
    }
}

/**
 * widget.ContentRow for a compiled caller that hands it a ComposableLambda
 * (ListComposables.addStoreRowContent) as its row content.
 */
@Composable
fun ContentRow(modifier: Modifier, content: ComposableLambda) =
    widget.ContentRow(modifier) { content.invoke(this, currentComposer, 0) }
