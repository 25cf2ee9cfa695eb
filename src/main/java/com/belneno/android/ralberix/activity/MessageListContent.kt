/*
 * Shows a paged list of notices from the view model's state flow and draws the body of each notice
 * card. The list asks for the next page by itself when its last row is composed.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.common.UrlImage
import com.belneno.android.ralberix.entity.InviteConfig
import com.belneno.android.ralberix.entity.MessageItem
import com.belneno.android.ralberix.viewmodel.MessageViewModel
import state.LoadState
import util.toImageUrl

/**
 * The notice list of MessageComponents.ShowTitledSection: one MessageItemCard per loaded notice;
 * reaching the last row while more pages exist requests the next page of notices of type
 * [subtitle].
 */
@Composable
fun MessageListContent(viewModel: MessageViewModel, subtitle: String) {
    // Collecting the flow as state recomposes the list whenever the view model emits new items,
    // paging flags or load state.
    val state by viewModel.stateFlowReadonly.collectAsState()
    LazyColumn(Modifier.fillMaxSize()) {
        // Each element is cast to MessageItem, so an element of any other type fails here.
        items(state.items.size) { index ->
            MessageComponents.MessageItemCard(state.items[index] as MessageItem, viewModel)
            // Only the last row requests a page, and only while more pages exist and nothing is
            // loading. For example, with 20 items, row 19 asks for page two; once 40 items arrive,
            // row 39 asks for the next one.
            if (index == state.items.lastIndex && state.hasMore && state.loadState == LoadState.IDLE) {
                // Keyed on the index, so recomposing the same last row does not launch a second
                // request. A new last row after a load gets its own effect.
                LaunchedEffect(index) { viewModel.getMessage(subtitle) }
            }
        }
    }
}

/**
 * Body of one notice card: icon, title and time in a row, the notice text below.
 */
@Composable
fun MessageItemBody(item: MessageItem, context: Context, config: InviteConfig?, viewModel: MessageViewModel) {
    Column(
        Modifier.fillMaxWidth().padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            val icon = item.icon
            // The icon is drawn only when it is present and non-empty, after passing through
            // toImageUrl.
            if (!icon.isNullOrEmpty()) {
                UrlImage(Modifier.size(20.dp), icon.toImageUrl())
            }
            // A weight of 1 gives the title all the width left after the icon and the time, which
            // keeps the time at the end of the row. A null title, time or content shows as empty
            // text.
            Text(
                item.title ?: "",
                modifier = Modifier.weight(1f),
                color = Color(0xFF000000),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            Text(item.createdTime ?: "", color = Color(0xFFA2A2A2), fontSize = 12.sp)
        }
        Text(item.content ?: "", color = Color(0xFF666666), fontSize = 13.sp)
    }
}
