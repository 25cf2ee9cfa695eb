/*
 * Row body lambda that, unless skipped, derives a value from rowScope.a and O0_2.g with 28f. It
 * combines that value with a two-color list and CornerHelper.rounded(11) through s_2.e and passes
 * the result to ComposableLayouts.Row. The Row's body is a PageSectionLambda built from activity,
 * shopInfo, header and content.
 */
package app.ui.compose
import androidx.compose.foundation.layout.a
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.O0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.w_2
import app.ui.cards.ComposableLayouts
import com.belneno.android.ralberix.entity.ShopActivity
import com.belneno.android.ralberix.entity.ShopInfo
import shapes.CornerHelper

class ShopRowContent(
    private val activity: ShopActivity,
    private val shopInfo: ShopInfo,
    private val header: Function2<Composer, Int, Unit>,
    private val content: Function2<Composer, Int, Unit>,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // When changed and 6 is 0, the rowScope result is recorded as 4 if composer.changed(rowScope) is
        // true, else 2.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(rowScope)) 4 else 2) else changed
        // The mask 0x13 keeps bits 0, 1 and 4, and skipping needs bits 1 and 4 set with bit 0
        // clear. For example, changed 16 with an unchanged rowScope gives dirty 18 and can skip,
        // while dirty 2 cannot.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = rowScope.a(androidx.compose.ui.m_2.b, 1.0f)
        val height = O0_2.g(modifier, 28f)
        val shape = CornerHelper.rounded(11)
        // The two colors come from fixed hex strings and are passed to A_2 as a list in this
        // order.
        val colors = listOf(
            androidx.compose.ui.graphics.s_2(w_2.c(Color.parseColor("#FCFCFC"))),
            androidx.compose.ui.graphics.s_2(w_2.c(Color.parseColor("#FEEFEA"))),
        )
        // The body lambda is wrapped by g.e under the fixed key -500287154, carrying the four
        // fields and mode 0.
        ComposableLayouts.Row(
            androidx.compose.foundation.s_2.e(
                height,
                androidx.compose.ui.graphics.A_2(colors, null, 0L, 9187343241974906880L),
                shape,
                4,
            ),
            null,
            null,
            androidx.compose.runtime.internal.g.e(
                -500287154,
                PageSectionLambda(activity, shopInfo, header, content, 0),
                composer,
            ),
            composer,
            3072,
            6,
        )
    }
}
