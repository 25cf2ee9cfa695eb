/*
 * Implements Function3 so the header can be kept as an object that holds the shop-name reference
 * and the grouped item lists, then invoked inside a Box with the composer.
 */
package lambdas

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.entity.ActivityItem
import kotlin.jvm.internal.Ref

/**
 * The head of the pay dialog (PayDialogContent, kind 12, run in a Box as (BoxScope, Composer, Int)):
 * the shop name that [shopName] holds (PayInfoDialog puts the first item's shopName there). The
 * three platform lists are the groups the dialog lists below it.
 */
class ComposableContent(
    @JvmField val shopName: Ref.ObjectRef<*>,
    @JvmField val meiTuan: ArrayList<ActivityItem>,
    @JvmField val taoBao: ArrayList<ActivityItem>,
    @JvmField val jingDong: ArrayList<ActivityItem>,
    @JvmField val kind: Int,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = runComposable(composer) {
        // The name is read from the shared ObjectRef on each composition. A null element shows
        // empty text, and a long name stays on one line, cut off with an ellipsis.
        Text(
            shopName.element?.toString().orEmpty(),
            color = Color(0xFF111111),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
