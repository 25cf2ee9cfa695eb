/*
 * Composes the body of a HuoDongDetailActivity screen: on each pass it reads the sign status from
 * the BaoMingDetail in the activity view model and takes one of four branches, each drawing a page
 * for that status. Two remembered boolean flags are shared by every branch and control two
 * overlays composed after the page: a route list built from the shop info, and a dialog. Each page
 * gets remembered actions built over those two flags. It also gets handlers built from the
 * activity and the four captured strings, which are rebuilt whenever the activity instance or any
 * of those strings changes.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.util.AppContextHolder;
import app.callbacks.ResultLauncherCallback;
import app.ui.compose.RowContentLambda;

import com.belneno.android.ralberix.APP;
import com.belneno.android.ralberix.common.RalbeRixComposables;
import com.belneno.android.ralberix.entity.BaoMingDetail;
import com.belneno.android.ralberix.entity.ShopInfo;
import com.belneno.android.ralberix.ui.page.ActivityComposablesKt;
import com.belneno.android.ralberix.ui.page.OrderPageComposeKt;
import com.belneno.android.ralberix.viewmodel.OrderStatusViewModel;
import com.belneno.android.ralberix.viewmodel.SignUpViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each invoke reads the view models again, so the page shown follows the current sign status
 * rather than the one present when this object was constructed.
 */
public final class ActivityDetailContent implements Function2 {
    public final HuoDongDetailActivity activity;
    /**
     * Of the captured strings only reason is shown on a page; all four go into the handler objects
     * and into the change checks that decide when those handlers are rebuilt.
     */
    public final String reason;
    public final String phone;
    public final String name;
    public final String code;

    public ActivityDetailContent(HuoDongDetailActivity activity, String reason, String phone, String name, String code) {
        this.activity = activity;
        this.reason = reason;
        this.phone = phone;
        this.name = name;
        this.code = code;
    }

    /**
     * Stores isShow boxed as a Boolean, which matches how invoke reads both overlay flags back
     * with a Boolean cast.
     */
    public static final void setStateValue(MutableState mutableState, boolean isShow) {
        mutableState.setValue(isShow);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer)composer;
        // When the low two bits of the changed mask equal 2 and the composer reports it is
        // skipping, the whole body is skipped and nothing below runs.
        if ((((Number)changed).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            HuoDongDetailActivity huoDongDetailActivity = this.activity;
            // shopInfo is read before the branch but used only by the route overlay at the end,
            // where a null value yields a null route list and shop name.
            ShopInfo shopInfo = huoDongDetailActivity.getActivityViewModel().getShopInfo();
            // This group holds the two overlay flags; when a slot holds `empty` a state holding
            // false is created and stored, so neither overlay shows until an action changes its
            // flag.
            composer2.startReplaceGroup(1178729403);
            Object remembered = composer2.rememberedValue();
            Object empty = androidx.compose.runtime.m_2.a;
            if (remembered == empty) {
                remembered = androidx.compose.runtime.c_2.o(Boolean.FALSE);
                composer2.updateRememberedValue(remembered);
            }
            MutableState mutableState = (MutableState)remembered;
            Object rememberedDialog = cn.jiguang.ab.r_2.f(composer2, 1178731835);
            if (rememberedDialog == empty) {
                rememberedDialog = androidx.compose.runtime.c_2.o(Boolean.FALSE);
                composer2.updateRememberedValue(rememberedDialog);
            }
            MutableState mutableState2 = (MutableState)rememberedDialog;
            composer2.endReplaceGroup();
            // Both states come from fields of the common view model and are passed only to the
            // dialog content, not to any page.
            MutableState baoMingDetailState = androidx.compose.runtime.c_2.f(huoDongDetailActivity.getCommonViewModel().baoMingDetail, composer2, 0);
            MutableState shopActivityUidState = androidx.compose.runtime.c_2.f(huoDongDetailActivity.getCommonViewModel().shopActivityUid, composer2, 0);
            BaoMingDetail baoMingDetail = huoDongDetailActivity.getActivityViewModel().getBaoMingDetail();
            // String.valueOf turns a missing detail or a null status into the text "null", so the
            // switch never sees null; for example a null detail gives "null", which matches no
            // case and falls to default.
            String signStatus = String.valueOf(baoMingDetail != null ? baoMingDetail.getSignStatus() : null);
            String phone = this.phone;
            String reason = this.reason;
            String name = this.name;
            String code = this.code;
            // Each case opens its own replace group with a different key, so remembered handlers
            // of one page are not handed to another page when the status changes; every start in a
            // case is matched by an end before its break.
            switch (signStatus) {
                case "PERMIT_SIGN":
                case "PROHIBIT_SIGN": {
                    composer2.startReplaceGroup(-2113661874);
                    // A null reason becomes an empty string for display, while the handler and the
                    // change checks still receive the raw, possibly null, reason.
                    String pageReason = "";
                    if (reason != null) {
                        pageReason = reason;
                    }
                    SignUpViewModel activityViewModel = huoDongDetailActivity.getActivityViewModel();
                    composer2.startReplaceGroup(1178744743);
                    // The non-short-circuit | makes every changed call run on every pass, so the
                    // composer sees the same sequence of checks even after the first one reports a
                    // change.
                    boolean inputsChanged = composer2.changedInstance(huoDongDetailActivity) | composer2.changed(phone) | composer2.changed(reason) | composer2.changed(name) | composer2.changed(code);
                    Object actionHandler = composer2.rememberedValue();
                    if (inputsChanged || actionHandler == empty) {
                        // The same constructor is used in the default branch with a trailing 1
                        // instead of 0, so these two pages get handlers that differ only in that
                        // int.
                        actionHandler = new ActivityDetailActionHandler(huoDongDetailActivity, phone, reason, name, code, 0);
                        composer2.updateRememberedValue(actionHandler);
                    }
                    Function1 function1 = (Function1)actionHandler;
                    // The route and dialog actions capture only the remembered flag states, which
                    // stay the same objects across passes, so they are built once and reused.
                    Object routeAction = cn.jiguang.ab.r_2.f(composer2, 1178772859);
                    if (routeAction == empty) {
                        routeAction = new MutableStateResetAction(mutableState, 4);
                        composer2.updateRememberedValue(routeAction);
                    }
                    Function0 routeFunction = (Function0)routeAction;
                    Object dialogAction = cn.jiguang.ab.r_2.f(composer2, 1178770173);
                    if (dialogAction == empty) {
                        dialogAction = new MutableStateResetAction(mutableState2, 5);
                        composer2.updateRememberedValue(dialogAction);
                    }
                    Function0 dialogFunction = (Function0)dialogAction;
                    composer2.endReplaceGroup();
                    ActivityComposablesKt.ActivityDetailPage(pageReason, function1, activityViewModel, routeFunction, dialogFunction, composer2, 27648);
                    composer2.endReplaceGroup();
                    break;
                }
                // These three statuses share the order introduction page.
                case "WAIT_PLACE_ORDER":
                case "WAIT_UPLOAD_CERTIFICATE":
                case "FAIL": {
                    composer2.startReplaceGroup(-2112232836);
                    // The application object is fetched on every pass, but the factory below uses
                    // it only when the provider has no OrderStatusViewModel stored yet.
                    APP app = AppContextHolder.getApp();
                    // The view model is built once in the activity's store, which clears it (and
                    // closes its database) when the activity is destroyed.
                    OrderStatusViewModel orderStatusViewModel = new ViewModelProvider(huoDongDetailActivity, new ViewModelProvider.Factory() {
                        @Override
                        public <T extends ViewModel> T create(Class<T> modelClass) {
                            // modelClass.cast would throw ClassCastException for any other
                            // requested class; the get call below only ever asks for
                            // OrderStatusViewModel.
                            return modelClass.cast(new OrderStatusViewModel(app));
                        }
                    }).get(OrderStatusViewModel.class);
                    SignUpViewModel activityViewModel = huoDongDetailActivity.getActivityViewModel();
                    composer2.startReplaceGroup(1178797571);
                    Object routeAction = composer2.rememberedValue();
                    if (routeAction == empty) {
                        routeAction = new FlagSetterAction(mutableState, 25);
                        composer2.updateRememberedValue(routeAction);
                    }
                    Function0 routeFunction = (Function0)routeAction;
                    Object dialogAction = cn.jiguang.ab.r_2.f(composer2, 1178794629);
                    if (dialogAction == empty) {
                        dialogAction = new FlagSetterAction(mutableState2, 26);
                        composer2.updateRememberedValue(dialogAction);
                    }
                    Function0 dialogFunction = (Function0)dialogAction;
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(1178800962);
                    // Here the strings are checked and passed in phone, reason, code, name order,
                    // unlike the name-before-code order used for the handlers in the other
                    // branches.
                    boolean inputsChanged = composer2.changedInstance(huoDongDetailActivity) | composer2.changed(phone) | composer2.changed(reason) | composer2.changed(code) | composer2.changed(name);
                    Object uiAction = composer2.rememberedValue();
                    if (inputsChanged || uiAction == empty) {
                        uiAction = new UiActionCallback(huoDongDetailActivity, phone, reason, code, name, 4);
                        composer2.updateRememberedValue(uiAction);
                    }
                    Function0 uiFunction = (Function0)uiAction;
                    composer2.endReplaceGroup();
                    OrderPageComposeKt.showOrderIntroducePage(orderStatusViewModel, activityViewModel, routeFunction, dialogFunction, uiFunction, composer2, 3464);
                    composer2.endReplaceGroup();
                    break;
                }
                // The audit page gets no handler built from the strings; its only extra callback
                // depends on the activity alone.
                case "WAIT_AUDIT": {
                    composer2.startReplaceGroup(-2112638812);
                    SignUpViewModel activityViewModel = huoDongDetailActivity.getActivityViewModel();
                    composer2.startReplaceGroup(1178781699);
                    Object routeAction = composer2.rememberedValue();
                    if (routeAction == empty) {
                        routeAction = new MutableStateResetAction(mutableState, 6);
                        composer2.updateRememberedValue(routeAction);
                    }
                    Function0 routeFunction = (Function0)routeAction;
                    Object dialogAction = cn.jiguang.ab.r_2.f(composer2, 1178778757);
                    if (dialogAction == empty) {
                        dialogAction = new FlagSetterAction(mutableState2, 24);
                        composer2.updateRememberedValue(dialogAction);
                    }
                    Function0 dialogFunction = (Function0)dialogAction;
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(1178784113);
                    // Only the activity instance is checked, because ResultLauncherCallback is
                    // built from the activity and a fixed int and nothing else.
                    boolean activityChanged = composer2.changedInstance(huoDongDetailActivity);
                    Object resultCallback = composer2.rememberedValue();
                    if (activityChanged || resultCallback == empty) {
                        resultCallback = new ResultLauncherCallback(huoDongDetailActivity, 14);
                        composer2.updateRememberedValue(resultCallback);
                    }
                    Function0 resultFunction = (Function0)resultCallback;
                    composer2.endReplaceGroup();
                    ShopDetailViews.ShopDetailScreen(activityViewModel, routeFunction, dialogFunction, resultFunction, composer2, 432);
                    composer2.endReplaceGroup();
                    break;
                }
                // Any status not listed above lands here, including the text "null" produced when
                // no detail or no status exists.
                default: {
                    composer2.startReplaceGroup(-2111577899);
                    // Same null-to-empty rule as the first branch, written as a conditional
                    // expression.
                    String pageReason = reason == null ? "" : reason;
                    SignUpViewModel activityViewModel = huoDongDetailActivity.getActivityViewModel();
                    composer2.startReplaceGroup(1178812616);
                    boolean inputsChanged = composer2.changedInstance(huoDongDetailActivity) | composer2.changed(phone) | composer2.changed(reason) | composer2.changed(name) | composer2.changed(code);
                    Object actionHandler = composer2.rememberedValue();
                    if (inputsChanged || actionHandler == empty) {
                        actionHandler = new ActivityDetailActionHandler(huoDongDetailActivity, phone, reason, name, code, 1);
                        composer2.updateRememberedValue(actionHandler);
                    }
                    Function1 function1 = (Function1)actionHandler;
                    Object routeAction = cn.jiguang.ab.r_2.f(composer2, 1178843011);
                    if (routeAction == empty) {
                        routeAction = new FlagSetterAction(mutableState, 27);
                        composer2.updateRememberedValue(routeAction);
                    }
                    Function0 routeFunction = (Function0)routeAction;
                    Object dialogAction = cn.jiguang.ab.r_2.f(composer2, 1178840069);
                    if (dialogAction == empty) {
                        dialogAction = new MutableStateResetAction(mutableState2, 0);
                        composer2.updateRememberedValue(dialogAction);
                    }
                    Function0 dialogFunction = (Function0)dialogAction;
                    composer2.endReplaceGroup();
                    ActivityComposablesKt.ActivityDetailPage(pageReason, function1, activityViewModel, routeFunction, dialogFunction, composer2, 27648);
                    composer2.endReplaceGroup();
                    break;
                }
            }
            // The group is opened whether or not the flag is set, so the slot layout around the
            // overlay stays the same on passes where it is hidden.
            composer2.startReplaceGroup(1178847164);
            if (((Boolean)mutableState.getValue()).booleanValue()) {
                // Both values fall back to null when shopInfo is null; ActivityListScreen receives
                // them as is.
                List routeList = shopInfo != null ? shopInfo.getRouteList() : null;
                String shopName = shopInfo != null ? shopInfo.getShopName() : null;
                composer2.startReplaceGroup(1178853380);
                Object dismissAction = composer2.rememberedValue();
                if (dismissAction == empty) {
                    // The dismiss action captures only the route flag, so it is created once and
                    // reused on later passes.
                    dismissAction = new MutableStateResetAction(mutableState, 1);
                    composer2.updateRememberedValue(dismissAction);
                }
                Function0 dismissFunction = (Function0)dismissAction;
                composer2.endReplaceGroup();
                ShopDetailViews.ActivityListScreen(routeList, shopName, dismissFunction, composer2, 384);
            }
            composer2.endReplaceGroup();
            // The dialog is composed only while the second flag holds true; its content lambda
            // receives the activity and the two states taken from the common view model.
            if (((Boolean)mutableState2.getValue()).booleanValue()) {
                androidx.compose.runtime.internal.ComposableLambda listLambda = androidx.compose.runtime.internal.g.e(-1777200821, new RowContentLambda(huoDongDetailActivity, 8, shopActivityUidState, baoMingDetailState), composer2);
                composer2.startReplaceGroup(1178873780);
                boolean activityChanged = composer2.changedInstance(huoDongDetailActivity);
                Object confirmAction = composer2.rememberedValue();
                // The confirm action holds both the activity and the dialog flag, so it is rebuilt
                // when the activity instance changes; the cancel and close actions hold only the
                // flag and are built once.
                if (activityChanged || confirmAction == empty) {
                    confirmAction = new coil3.d_2(19, huoDongDetailActivity, mutableState2);
                    composer2.updateRememberedValue(confirmAction);
                }
                Function0 confirmFunction = (Function0)confirmAction;
                Object cancelAction = cn.jiguang.ab.r_2.f(composer2, 1178886016);
                if (cancelAction == empty) {
                    cancelAction = new MutableStateResetAction(mutableState2, 2);
                    composer2.updateRememberedValue(cancelAction);
                }
                Function0 cancelFunction = (Function0)cancelAction;
                Object closeAction = cn.jiguang.ab.r_2.f(composer2, 1178888350);
                if (closeAction == empty) {
                    closeAction = new MutableStateResetAction(mutableState2, 3);
                    composer2.updateRememberedValue(closeAction);
                }
                Function0 closeFunction = (Function0)closeAction;
                composer2.endReplaceGroup();
                // The title and the two button labels are fixed literals; the confirm, cancel and
                // close actions follow in that order.
                RalbeRixComposables.CustomDialog("错误上报", (kotlin.jvm.functions.Function2) listLambda, "确定", "取消", confirmFunction, cancelFunction, closeFunction, composer2, 1772982, 0);
            }
        }
        // Every path, skipped or not, returns Unit.
        return Unit.INSTANCE;
    }
}
