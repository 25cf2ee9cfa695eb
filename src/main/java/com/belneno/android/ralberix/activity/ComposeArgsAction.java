/*
 * Packs up to three captured values and a change mask, so that one of fifteen composable calls can
 * be replayed later with a composer. The constructor sets caseId, and invoke switches on it,
 * casting target, firstArg and secondArg to the types that branch's callee expects. Ids 0 to 7
 * call methods on an activity held in target, while ids 8 to 13 and the default branch call
 * top-level composables and use target as plain data. If the id and the stored types do not match,
 * a ClassCastException is raised, and only once invoke runs.
 */
package com.belneno.android.ralberix.activity;
import com.belneno.android.ralberix.ui.page.HomeBannerSectionKt;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import com.belneno.android.ralberix.entity.MechantActivity;
import com.belneno.android.ralberix.entity.Message;
import com.belneno.android.ralberix.entity.NewerQuestion;
import com.belneno.android.ralberix.entity.Question;
import com.belneno.android.ralberix.entity.ShopActivityOrderDetailDTOS;
import com.belneno.android.ralberix.entity.ShopActivityQuota;
import com.belneno.android.ralberix.entity.ShopInfo;
import com.belneno.android.ralberix.ui.page.DialogVisibility;
import com.belneno.android.ralberix.ui.page.PageComponents;
import com.belneno.android.ralberix.ui.page.ShopManageScreens;
import com.belneno.android.ralberix.ui.profit.ProfitScreensKt;
import com.belneno.android.ralberix.viewmodel.LoadMoreViewModel2;
import com.belneno.android.ralberix.viewmodel.OrderListViewModel;
import com.belneno.android.ralberix.viewmodel.ProfitViewModel;
import com.belneno.android.ralberix.viewmodel.SimpleListViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

import app.util.AppLog;
import sheet.ShopSheetKt;

public final class ComposeArgsAction implements Function2 {
    /**
     * Selects the branch in invoke. Ids 0 to 13 each have their own case, and every other value
     * falls through to the InvitePagerContent branch.
     */
    public final int caseId;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Change mask from the caller. Every branch except 12 sets its lowest bit and passes it
     * through c_2.w as the flags; branch 12 hands it to MemberTabList as an ordinary argument.
     */
    public final int changed;

    /**
     * Fixes caseId at 12 for MemberTabList, storing listState as target and the two view models as
     * firstArg and secondArg.
     */
    public ComposeArgsAction(LazyListState listState, int changed, OrderListViewModel orderListViewModel,
            LoadMoreViewModel2 loadMoreViewModel, int unusedFlags) {
        this.caseId = 12;
        this.target = listState;
        this.changed = changed;
        this.firstArg = orderListViewModel;
        this.secondArg = loadMoreViewModel;
    }

    /**
     * General form: the arguments are stored in the order they are passed, and caseId decides how
     * invoke casts them.
     */
    public ComposeArgsAction(Object target, Object firstArg, Object secondArg, int changed, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changed = changed;
    }

    /**
     * The fields cross over here: action goes into secondArg and callback into firstArg, which is
     * the layout branches 8, 9 and 10 read. Java picks this overload over the all-Object one
     * whenever the second argument is statically a Function0 and the third a Function.
     */
    public ComposeArgsAction(Object target, Function0 action, Function callback, int changed, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.secondArg = action;
        this.firstArg = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int caseId = this.caseId;
        int changed = this.changed;
        Unit unit = Unit.INSTANCE;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        Object target = this.target;
        switch (caseId) {
            case 0:
                ((Integer) flagsArg).intValue();
                int answerStability = AnswerQuestionActivity.$stable;
                int answerFlags = c_2.w(1 | changed);
                ((AnswerQuestionActivity) target).showQuestion((NewerQuestion) firstArg, (Function0) secondArg, (Composer) composerArg, answerFlags);
                break;
            case 1:
                ((Integer) flagsArg).getClass();
                int infoRowValue = EventDetailsActivity.$stable;
                int infoRowFlags = c_2.w(changed | 1);
                ((EventDetailsActivity) target).showInfoRow((String) firstArg, (String) secondArg, (Composer) composerArg, infoRowFlags);
                break;
            case 2:
                ((Integer) flagsArg).intValue();
                int timesValue = EventDetailsActivity.$stable;
                int timesFlags = c_2.w(changed | 1);
                ((EventDetailsActivity) target).showTimes((Modifier) firstArg, (ShopActivityOrderDetailDTOS) secondArg, (Composer) composerArg, timesFlags);
                break;
            case 3:
                ((Integer) flagsArg).getClass();
                int feedbackState = FeedbackActivity.$stable;
                int imageLayoutFlags = c_2.w(changed | 1);
                ((FeedbackActivity) target).ImageLayout((Modifier) firstArg, (Function2) (ComposableLambda) secondArg, (Composer) composerArg, imageLayoutFlags, 0);
                break;
            case 4:
                ((Integer) flagsArg).getClass();
                int questionStability = KeFuActivity.$stable;
                int questionFlags = c_2.w(changed | 1);
                ((KeFuActivity) target).renderQuestion((Question) firstArg, (Function0) secondArg, (Composer) composerArg, questionFlags);
                break;
            case 5:
                ((Integer) flagsArg).getClass();
                int messageStability = KeFuActivity.$stable;
                int messageRowFlags = c_2.w(changed | 1);
                ((KeFuActivity) target).renderMessageRow((Message) firstArg, (Function0) secondArg, (Composer) composerArg, messageRowFlags, 0);
                break;
            case 6:
                ((Integer) flagsArg).intValue();
                int menuFlagsValue = MessageActivity.$stable;
                int menuItemFlags = c_2.w(changed | 1);
                ((MessageActivity) target).BuildMenuItem((String) firstArg, (Function0) secondArg, (Composer) composerArg, menuItemFlags);
                break;
            case 7:
                ((Integer) flagsArg).getClass();
                int privacyIndex = PrivacyActivity.$stable;
                int agreementFlags = c_2.w(changed | 1);
                ((PrivacyActivity) target).AgreementItem((String) firstArg, (Function0) secondArg, (Composer) composerArg, agreementFlags);
                break;
            case 8:
                ((Integer) flagsArg).getClass();
                int dialogFlags = c_2.w(changed | 1);
                // Unlike branches 0 to 7, target here is the MechantActivity data handed to
                // AppLog.showDialog, not an object whose method is called.
                AppLog.showDialog((MechantActivity) target, (Function0) secondArg, (Function5) firstArg, (Composer) composerArg, dialogFlags);
                break;
            case 9:
                ((Integer) flagsArg).getClass();
                int shopInfoFlags = c_2.w(changed | 1);
                ShopSheetKt.ShopSheet((ShopInfo) target, (Function2) firstArg, (Function0) secondArg, (Composer) composerArg, shopInfoFlags);
                break;
            case 10:
                ((Integer) flagsArg).getClass();
                int bannerFlags = c_2.w(changed | 1);
                HomeBannerSectionKt.BannerSection((List) target, (Function0) secondArg, (Function1) firstArg, (Composer) composerArg, bannerFlags);
                break;
            case 11:
                ((Integer) flagsArg).getClass();
                int rowButtonFlags = c_2.w(changed | 1);
                DialogVisibility.RowButton((RowScope) target, (String) firstArg, (Function0) secondArg, (Composer) composerArg, rowButtonFlags);
                break;
            case 12:
                ((Integer) flagsArg).getClass();
                // The flags here come from 1 alone, because changed is passed separately as
                // MemberTabList's second argument.
                int tabListFlags = c_2.w(1);
                PageComponents.MemberTabList((LazyListState) target, changed, (OrderListViewModel) firstArg, (LoadMoreViewModel2) secondArg, (Composer) composerArg, tabListFlags);
                break;
            case 13:
                ((Integer) flagsArg).getClass();
                int activityCardFlags = c_2.w(changed | 1);
                ShopManageScreens.ShopActivityCard((ShopActivityQuota) target, (Function1) firstArg, (Function2) secondArg, (Composer) composerArg, activityCardFlags);
                break;
            // Reached for caseId 14 and for any other unmatched id. target must then be a
            // PagerState, firstArg the list view model and secondArg the profit view model.
            default:
                ((Integer) flagsArg).getClass();
                int profitFlags = c_2.w(changed | 1);
                ProfitScreensKt.InvitePagerContent((PagerState) target, (SimpleListViewModel) firstArg, (ProfitViewModel) secondArg, (Composer) composerArg, profitFlags);
                break;
        }
        return unit;
    }
}
