/*
 * Packs three different composable bodies behind one Function2, chosen by the caseIndex each
 * constructor sets. Case 0 draws a title text whose remembered UiActionCallback is tied to a
 * CancelAccountDialog. Case 1 renders a StepItem from two image states. Case 2 renders a store
 * list with four remembered callbacks. Each constructor spreads its arguments over the same seven
 * generic fields in its own layout, and invoke casts them back the same way. Every body first
 * checks whether the composer may skip, and a remembered callback is rebuilt only when one of its
 * compared inputs changes.
 */
package com.belneno.android.ralberix.dialog;
import com.belneno.android.ralberix.ui.page.ShopManageScreensCompiledCallsKt;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;

import androidx.compose.foundation.layout.O0_2;
import androidx.compose.material3.S1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import java.lang.Object;
import androidx.compose.ui.Modifier;

import com.belneno.android.ralberix.activity.DispatchLambda2;
import com.belneno.android.ralberix.activity.UiActionCallback;
import com.belneno.android.ralberix.entity.ShopTotalInfoVO;
import com.belneno.android.ralberix.entity.Step;
import com.belneno.android.ralberix.ui.page.ActivityPagesKt;
import com.belneno.android.ralberix.ui.page.MerchantRefreshAction;
import com.belneno.android.ralberix.ui.page.ShopManageScreens;
import com.belneno.android.ralberix.ui.page.StoreActionCallback;
import com.belneno.android.ralberix.ui.page.UiCallback;
import com.belneno.android.ralberix.viewmodel.MerchantUiState;
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import state.LoadState;

public final class DialogContentLambda implements Function2 {
    /**
     * Picks the body in invoke. 0 and 1 have their own cases, and 2, or any other value, runs the
     * default branch.
     */
    public final int caseIndex;
    /**
     * The generic fields below hold different types per case. For example, `first` is a
     * CancelAccountDialog in case 0, a subtitle String in case 1 and a MerchantUiState in case 2,
     * so each cast in invoke must match the constructor that set caseIndex.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Typed the same in every case. Case 0 captures it in UiActionCallback, case 1 reads its value
     * as a Uri, and case 2 captures it in DispatchLambda2.
     */
    public final MutableState state;
    public final Object counter;
    public final Object action;

    /**
     * Case 0 layout. `enabled` decides the boolean given to the modifier call. The dialog, scope,
     * state, counter and action feed the remembered UiActionCallback.
     */
    public DialogContentLambda(CancelAccountDialog viewModel, CoroutineScope scope, String title, State enabled, MutableState state, MutableIntState counter, MutableState action) {
        this.caseIndex = 0;
        this.first = viewModel;
        this.second = scope;
        this.third = title;
        this.fourth = enabled;
        this.state = state;
        this.counter = counter;
        this.action = action;
    }

    /**
     * Case 1 layout. `title` goes to `third` and `subtitle` to `first`, which invoke passes as
     * StepItem's first two arguments in that order. `action` holds the second image state.
     */
    public DialogContentLambda(String title, String subtitle, Step step, MutableState state, MutableState action, Function1 fourth, Function1 counter) {
        this.caseIndex = 1;
        this.third = title;
        this.first = subtitle;
        this.second = step;
        this.state = state;
        this.action = action;
        this.fourth = fourth;
        this.counter = counter;
    }

    /**
     * Case 2 layout. `counter` and `state` are used only to build DispatchLambda2, while `action`
     * is both captured by that callback and one of its change keys.
     */
    public DialogContentLambda(MerchantUiState viewState, androidx.compose.foundation.lazy.LazyListState listState, StoreManageViewModel viewModel, Context context, Function1 action, MutableIntState counter, MutableState state) {
        this.caseIndex = 2;
        this.first = viewState;
        this.second = listState;
        this.third = viewModel;
        this.fourth = context;
        this.action = action;
        this.counter = counter;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // If the low two bits of `changed` equal 2 and the composer reports it may skip,
                // the body is skipped and no field is read. Any other bit pattern makes the body
                // run. The same check opens every branch.
                if (
                        ((((Number) changed).intValue() & 3) == 2)
                                && (composer.getSkipping())
                                )
                {
                    composer.skipToGroupEnd();
                }
                else {
                    long fontSize = android.support.v4.media.session.b_2.C(14);
                    long color = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF1A19"));
                    Modifier paddingModifier = androidx.compose.foundation.layout.b_2.u(androidx.compose.ui.Modifier.Companion, 0.0F, 0.0F, 12, 0.0F, 11);
                    // Inverts the `fourth` state: a state holding true gives false here, and false
                    // gives true.
                    boolean limited = !((Boolean) ((State) this.fourth).getValue()).booleanValue();

                    // The replace group scopes one remembered slot. rememberedValue and
                    // updateRememberedValue work on slots by position, so these calls must run in
                    // the same order on every composition.
                    composer.startReplaceGroup(1547572169);
                    // Non-short-circuit `|` makes both changedInstance calls run every time. Each
                    // records its argument for the next comparison, and skipping the second would
                    // leave that record stale.
                    boolean isChanged = composer.changedInstance((CancelAccountDialog) this.first)
                            | composer.changedInstance((CoroutineScope) this.second);

                    Object cached = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.m_2.a;
                    // Builds a new UiActionCallback on the first run, or when the dialog or scope
                    // is a different instance than last time. state, counter and action are
                    // captured but are not among the keys.
                    if (isChanged || cached == empty) {
                        MutableState state = this.state;
                        MutableIntState counter = (MutableIntState) this.counter;
                        CancelAccountDialog viewModel = (CancelAccountDialog) this.first;
                        MutableState action = (MutableState) this.action;
                        CoroutineScope scope = (CoroutineScope) this.second;
                        UiActionCallback callback = new UiActionCallback(viewModel, state, counter, action, scope);
                        composer.updateRememberedValue(callback);
                        cached = callback;
                    }
                    composer.endReplaceGroup();
                    // The cached object is passed on, so the same Function0 is reused across
                    // recompositions until a key changes.
                    Modifier interactiveModifier = androidx.compose.foundation.s_2.j(paddingModifier, limited, null, null, (kotlin.jvm.functions.Function0) cached, 6);
                    S1_2.b((String) this.third, interactiveModifier, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                if (
                        ((((Number) changed).intValue() & 3) == 2)
                                && (composer.getSkipping())
                                )
                {
                    composer.skipToGroupEnd();
                }
                else {
                    // Both image values are read inside the body on each run, so the current Uri
                    // of each state reaches StepItem.
                    Uri beforeImage = (Uri) this.state.getValue();
                    Uri afterImage = (Uri) ((MutableState) this.action).getValue();
                    int flags = Step.$stable << 6;
                    // Arguments follow the case-1 layout: `third` is the title, `first` the
                    // subtitle, `second` the Step, and `fourth` and `counter` the two Function1
                    // callbacks.
                    ActivityPagesKt.StepItem(
                            (String) this.third,
                            (String) this.first,
                            (Step) this.second,
                            beforeImage,
                            afterImage,
                            (Function1) this.fourth,
                            (Function1) this.counter,
                            composer,
                            flags
                    );
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                if (
                        ((((Number) changed).intValue() & 3) == 2)
                                && (composer.getSkipping())
                                )
                {
                    composer.skipToGroupEnd();
                }
                else {
                    Modifier filledModifier = O0_2.e(androidx.compose.ui.Modifier.Companion, 1.0f);
                    MerchantUiState viewState = (MerchantUiState) this.first;
                    ShopTotalInfoVO shopInfo = viewState.a;
                    // When the shop info is null, or its quota list is null, quotaList ends as
                    // EmptyList.INSTANCE, so StoreList gets a non-null list in every case.
                    List quotaList = (shopInfo != null) ? shopInfo.getShopActivityQuotaForIngs() : null;
                    if (quotaList == null) quotaList = kotlin.collections.EmptyList.INSTANCE;
                    composer.startReplaceGroup(-558450025);
                    Object storeCallback = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.m_2.a;
                    // This callback has no key. It is created once, when the slot still holds
                    // `empty`, and then kept for as long as this slot exists.
                    if (storeCallback == empty) {
                        storeCallback = new UiCallback(8);
                        composer.updateRememberedValue(storeCallback);
                    }
                    Function1 onStoreClick = (Function1) storeCallback;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-558454239);
                    StoreManageViewModel viewModel = (StoreManageViewModel) this.third;
                    // `changed` compares by equality, so an equal view model keeps the old
                    // MerchantRefreshAction, and an unequal one rebuilds it.
                    boolean vmChanged = composer.changed(viewModel);
                    Object refreshCallback = composer.rememberedValue();
                    if (vmChanged || refreshCallback == empty) {
                        refreshCallback = new MerchantRefreshAction(viewModel, null);
                        composer.updateRememberedValue(refreshCallback);
                    }
                    Function1 onRefresh = (Function1) refreshCallback;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-558397888);
                    // The same key as the refresh group, but in its own slot, so the refresh and
                    // manage callbacks are rebuilt together when the view model changes.
                    boolean vmChanged2 = composer.changed(viewModel);
                    Object actionCallback = composer.rememberedValue();
                    if (vmChanged2 || actionCallback == empty) {
                        actionCallback = new StoreActionCallback(viewModel, 2);
                        composer.updateRememberedValue(actionCallback);
                    }
                    Function0 onManageClick = (Function0) actionCallback;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-558446530);
                    Context context = (Context) this.fourth;
                    boolean ctxChanged = composer.changedInstance(context);
                    Function1 action = (Function1) this.action;
                    // The context is compared by identity and the action by equality. `|` keeps
                    // both calls running so each records its value for the next comparison.
                    boolean actionChanged = ctxChanged | composer.changed(action);
                    Object dispatchCallback = composer.rememberedValue();
                    if (actionChanged || dispatchCallback == empty) {
                        MutableState state = this.state;
                        MutableIntState counter = (MutableIntState) this.counter;
                        DispatchLambda2 lambda = new DispatchLambda2(context, action, counter, state, 10);
                        composer.updateRememberedValue(lambda);
                        dispatchCallback = lambda;
                    }
                    Function2 onDispatchFlag = (Function2) dispatchCallback;
                    composer.endReplaceGroup();
                    LoadState loadState = viewState.g;
                    boolean isLoading = viewState.f;
                    // The load state and loading flag are read from the view state on every run,
                    // while the four callbacks come from the remembered slots above.
                    ShopManageScreensCompiledCallsKt.StoreList(
                            filledModifier,
                            3,
                            true,
                            quotaList,
                            (androidx.compose.foundation.lazy.LazyListState) this.second,
                            onStoreClick,
                            loadState,
                            isLoading,
                            onRefresh,
                            onManageClick,
                            null,
                            onDispatchFlag,
                            composer,
                            197046
                    );
                }
                return Unit.INSTANCE;
            }
        }
    }
}
