/*
 * Groups the small composables that a paged list draws around its rows: a loading spinner, a
 * divider, section titles, the empty and failed states and the end-of-list footer. The composables
 * with a Modifier or text parameter are called from Compose code directly. EmptyHint, listFooter
 * and noMoreFooter instead take a Composer and a changed int and run a composable lambda with
 * them, so callers that hold only a composer can reach EmptyContent and FooterText. Both footers
 * share FooterText, so their look changes in one place.
 */
package com.belneno.android.ralberix.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The list states of the paged lists: loading, empty, error and end-of-list rows, dividers and
 * section titles. Compiled callers pass their own composer.
 */
object ListStatesKt {
    /** A centred progress indicator while a page loads. */
    @JvmStatic
    @Composable
    fun LoadingIndicator(modifier: Modifier) {
        // The caller's modifier comes first and is extended, not replaced; 12dp of vertical
        // padding on each side plus the 24dp indicator make the loading row 48dp tall.
        Box(modifier.fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(Modifier.size(24.dp), color = Color(0xFFFF4441), strokeWidth = 2.dp)
        }
    }

    /** A thin red divider line. */
    @JvmStatic
    @Composable
    fun RedDivider(modifier: Modifier) {
        Box(modifier.fillMaxWidth().height(1.dp).background(Color(0xFFFF4441)))
    }

    /** A bold section title above a group of rows. */
    @JvmStatic
    @Composable
    fun SectionTitle(text: String) {
        Text(
            text,
            Modifier.padding(horizontal = 13.dp, vertical = 10.dp),
            color = Color(0xFF1A1A1A),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    /** The grey message an empty list shows. */
    @JvmStatic
    @Composable
    fun EmptyContent(text: String) {
        Box(Modifier.fillMaxWidth().padding(vertical = 60.dp), contentAlignment = Alignment.Center) {
            Text(text, color = Color(0xFF999999), fontSize = 14.sp)
        }
    }

    /** A failed load: [title] and a retry button that runs [onRetry]. */
    @JvmStatic
    @Composable
    fun ErrorContent(title: String, onRetry: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(vertical = 40.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, color = Color(0xFF999999), fontSize = 14.sp)
            Spacer(Modifier.height(8.dp))
            // The button only forwards onRetry; reloading and clearing the error state are left to
            // the caller.
            TextButton(onClick = onRetry) { Text("重试", color = Color(0xFFFF4441), fontSize = 14.sp) }
        }
    }

    /** The empty-list message [text], run by a compiled caller with its composer. */
    @JvmStatic
    fun EmptyHint(text: String, composer: Composer, changed: Int) {
        // The lambda is cast to a (Composer, Int) function and invoked with the caller's composer,
        // so EmptyContent composes with that composer.
        val body: @Composable () -> Unit = { EmptyContent(text) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The end-of-list row, run by a compiled caller with its composer. */
    @JvmStatic
    fun listFooter(modifier: Modifier?, composer: Composer, changed: Int) {
        // A null modifier falls back to the empty Modifier, so callers may pass null; unlike
        // noMoreFooter, the text here is always the fixed end-of-list string.
        val body: @Composable () -> Unit = { FooterText(modifier ?: Modifier, "没有更多了") }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /** The end-of-list row with [text], run by a compiled caller with its composer. */
    @JvmStatic
    fun noMoreFooter(text: String, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { FooterText(Modifier, text) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * Shared by listFooter and noMoreFooter: a full-width centred row with 12dp vertical padding
     * and 12sp grey text, smaller than the 14sp text of EmptyContent.
     */
    @Composable
    private fun FooterText(modifier: Modifier, text: String) {
        Box(modifier.fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
            Text(text, color = Color(0xFF999999), fontSize = 12.sp)
        }
    }
}
