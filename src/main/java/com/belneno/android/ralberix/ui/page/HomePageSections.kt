/*
 * Two home-page composables. HomeHeader puts the menu panel above 30 dp of bottom padding.
 * HomeActionButtons lays out a quick-filter row: a weighted LazyRow of chips built by
 * LazyRowItemsBuilder, then a clickable filter header. The four Boolean callbacks are wrapped so
 * that they take the builder's untyped values, and the header's look follows showEventDialog.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Two of the three home-page pieces PageContent lays out between the header area and the hall list. Their
// compiled bodies did not survive; the shapes follow PageContent's calls and the compiled restart
// lambda ComposeOptionsWrapper (ActionRow: two booleans, a modifier, one Function0, four Function1).

/**
 * The top of the rounded home header, swapped for a 30 dp area while the list is pinned: the top
 * menus ([MenuPanel]), which ShopPageContent places in the same rounded panel under the banners,
 * over the 30 dp that the filter row (offset up by 30 dp) covers.
 */
@Composable
fun HomeHeader() = Box(Modifier.padding(bottom = 30.dp)) { MenuPanel() }

/**
 * The home quick-filter row: the four toggle chips (LazyRowItemsBuilder hands each chip's new
 * checked value to its callback, in this order) and the "筛选" header, which runs [onTopClick].
 * [blurBackground] marks the chips selected; [showEventDialog] (the list is pinned) turns the
 * filter header red.
 */
@Composable
fun HomeActionButtons(
    showEventDialog: Boolean,
    blurBackground: Boolean,
    listModifier: Modifier,
    onTopClick: () -> Unit,
    onFilterClick: (Boolean) -> Unit,
    onManageLongPressChange: (Boolean) -> Unit,
    onSortClick: (Boolean) -> Unit,
    onCommentConfirm: (Boolean) -> Unit,
) {
    Row(
        modifier = listModifier.fillMaxWidth().padding(horizontal = 13.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // remember is keyed on blurBackground and all four callbacks. Lambdas newly created by the
        // caller on each pass rebuild the builder, while stable references keep it. Each wrapper
        // casts its value to Boolean, so a non-Boolean value throws ClassCastException.
        val chips = remember(blurBackground, onFilterClick, onManageLongPressChange, onSortClick, onCommentConfirm) {
            LazyRowItemsBuilder(
                blurBackground,
                { onFilterClick(it as Boolean) },
                { onManageLongPressChange(it as Boolean) },
                { onSortClick(it as Boolean) },
                { onCommentConfirm(it as Boolean) },
            )
        }
        // weight(1f) gives the chips all the width the filter header leaves, and they scroll
        // horizontally inside it.
        LazyRow(modifier = Modifier.weight(1f), content = chips)
        // clickable comes before the padding, so the 8 dp start gap is part of the header's tap
        // area.
        Row(
            modifier = Modifier.clickable { onTopClick() }.padding(start = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // selected and showBadge are always opposite: while pinned, the header shows as
            // selected with no badge; otherwise it shows the badge.
            FilterHeaderRow(selected = showEventDialog, showBadge = !showEventDialog)
        }
    }
}

// HomeDialogs (the third piece) stands in HomeDialogs.kt (s4h2).
