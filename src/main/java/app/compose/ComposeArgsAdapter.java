/*
 * Single Compose restart lambda that re-invokes one of eighteen composables when its recompose
 * scope is updated. The case id picks the target; receiver, argument and extra hold that target's
 * first three inputs, in an order that varies per case. Each branch casts the stored objects to
 * the types its target needs, passes the composer and the result of c_2.w on a per-case constant,
 * and returns Unit.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.Modifier;

import com.belneno.android.ralberix.activity.CouponSearchActivity;
import com.belneno.android.ralberix.activity.FabuByHandActivity;
import com.belneno.android.ralberix.activity.OrderWebViewActivity;
import com.belneno.android.ralberix.activity.SearchActivity;
import com.belneno.android.ralberix.activity.SettingActivity;
import com.belneno.android.ralberix.activity.MessageComponents;
import com.belneno.android.ralberix.activity.ShopDetailViews;
import com.belneno.android.ralberix.activity.ZhuxiaoActivity;
import com.belneno.android.ralberix.common.RalbeRixComposables;
import com.belneno.android.ralberix.dialog.PrivacyDialog;
import com.belneno.android.ralberix.ui.dialog.InviteStatsDialogKt;
import com.belneno.android.ralberix.ui.page.OrderPageComposeKt;
import com.belneno.android.ralberix.ui.page.HomeComposables;
import com.belneno.android.ralberix.ui.page.ActivityComposablesKt;
import com.belneno.android.ralberix.ui.profit.ProfitScreensKt;
import com.belneno.android.ralberix.viewmodel.HallListViewModel;
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel;
import com.belneno.android.ralberix.viewmodel.InviteViewModel;
import com.belneno.android.ralberix.viewmodel.MessageViewModel;
import com.belneno.android.ralberix.viewmodel.ProfitViewModel;
import com.belneno.android.ralberix.viewmodel.SimpleListViewModel;
import com.belneno.android.ralberix.viewmodel.UserViewModel;

import components.TextAction;

import kotlin.Unit;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeArgsAdapter implements Function2 {
    /**
     * Values 0 to 16 select a named case; any other value, negative included, falls to the default
     * statistics page.
     */
    public final int caseId;
    /**
     * The first argument of the target, or the instance the method is called on for the activity
     * and dialog cases.
     */
    public final Object receiver;
    /**
     * Usually passed before extra; in cases 10, 12 and 14 extra is passed first instead.
     */
    public final Object argument;
    public final Object extra;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        Unit unit = Unit.INSTANCE;
        Object self = this.receiver;
        Object first = this.extra;
        Object second = this.argument;
        int caseId = this.caseId;
        Composer c = (Composer) composer;
        ((Integer) flags).getClass();
        switch (caseId) {
            case 0: {
                int changed = androidx.compose.runtime.c_2.w(1);
                MutableState state = (MutableState) second;
                Function0 callback = (Function0) first;
                ContentSection.renderSection((MutableState) self, state, callback, c, changed);
                return unit;
            }
            case 1: {
                int flagsSlot = CouponSearchActivity.$stable;
                int changed = androidx.compose.runtime.c_2.w(1);
                String text = (String) second;
                Function1 callback = (Function1) first;
                ((CouponSearchActivity) self).showSearchEntry(text, callback, c, changed);
                return unit;
            }
            case 2: {
                int flagsSlot = FabuByHandActivity.$stable;
                int changed = androidx.compose.runtime.c_2.w(1);
                String text = (String) second;
                Modifier modifier = (Modifier) first;
                ((FabuByHandActivity) self).showTagText(text, modifier, c, changed);
                return unit;
            }
            case 3: {
                int changed = androidx.compose.runtime.c_2.w(385);
                String text = (String) second;
                Function0 onClick = (Function0) first;
                // Receiver is the list, argument the text and extra the click handler, matching
                // the parameter order of ActivityListScreen.
                ShopDetailViews.ActivityListScreen((List) self, text, onClick, c, changed);
                return unit;
            }
            case 4: {
                int changed = androidx.compose.runtime.c_2.w(1);
                MessageComponents.ShowTitledSection((String) self, (String) second, (MessageViewModel) first, c, changed);
                return unit;
            }
            case 5: {
                int flagsSlot = OrderWebViewActivity.$stable;
                int changed = androidx.compose.runtime.c_2.w(1);
                Modifier modifier = (Modifier) second;
                Function0 onClick = (Function0) first;
                ((OrderWebViewActivity) self).GradientButton(modifier, onClick, c, changed);
                return unit;
            }
            case 6: {
                int S9iPadMini = SearchActivity.stabilityVersion;
                int changed = androidx.compose.runtime.c_2.w(1);
                String text = (String) second;
                Function1 callback = (Function1) first;
                ((SearchActivity) self).searchBar(text, callback, c, changed);
                return unit;
            }
            case 7: {
                int changed = SettingActivity.$stable;
                int changed2 = androidx.compose.runtime.c_2.w(49);
                UserViewModel vm = (UserViewModel) second;
                Function1 callback = (Function1) first;
                ((SettingActivity) self).AvatarSection(vm, callback, c, changed2);
                return unit;
            }
            case 8: {
                int changed = ZhuxiaoActivity.$stable;
                int changed2 = androidx.compose.runtime.c_2.w(49);
                String text = (String) second;
                Function0 callback = (Function0) first;
                ((ZhuxiaoActivity) self).CancelAccountScreen(text, callback, c, changed2, 0);
                return unit;
            }
            case 9: {
                int changed = androidx.compose.runtime.c_2.w(391);
                String url = (String) second;
                ContentScale scale = (ContentScale) first;
                RalbeRixComposables.FillImage((Modifier) self, url, scale, c, changed);
                return unit;
            }
            case 10: {
                int changed = androidx.compose.runtime.c_2.w(7);
                Function0 cancelAction = (Function0) first;
                // Extra is passed before argument here, so extra must hold the Function0 and
                // argument the Function1.
                Function1 openPolicyAction = (Function1) second;
                ((PrivacyDialog) self).showPolicyWarning(cancelAction, openPolicyAction, c, changed);
                return unit;
            }
            case 11: {
                int changed = androidx.compose.runtime.c_2.w(1);
                String text = (String) second;
                Function0 callback = (Function0) first;
                TextAction.render((Modifier) self, text, callback, c, changed);
                return unit;
            }
            case 12: {
                int changed = androidx.compose.runtime.c_2.w(55);
                // Built by the third constructor: extra is passed first, receiver second and
                // argument, the view model, third.
                InviteStatsDialogKt.InviteStatsDialog((Function0) first, (Function0) self, (InviteRewardViewModel) second, c, changed);
                return unit;
            }
            case 13: {
                int changed = androidx.compose.runtime.c_2.w(1);
                String arg1 = (String) second;
                String arg2 = (String) first;
                OrderPageComposeKt.showCountdown((String) self, arg1, arg2, c, changed);
                return unit;
            }
            case 14: {
                int changed = androidx.compose.runtime.c_2.w(7);
                ActivityComposablesKt.ShopHotGoodsSection((List) self, (Function0) first, (Function1) second, c, changed);
                return unit;
            }
            case 15: {
                int changed = androidx.compose.runtime.c_2.w(9);
                Modifier placeholder = (Modifier) second;
                Function0 callback = (Function0) first;
                HomeComposables.ActivityStatisticsSection((UserViewModel) self, placeholder, callback, c, changed);
                return unit;
            }
            case 16: {
                int changed = androidx.compose.runtime.c_2.w(1);
                Function0 first0 = (Function0) first;
                Function0 second0 = (Function0) second;
                HomeComposables.HomeServicesSection((HallListViewModel) self, first0, second0, c, changed);
                return unit;
            }
            // Every case id outside 0 to 16 reaches this branch, so receiver, argument and extra
            // must be the three view models it casts.
            default: {
                int changed = androidx.compose.runtime.c_2.w(7);
                SimpleListViewModel userVm = (SimpleListViewModel) second;
                ProfitViewModel profitVm = (ProfitViewModel) first;
                ProfitScreensKt.StatisticsPage((InviteViewModel) self, userVm, profitVm, c, changed);
                return unit;
            }
        }
    }

    /**
     * Stores its first three parameters as receiver, argument and extra in that order and i2 as
     * the case id; ContentSection uses this with case 0.
     */
    public ComposeArgsAdapter(Object callback, Object cancelAction, Object openPolicyAction, int i, int i2) {
        this.caseId = i2;
        this.receiver = callback;
        this.argument = cancelAction;
        this.extra = openPolicyAction;
    }

    /**
     * Stores the third parameter as argument and the second as extra, the reverse of the first
     * constructor's order.
     */
    public ComposeArgsAdapter(Object title, Function0 content, Function function, int i, int i2) {
        this.caseId = i2;
        this.receiver = title;
        this.extra = content;
        this.argument = function;
    }

    /**
     * Fixes the case id at 12 for the invite stats dialog, with extra, receiver and argument in
     * the order that branch reads them.
     */
    public ComposeArgsAdapter(Function0 dismissAction, Function0 signInAction, InviteRewardViewModel viewModel, int i) {
        this.caseId = 12;
        this.extra = dismissAction;
        this.receiver = signInAction;
        this.argument = viewModel;
    }
}
