/*
 * Draws one category entry in a lazy list. The item at the given index goes in a white rounded
 * column that runs a KeFuCategoryClickAction when tapped. A 10-unit spacer follows each entry.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belneno.android.ralberix.entity.CategoryItem
import androidx.compose.foundation.layout.Column
import app.ui.cards.SpacerHeight
import util.clickableItem

class CategoryItemRenderer(
    private val items: List<CategoryItem>,
    private val activity: KeFuActivity,
    private val onItemClick: () -> Unit
) {

    // Renders one row of the category list, looked up by its index
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this throws.
        val item = items[index]
        System.out.println("BusinessOptionsMessage->$item")

        val boxModifier = Modifier.background(Color.White, RoundedCornerShape(8.dp))
        // Keyed on all three inputs, so the action object is rebuilt only when one of them
        // changes, not on every recomposition.
        val onClick = remember(item, activity, onItemClick) {
            KeFuCategoryClickAction(item, activity, onItemClick)
        }

        // Because clickableItem comes before padding in the chain, taps on the 9dp padding also
        // trigger the action.
        Column(
            boxModifier.clickableItem(onClick).padding(9.dp)
        ) {
            CategoryItemContent(item)
        }

        SpacerHeight(10, null)
    }
}
