/*
 * Draws one category by giving CategoryItemRenderer a one-item list and invoking it at index 0 in
 * this lazy item scope. Index 0 of that list is this category.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belneno.android.ralberix.entity.CategoryItem

/**
 * One customer-service category card of the chat's category list (DispatchLambda3 kind 4): the
 * card CategoryItemRenderer draws, for this category.
 */
@Composable
fun LazyItemScope.CategoryOptionItem(category: CategoryItem, activity: KeFuActivity, onCategoryClick: () -> Unit) {
    CategoryItemRenderer(listOf(category), activity, onCategoryClick).invoke(this, 0)
}
