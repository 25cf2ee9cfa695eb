/*
 * Supplies row content as an object implementing Function3, so it can be stored with its captured
 * density, title and states and invoked later by the row. Each invocation composes the title text
 * and a warning icon. The text's measured size flows through SizeChangeHandler into anchorState,
 * and a tap on the icon runs ResetStateAction on visibleState.
 */
package lambdas

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.ui.dialog.ResetStateAction
import com.belneno.android.ralberix.ui.page.SizeChangeHandler

/**
 * The title row of the proof-upload tip (ui.page.RechargePopupContent, kind 15, run in a Row as
 * (RowScope, Composer, Int)): [title], whose width goes to [anchorState] (SizeChangeHandler 1) so
 * the tip's arrow (TipBannerContent) points at the icon after it; tapping the icon shows the tip
 * ([visibleState] true, ResetStateAction 25).
 */
class RowContentLambda(
    @JvmField val density: Density,
    @JvmField val title: String,
    @JvmField val anchorState: MutableState<Any?>,
    @JvmField val visibleState: MutableState<Boolean>,
    @JvmField val kind: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = runComposable(composer) {
        // Built inside the composition, so each recomposition creates new handler objects around
        // the same states.
        val onTitleSize = SizeChangeHandler(density, anchorState, 1)
        Text(
            title,
            Modifier.onSizeChanged { onTitleSize.invoke(it) },
            color = Color(0xFF333333),
            fontSize = 15.sp,
        )
        val showTip = ResetStateAction(visibleState, 25)
        // padding comes before size, so the 14dp icon follows a 3dp gap. clickable is applied
        // last, so it covers only the icon itself.
        Image(
            painterResource(R.drawable.ic_warning),
            null,
            Modifier.padding(start = 3.dp).size(14.dp).clickable { showTip.invoke() },
        )
    }
}
