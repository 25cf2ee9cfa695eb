/*
 * Reloads the orders of the pager's visible tab whenever the observed lifecycle reaches resume,
 * always using the keyword fixed at construction.
 */
package androidx.activity.result

import androidx.compose.foundation.pager.PagerState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.belneno.android.ralberix.ui.page.loadOrders
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2

/**
 * The app's own order-pager observer that the shrinker moved into this package (UiEventHandler
 * mode 9 registers it on the page's lifecycle): each time the page resumes, the orders of the tab
 * the pager shows are loaded again with [keyword], as a filter change does (UiEventHandler mode 8).
 * [tabs] holds (title, status) pairs, one for every pager page.
 */
class c_2(
    private val viewModel: OrderListViewModel2,
    private val tabs: List<*>,
    private val pagerState: PagerState,
    private val keyword: String,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // All other events are ignored. Registering while the owner is already resumed also
        // delivers a resume event, and so a load.
        if (event == Lifecycle.Event.ON_RESUME) {
            // tabs needs an entry for every page index, each a Pair with a String second. If the
            // pager is on page 1 and tabs[1] is (title, "b"), status "b" is loaded.
            val status = (tabs[pagerState.currentPage] as Pair<*, *>).second as String
            loadOrders(viewModel, status, keyword)
        }
    }
}
