/*
 * Adapts seven composable calls to a Function2 of a Composer and an Integer so each can be stored
 * and invoked later. Construction captures an owner, three more arguments and a changed int;
 * invoke casts them back for the branch named by $opcode, derives its flags as c_2.w of changed
 * ORed with 1, makes the call and returns Unit. The Integer argument is only type-checked, never
 * read.
 */
package app.ui.compose;

import android.net.Uri;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import com.belneno.android.ralberix.activity.AccountAboutActivity;
import com.belneno.android.ralberix.activity.AddShopActivity;
import com.belneno.android.ralberix.activity.ProfitActivity;
import com.belneno.android.ralberix.dialog.LoginDialogKt;
import com.belneno.android.ralberix.entity.ShopActivity;
import com.belneno.android.ralberix.entity.ShopActivityQuota;
import com.belneno.android.ralberix.entity.ShopInfo;
import com.belneno.android.ralberix.ui.page.ShopActivityComposables;
import com.belneno.android.ralberix.viewmodel.OrderViewModel;
import com.belneno.android.ralberix.viewmodel.PayViewModel;
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel;
import com.belneno.android.ralberix.viewmodel.UserViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ScreenLambdaDispatcher implements Function2 {
    // selects which composable invoke() calls
    public final int $opcode;

    public final Object param2;

    public final Object param3;

    /**
     * The receiver activity for cases 1 to 4, otherwise the first argument of a static call:
     * ShopInfo, BoxScope or PayViewModel.
     */
    public final Object owner;

    public final int changed;

    public final Object param1;

    /**
     * General constructor: the caller must store values whose runtime types match the casts in the
     * chosen branch, or invoke throws ClassCastException.
     */
    public ScreenLambdaDispatcher(Object owner, Object param1, Object param2, Object param3, int changed, int opcode) {
        this.$opcode = opcode;
        this.owner = owner;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.changed = changed;
    }

    /**
     * Always selects case 0, the hallButton call.
     */
    public ScreenLambdaDispatcher(ShopInfo owner, ShopActivity param1, Function2 param2, Function2 param3, int changed) {
        this.$opcode = 0;
        this.owner = owner;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Cases 1 to 5 and the default branch are reachable only through the general constructor;
        // any opcode below 0 or above 5 lands in default.
        switch (this.$opcode) {
            case 0: {
                Composer c = (Composer) p1;
                ((Integer) p2).getClass();
                int v = c_2.w(this.changed | 1);
                ShopInfo info = (ShopInfo) this.owner;
                ShopActivity activity = (ShopActivity) this.param1;
                Function2 on3 = (Function2) this.param2;
                Function2 on4 = (Function2) this.param3;
                ShopComposables.hallButton(info, activity, on3, on4, c, v);
                break;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int stableFlag = AccountAboutActivity.stableFlag;
                int v = c_2.w(this.changed | 1);
                String p1Str = (String) this.param1;
                String p2Str = (String) this.param2;
                // SettingItem runs on the AccountAboutActivity in owner with two strings and a
                // click callback.
                Function0 onClick = (Function0) this.param3;
                ((AccountAboutActivity) this.owner).SettingItem(p1Str, p2Str, onClick, composer, v);
                break;
            }
            case 2: {
                Composer c = (Composer) p1;
                ((Integer) p2).getClass();
                int stabilityFlag = AddShopActivity.$stable;
                int v = c_2.w(this.changed | 1);
                String p1Str = (String) this.param1;
                // param2 is a no-argument callback and param3 a one-argument one, in the order
                // ShopLinkItem takes them.
                Function0 onRemove = (Function0) this.param2;
                Function1 onAdd = (Function1) this.param3;
                ((AddShopActivity) this.owner).ShopLinkItem(p1Str, onRemove, onAdd, c, v);
                break;
            }
            case 3: {
                Composer c = (Composer) p1;
                ((Integer) p2).getClass();
                int stabilityFlag = AddShopActivity.$stable;
                int v = c_2.w(this.changed | 1);
                // For ImageThumbnail, param1 must hold a Uri followed by two one-argument
                // callbacks.
                Uri p1Uri = (Uri) this.param1;
                Function1 onSelect = (Function1) this.param2;
                Function1 onConfirm = (Function1) this.param3;
                ((AddShopActivity) this.owner).ImageThumbnail(p1Uri, onSelect, onConfirm, c, v);
                break;
            }
            case 4: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int stabilityFlag = ProfitActivity.$stable;
                int v = c_2.w(this.changed | 1);
                List tabs = (List) this.param1;
                // param2 must be a PagerState; the tab list comes before it and the selection
                // callback after.
                androidx.compose.foundation.pager.PagerState pagerState = (androidx.compose.foundation.pager.PagerState) this.param2;
                Function1 onTabSelected = (Function1) this.param3;
                ((ProfitActivity) this.owner).TabBar(tabs, pagerState, onTabSelected, composer, v);
                break;
            }
            case 5: {
                Composer c = (Composer) p1;
                ((Integer) p2).getClass();
                int v = c_2.w(this.changed | 1);
                OrderViewModel vm = (OrderViewModel) this.param1;
                Function0 onDismiss = (Function0) this.param2;
                Function0 onRetry = (Function0) this.param3;
                // owner is the BoxScope passed as LoginFailureScreen's first argument.
                LoginDialogKt.LoginFailureScreen((BoxScope) this.owner, vm, onDismiss, onRetry, c, v);
                break;
            }
            // Handles opcode 6 and any unlisted value, building the shop activity panel from three
            // view models and a quota.
            default: {
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                int v = c_2.w(this.changed | 1);
                PayViewModel payVm = (PayViewModel) this.owner;
                UserViewModel userVm = (UserViewModel) this.param1;
                StoreManageViewModel storeVm = (StoreManageViewModel) this.param2;
                ShopActivityQuota quota = (ShopActivityQuota) this.param3;
                ShopActivityComposables.ShopActivityPanel(payVm, userVm, storeVm, quota, c, v);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
