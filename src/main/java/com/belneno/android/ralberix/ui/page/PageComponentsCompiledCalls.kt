/*
 * Lets a caller holding a composer call FriendScreen with nullable arguments and a default mask;
 * each argument is resolved to the passed value or its default before the one call to the screen.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel
import com.belneno.android.ralberix.viewmodel.LoadMoreViewModel
import com.belneno.android.ralberix.viewmodel.LoadMoreViewModel2
import com.belneno.android.ralberix.viewmodel.OrderListViewModel

/**
 * [FriendScreen] as HomeContentLambda's compiled body calls it: composer, $changed and $default
 * (bit i leaves parameter i at its default: the view models from viewModel(), onBack a no-op).
 */
fun FriendScreen(
    viewModel: InviteRewardViewModel?,
    profileViewModel: LoadMoreViewModel?,
    ordersViewModel: OrderListViewModel?,
    activityViewModel: LoadMoreViewModel2?,
    onBack: Function0<Unit>?,
    composer: Composer,
    changed: Int,
    default: Int
): Unit = runComposable(composer) {
    // Each argument falls back when its mask bit is set or when it is null: bits 1, 2, 4 and 8
    // choose viewModel() for the four view models, and bit 16 chooses a no-op onBack. For example,
    // default = 5 takes the first and third view models from viewModel() even if they were passed,
    // and keeps the others. viewModel() returns the instance scoped to the current
    // ViewModelStoreOwner, so repeated calls reuse it.
    FriendScreen(
        viewModel = if (default and 1 != 0 || viewModel == null) viewModel() else viewModel,
        profileViewModel = if (default and 2 != 0 || profileViewModel == null) viewModel() else profileViewModel,
        ordersViewModel = if (default and 4 != 0 || ordersViewModel == null) viewModel() else ordersViewModel,
        activityViewModel = if (default and 8 != 0 || activityViewModel == null) viewModel() else activityViewModel,
        onBack = if (default and 16 != 0 || onBack == null) ({}) else onBack,
    )
}
