/*
 * Shows a list of fragments as swipeable pages. Each page gets its own FragmentContainerView, and
 * the hosting activity's fragment manager places or re-attaches the fragment in it. The page count
 * is read from the list.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView

/**
 * The tab pages of ScreenContent type 12: one page per fragment of [fragments], each shown in its
 * own fragment container of the hosting activity; a null entry leaves its page empty.
 */
@Composable
fun CustomerTabContent(fragments: ArrayList<Fragment?>) {
    // This is null when no FragmentActivity wraps the composition's context, and then every page
    // stays empty.
    val host = LocalContext.current.fragmentActivity()
    val pagerState = rememberPagerState { fragments.size }
    HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
        val fragment = fragments[page]
        if (fragment != null && host != null) {
            // A fragment that is already added keeps its existing container id, so the new view
            // takes that id. Otherwise one fresh id is generated and remembered for the page.
            val containerId = remember(page) { if (fragment.isAdded) fragment.id else View.generateViewId() }
            AndroidView(
                factory = { context -> FragmentContainerView(context).apply { id = containerId } },
                modifier = Modifier.fillMaxSize(),
                update = { container ->
                    if (!fragment.isAdded) {
                        // This is the first time the fragment is shown. commit only schedules the
                        // change, so the fragment appears on a later frame.
                        host.supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
                    } else if (fragment.view != null && fragment.view?.parent !== container) {
                        // An added fragment whose view sits in another container is detached and
                        // attached again to rebuild its view. commitNow finishes the detach before
                        // the attach is queued.
                        host.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
                        host.supportFragmentManager.beginTransaction().attach(fragment).commit()
                    }
                },
            )
        }
    }
}

private fun Context.fragmentActivity(): FragmentActivity? {
    var context: Context? = this
    // Walks the wrapper chain inward and returns the first FragmentActivity it finds. A context
    // that is not a wrapper ends the search with null.
    while (context is ContextWrapper) {
        if (context is FragmentActivity) return context
        context = context.baseContext
    }
    return null
}
