/*
 * Draws a filled circle of the given size with the count centred in white. The file's JvmName and
 * multifile flag join it with ShopActivityComposables.kt into one class, so both files must keep
 * the same name and flag.
 */
@file:JvmName("ShopActivityComposables")
@file:JvmMultifileClass

package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Round count badge. Java calls it as ShopActivityComposables.CountBadge(modifier, size, count,
 * composer, changed, default) (SpacedPageLambda), Kotlin as CountBadge(modifier, size, count) and
 * CountBadge(modifier = .., count = ..). The facade is multi-file so the other
 * ShopActivityComposables members can stand in their own files.
 */
@Composable
@JvmName("CountBadge")
fun CountBadge(modifier: Modifier = Modifier, size: Dp = 16.dp, count: Int) {
    // The caller's modifier goes first, then size, then the circular background, so the circle
    // fills exactly size.
    Box(
        modifier = modifier.size(size).background(Color(0xFFFF2423), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // The count is printed as-is with no cap, so 120 renders as three digits inside the
        // default 16 dp circle.
        Text(text = count.toString(), color = Color.White, fontSize = 9.sp)
    }
}
