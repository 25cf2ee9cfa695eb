/*
 * Reacts to a tap on one newcomer benefit card. It first records the benefit's id as the selected
 * id in the benefit view model, then picks an action from the id (1 to 5) and the benefit's
 * status. Status 2 always calls submitAction with the id as a string and a ViewModelRefreshAction
 * whose kind is the id minus one. Other statuses start an action specific to the id. Ids outside 1
 * to 5 only change the selected id.
 */
package com.belneno.android.ralberix.activity;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.entity.NewerBenefit;
import com.belneno.android.ralberix.viewmodel.ApiViewModel;
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel;
import com.belneno.android.ralberix.viewmodel.ShareLinkLoader;
import com.belneno.android.ralberix.viewmodel.UserViewModel;
import com.belneno.android.ralberix.viewmodel.WeChatMoneyViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

// Handles a click on a newcomer benefit, depending on its id and status
public final class BenefitClickHandler implements Function0 {
    public final NewerBenefitActivity activity;
    public final NewerBenefit benefit;
    public final Context context;
    /**
     * Used only for id 2 with status 1, to start AnswerQuestionActivity; the result goes to
     * whatever callback the launcher was registered with.
     */
    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;
    /**
     * Read only for id 1, and only when the status is not 2: a true value sends the benefit to
     * submit anyway. It must hold a non-null Boolean, since it is unboxed.
     */
    public final MutableState flagState;
    /**
     * Set to true only for id 5 when the status is not 2, together with a rewards refresh.
     */
    public final MutableState showState;

    public BenefitClickHandler(NewerBenefitActivity newerBenefitActivity, NewerBenefit newerBenefit, Context context, androidx.activity.compose.ManagedActivityResultLauncher launcher, MutableState mutableState, MutableState mutableState2) {
        this.activity = newerBenefitActivity;
        this.benefit = newerBenefit;
        this.context = context;
        this.launcher = launcher;
        this.flagState = mutableState;
        this.showState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = NewerBenefitActivity.DEFAULT_INDEX;
        NewerBenefitActivity newerBenefitActivity = this.activity;
        WeChatMoneyViewModel benefitViewModel = newerBenefitActivity.getBenefitViewModel();
        NewerBenefit newerBenefit = this.benefit;
        int id = newerBenefit.getId();
        // Written before any branch, so the branches for ids 1 to 3 that read selectedId back get
        // this same id. For example, id 3 with status 2 submits "3".
        benefitViewModel.selectedId.setIntValue(id);
        int id2 = newerBenefit.getId();
        if (id2 != 1) {
            if (id2 != 2) {
                if (id2 != 3) {
                    if (id2 != 4) {
                        if (id2 == 5) {
                            // Id 5: status 2 submits with refresh kind 4; any other status sets
                            // showState and reloads the rewards instead.
                            if (newerBenefit.getStatus() == 2) {
                                newerBenefitActivity.getBenefitViewModel().submitAction(String.valueOf(newerBenefit.getId()), new ViewModelRefreshAction(newerBenefitActivity, 4));
                            } else {
                                Boolean bool = Boolean.TRUE;
                                this.showState.setValue(bool);
                                ((InviteRewardViewModel) newerBenefitActivity.getRedeemViewModel()).refreshRewards();
                            }
                        }
                    } else if (newerBenefit.getStatus() == 2) {
                        // Id 4: status 2 submits with refresh kind 3; any other status closes the
                        // activity.
                        newerBenefitActivity.getBenefitViewModel().submitAction(String.valueOf(newerBenefit.getId()), new ViewModelRefreshAction(newerBenefitActivity, 3));
                    } else {
                        newerBenefitActivity.finish();
                    }
                } else if (newerBenefit.getStatus() == 2) {
                    // Id 3: status 2 submits with refresh kind 2. Status 1 opens customer service
                    // through a ShareLinkLoader run by launchWithErrorHandler. Any other status
                    // does nothing.
                    newerBenefitActivity.getBenefitViewModel().submitAction(String.valueOf(newerBenefitActivity.getBenefitViewModel().selectedId.getIntValue()), new ViewModelRefreshAction(newerBenefitActivity, 2));
                } else if (newerBenefit.getStatus() == 1) {
                    WeChatMoneyViewModel benefitViewModel2 = newerBenefitActivity.getBenefitViewModel();
                    CustomerServiceAction customerServiceAction = CustomerServiceAction.openCustomerServiceChatAction;
                    ApiViewModel.launchWithErrorHandler(benefitViewModel2, new ShareLinkLoader(benefitViewModel2, customerServiceAction, null));
                }
            } else if (newerBenefit.getStatus() == 2) {
                // Id 2: status 2 submits with refresh kind 1; other statuses except 1 do nothing.
                newerBenefitActivity.getBenefitViewModel().submitAction(String.valueOf(newerBenefitActivity.getBenefitViewModel().selectedId.getIntValue()), new ViewModelRefreshAction(newerBenefitActivity, 1));
            } else if (newerBenefit.getStatus() == 1) {
                // Id 2 with status 1 opens the answer screen, passing the benefit id as a string
                // under the "id" extra.
                Intent intent = new Intent(this.context, AnswerQuestionActivity.class);
                intent.putExtra("id", String.valueOf(newerBenefit.getId()));
                this.launcher.launch(intent);
            }
        } else if (newerBenefit.getStatus() == 2 || ((Boolean) this.flagState.getValue()).booleanValue()) {
            // Id 1: status 2, or a true flagState, submits with refresh kind 0.
            newerBenefitActivity.getBenefitViewModel().submitAction(String.valueOf(newerBenefitActivity.getBenefitViewModel().selectedId.getIntValue()), new ViewModelRefreshAction(newerBenefitActivity, 0));
        } else if (newerBenefit.getStatus() == 1) {
            // Id 1 with status 1 and a false flag only sets the sign view model's submitting state
            // to true; no request is made here.
            UserViewModel signViewModel = newerBenefitActivity.getSignViewModel();
            Boolean bool2 = Boolean.TRUE;
            signViewModel.submitting.setValue(bool2);
        }
        return Unit.INSTANCE;
    }
}
