/*
 * Fills the available space and centres a column layout whose body is ColumnLayoutBody, passing
 * the onAction callback straight through to it.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.cards.ComposableLayouts

@Composable
fun ColumnLayoutContent(onAction: () -> Unit) {
  Box(
      modifier = Modifier.fillMaxSize(1f),
      contentAlignment = Alignment.Center) {
    ComposableLayouts.ColumnLayout { ColumnLayoutBody(onAction) }
  }
}
