package ralberix.compose

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.activity.ShopManage2Activity

// The screen that ScreenContent's kind 4 shows, as its compiled call names it: an explicit composer
// and $changed int; it runs the activity's composable with the caller's composer.

internal fun ShopManage2Activity.renderScreen(idNumber: Int?, composer: Composer, changed: Int) =
    runComposable(composer) { renderScreen(idNumber) }
