/*
 * Renders the load-more footer of the customer-service list. Compiled list code calls it as a
 * LazyItemScope item through Function3. invoke either skips, keeping the previous output, or draws
 * a full-width tappable row. A tap asks the activity's view model for older consult history, and
 * the completion callback zeroes counter.
 */
package content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.activity.KeFuActivity

/**
 * The footer item of the customer-service chat list (LambdaDispatcher kind 3, shown while the
 * pull-up state reports more pages), a LazyItemScope content: a "load more" row that loads the
 * consult history and resets [counter] once it is loaded. [kind] is the merged lambda's branch
 * (10); [uiState] is the chat state the list shows.
 */
class ContentDispatcher(
    @JvmField val activity: KeFuActivity,
    @JvmField val kind: Int,
    @JvmField val uiState: MutableState<*>,
    @JvmField val counter: MutableIntState,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The scope is not used; the row draws the same in any item.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // For example, changed 16 masks to 16 (bit 4 set, bit 0 clear), and the group is skipped
        // when the composer allows it. Changed 17 masks to 17, so the row is always drawn.
        if ((changed and 0x11) == 16 && composer.skipping) {
            // Skipping keeps the row composed earlier instead of emitting it again.
            composer.skipToGroupEnd()
            return
        }
        // The body is emitted through runComposable with the given composer.
        runComposable(composer) {
            // The click covers the whole row, padding included, because clickable comes before
            // padding. counter is reset only when loading reports completion.
            Box(
                Modifier
                    .fillMaxWidth()
                    .clickable { activity.viewModel.loadConsultHistory { counter.intValue = 0 } }
                    .padding(vertical = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                // A grey 12sp label reads as secondary.
                Text("加载更多", color = Color(0xFF999999), fontSize = 12.sp)
            }
        }
    }
}
