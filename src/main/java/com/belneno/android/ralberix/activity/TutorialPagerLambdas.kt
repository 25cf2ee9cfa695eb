/*
 * Supplies a tutorial image pager as function objects: a page count, the page content, the dot
 * indicator and a restart that re-runs the whole section. The count, pages and dots all read the
 * same list of image URLs, so they stay in step as long as callers pass the same list. Each
 * content piece wraps its UI in a composable lambda and calls it with the composer it was given.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.belneno.android.ralberix.common.UrlImage

// The compiled lambdas of TutorialPagerSection.showTutorialPager (shrinker-merged classes; the
// int is the branch, 0 for the tutorial pager).

/** The pager's page count: one page per tutorial image. */
class TutorialPageCountProvider(@JvmField val tutorialList: List<String>, @JvmField val kind: Int) : () -> Int {
    /**
     * An empty list gives zero pages, so no pages or dots are drawn.
     */
    override fun invoke(): Int = tutorialList.size
}

/** One pager page: the tutorial image at that page, fitted into the page. */
class TutorialPageContent(
    @JvmField val tutorialList: List<String>,
    @JvmField val kind: Int,
) : (PagerScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        // page indexes the list directly, so it must lie in 0 until tutorialList.size, the range
        // the page count gives the pager.
        val body: @Composable () -> Unit = {
            UrlImage(Modifier.fillMaxSize(), tutorialList[page], ContentScale.Fit)
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The page indicator under the pager: one dot per page, red for the current one. */
class TutorialIndicatorContent(
    @JvmField val tutorialList: List<String>,
    @JvmField val pagerState: PagerState,
    @JvmField val kind: Int,
) : (RowScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Example: with three images on page 1, the dots draw grey, red, grey. Reading currentPage
        // here makes the dots follow page changes.
        val body: @Composable () -> Unit = {
            tutorialList.indices.forEach { index ->
                Box(
                    Modifier
                        .padding(horizontal = 3.dp)
                        .size(6.dp)
                        .background(
                            if (pagerState.currentPage == index) Color(0xFFFF2423) else Color(0xFFDCDCDC),
                            CircleShape,
                        )
                )
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The section's restart lambda: composes it again with the same list. */
class TutorialPagerRestart(
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val tutorialList: List<String>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Setting the lowest bit of the change mask asks Compose to recompose the section rather
        // than skip it.
        TutorialPagerSection.showTutorialPager(tutorialList, composer, changed or 1)
    }
}
