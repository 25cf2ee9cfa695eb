@file:JvmName("ActivityPagesKt")
@file:JvmMultifileClass

package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.packedColor
import androidx.compose.foundation.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

/**
 * The one-line tip text as its compiled callers call it (PageSectionContent, ComposableTextLambda
 * through ActivityPagesKt): [text] in the packed [color] at [fontSize] sp, with the caller's
 * composer. The facade is multi-file so ActivityPagesKt.kt's own members join it.
 */
fun ProgressView(text: String, modifier: Modifier, color: Long, fontSize: Float, composer: Composer, changed: Int) =
    runComposable(composer) { Text(text, modifier, color = packedColor(color), fontSize = fontSize.sp) }
