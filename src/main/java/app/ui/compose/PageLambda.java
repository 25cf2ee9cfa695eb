/*
 * One Function2 class serves three Compose callbacks, chosen by kind. Kind 0 calls
 * ShopComposables.shopActivityList, kind 1 calls PageComponents.FriendScreen, and any other value
 * calls ShopActivityComposables.ShopActivityItem. The fields are untyped holders whose meaning
 * depends on kind, and each branch casts them to the types its target expects. The first
 * constructor accepts any kind; the second fixes kind 2 and types its arguments for the item call.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.belneno.android.ralberix.entity.MechantActivity;
import com.belneno.android.ralberix.entity.ShopInfo;
import com.belneno.android.ralberix.ui.page.PageComponents;
import com.belneno.android.ralberix.ui.page.ShopActivityComposables;
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel;
import com.belneno.android.ralberix.viewmodel.LoadMoreViewModel;
import com.belneno.android.ralberix.viewmodel.LoadMoreViewModel2;
import com.belneno.android.ralberix.viewmodel.OrderListViewModel;
import com.belneno.android.ralberix.viewmodel.PayViewModel;
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel;
import com.belneno.android.ralberix.viewmodel.UserViewModel;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageLambda implements Function2 {

    /**
     * 0 and 1 pick their own branch; 2 or any other value uses the default branch.
     */
    public final int kind;

    /**
     * Field names fit no single kind. For kind 0, state is the ShopInfo and viewModel, activity
     * and onAction are callbacks; for kind 1, the first four fields hold view models.
     */
    public final Object state;
    public final Object modifier;
    public final Object viewModel;
    public final Object activity;
    public final Function onAction;
    /**
     * Change mask for kinds 0 and 1; in the default branch it carries the item index instead.
     */
    public final int changed;
    /**
     * Second mask for kinds 0 and 1, but the change mask that the default branch ORs with 1.
     */
    public final int count;

    /**
     * Arguments are stored unchecked. A value of the wrong type for kind fails with
     * ClassCastException only when invoke runs.
     */
    public PageLambda(Object shopInfo, Object sortBy, Object viewModel, Object activity,
                                     Function onAction, int changed, int count, int kind) {
        this.kind = kind;
        this.state = shopInfo;
        this.modifier = sortBy;
        this.viewModel = viewModel;
        this.activity = activity;
        this.onAction = onAction;
        this.changed = changed;
        this.count = count;
    }

    /**
     * The parameter named changed becomes the item index and count becomes the change mask, which
     * is how the default branch reads them.
     */
    public PageLambda(PayViewModel payViewModel, UserViewModel userViewModel, StoreManageViewModel storeManageViewModel, int changed, MechantActivity mechantActivity, Function0 onAction, int count) {
        this.kind = 2;
        this.state = payViewModel;
        this.modifier = userViewModel;
        this.viewModel = storeManageViewModel;
        this.changed = changed;
        this.activity = mechantActivity;
        this.onAction = onAction;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedChanged = androidx.compose.runtime.c_2.w(this.changed | 1);
                ShopComposables.shopActivityList((ShopInfo) this.state, (Modifier) this.modifier, (Function1) this.viewModel, (Function2) this.activity, (Function2) this.onAction, (Composer) composer, (int) updatedChanged, (int) this.count);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedChanged = androidx.compose.runtime.c_2.w(this.changed | 1);
                PageComponents.FriendScreen((InviteRewardViewModel) this.state, (LoadMoreViewModel) this.modifier, (OrderListViewModel) this.viewModel, (LoadMoreViewModel2) this.activity, (Function0) this.onAction, (Composer) composer, (int) updatedChanged, (int) this.count);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here count | 1 is used, so a count of 4 yields 5 before c_2.w.
                int updatedChanged = androidx.compose.runtime.c_2.w(this.count | 1);
                int index = this.changed;
                MechantActivity mechantActivity = (MechantActivity) this.activity;
                ShopActivityComposables.ShopActivityItem((PayViewModel) this.state, (UserViewModel) this.modifier, (StoreManageViewModel) this.viewModel, index, mechantActivity, (Function0) this.onAction, (Composer) composer, (int) updatedChanged);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
