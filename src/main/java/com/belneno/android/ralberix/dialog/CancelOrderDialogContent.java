/*
 * Renders the Compose content for a CancelAccountDialog in one of two modes picked by kind. Any
 * kind other than 0 remembers a CancelAccountLaunchEffect for the dialog, hands it to N_2.d with
 * Unit, and draws M1_2.a with CornerHelper.rounded(12), whose content is a new instance of this
 * class with kind 0. Kind 0 collects the view model's result as State and remembers two text
 * states, a counter, a Boolean State derived from that counter, the user's phone and a coroutine
 * scope. It passes all of these to VerifyDialogBody inside RalbeRixComposables.EditDialog,
 * together with two remembered callbacks.
 */
package com.belneno.android.ralberix.dialog;

import androidx.compose.material3.M1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import java.lang.Object;
import androidx.compose.runtime.MutableIntState;

import com.belneno.android.ralberix.UserSession;
import com.belneno.android.ralberix.activity.BannerClickAction;
import com.belneno.android.ralberix.activity.BindStateAction;
import com.belneno.android.ralberix.common.RalbeRixComposables;
import com.belneno.android.ralberix.entity.Userinfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import shapes.CornerHelper;

public final class CancelOrderDialogContent implements Function2 {
    /**
     * Chooses the branch of invoke: 0 for the dialog body, any other value for the outer wrapper,
     * which always builds its content with kind 0.
     */
    public final int kind;
    public final CancelAccountDialog viewModel;

    public CancelOrderDialogContent(CancelAccountDialog viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The body is skipped, with composer.skipToGroupEnd() only, when the low two bits of the flags
                // equal 2 and composer.getSkipping() returns true.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CancelAccountDialog viewModel = this.viewModel;
                    // State over viewModel.viewModel.getResult(), obtained through c_2.f and
                    // handed to VerifyDialogBody so the body reads the latest result.
                    State collectAsState = androidx.compose.runtime.c_2.f(viewModel.viewModel.getResult(), composer, 0);
                    // The group key here must match the composer.endReplaceGroup() call further down; the five
                    // remembered slots below are read back in this same order on every pass.
                    composer.startReplaceGroup(1855061333);
                    Object g3 = composer.rememberedValue();
                    Object k0_2Var = androidx.compose.runtime.m_2.a;
                    // Each slot follows one rule: when the stored value is the m_2.a sentinel, the
                    // slot is empty, so a value is made and stored. On later passes the stored
                    // object is reused, so entered text survives recomposition.
                    if (g3 == k0_2Var) {
                        g3 = androidx.compose.runtime.c_2.o("");
                        composer.updateRememberedValue(g3);
                    }
                    MutableState mutableState = (MutableState) g3;
                    // r_2.f takes the composer and a per-slot key, and its result is handled
                    // exactly like rememberedValue() above.
                    Object f3 = cn.jiguang.ab.r_2.f(composer, 1855063445);
                    if (f3 == k0_2Var) {
                        f3 = androidx.compose.runtime.c_2.o("");
                        composer.updateRememberedValue(f3);
                    }
                    MutableState mutableState2 = (MutableState) f3;
                    Object f4 = cn.jiguang.ab.r_2.f(composer, 1855065687);
                    if (f4 == k0_2Var) {
                        // The counter starts at 0 and is shared with the BindStateAction in the
                        // next slot and with VerifyDialogBody.
                        f4 = new androidx.compose.runtime.ParcelableSnapshotMutableIntState(0);
                        composer.updateRememberedValue(f4);
                    }
                    MutableIntState mutableIntState = (MutableIntState) f4;
                    Object f5 = cn.jiguang.ab.r_2.f(composer, 1855068327);
                    if (f5 == k0_2Var) {
                        // A State built by c_2.i over BindStateAction and the counter; its Boolean
                        // value picks the button label below.
                        f5 = androidx.compose.runtime.c_2.i(new BindStateAction(2, mutableIntState));
                        composer.updateRememberedValue(f5);
                    }
                    State state = (State) f5;
                    Object f6 = cn.jiguang.ab.r_2.f(composer, 1855070957);
                    if (f6 == k0_2Var) {
                        // Read only while the slot is empty, so later changes to
                        // UserSession.userInfoState do not reset this state; with no Userinfo the
                        // state holds null.
                        Userinfo value = (Userinfo) UserSession.userInfoState.getValue();
                        f6 = androidx.compose.runtime.c_2.o(value != null ? value.getPhone() : null);
                        composer.updateRememberedValue(f6);
                    }
                    MutableState mutableState3 = (MutableState) f6;
                    composer.endReplaceGroup();
                    Object g4 = composer.rememberedValue();
                    if (g4 == k0_2Var) {
                        // Created with EmptyCoroutineContext and remembered outside the replace
                        // group, so the same scope is handed to VerifyDialogBody on every pass.
                        g4 = androidx.compose.runtime.N_2.g(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
                        composer.updateRememberedValue(g4);
                    }
                    CoroutineScope coroutineScope = (CoroutineScope) g4;
                    // While state is true the counter is appended; for example, 42 gives
                    // "获取验证码(42s)". Otherwise the plain text is used.
                    String str = ((Boolean) state.getValue()).booleanValue() ? "获取验证码(" + mutableIntState.getIntValue() + "s)" : "获取验证码";
                    String str2 = viewModel.title;
                    androidx.compose.runtime.internal.ComposableLambda e3 = androidx.compose.runtime.internal.g.e(-1925858820, new VerifyDialogBody(mutableState3, mutableState2, collectAsState, mutableState, viewModel, coroutineScope, str, state, mutableIntState), composer);
                    composer.startReplaceGroup(1855188203);
                    // Rebuilt whenever changedInstance reports a different dialog or the slot is
                    // empty, so the callback follows the current dialog.
                    boolean l3 = composer.changedInstance(viewModel);
                    Object g5 = composer.rememberedValue();
                    if (l3 || g5 == k0_2Var) {
                        g5 = new CancelAccountAction(viewModel, 0);
                        composer.updateRememberedValue(g5);
                    }
                    Function0 function0 = (Function0) g5;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1855192159);
                    boolean l4 = composer.changedInstance(viewModel);
                    Object g6 = composer.rememberedValue();
                    if (l4 || g6 == k0_2Var) {
                        // Captures the dialog, the phone state and both text states; 11 picks the
                        // BannerClickAction branch. The object is rebuilt under the same condition
                        // as function0.
                        BannerClickAction bannerClickAction = new BannerClickAction((Object) viewModel, (Object) mutableState3, (Object) mutableState, (Object) mutableState2, 11);
                        composer.updateRememberedValue(bannerClickAction);
                        g6 = bannerClickAction;
                    }
                    Function0 function02 = (Function0) g6;
                    composer.endReplaceGroup();
                    // Passes the title, the body lambda, two fixed button labels, then function0
                    // and function02 in that order.
                    RalbeRixComposables.EditDialog(str2, null, (kotlin.jvm.functions.Function2) e3, "取消", "确认注销", function0, function02, composer, 28032, 2);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                // For example, flags 6 give 6 & 3 = 2, so the wrapper may be skipped; flags 7 give
                // 3, and the wrapper always runs.
                int changed = ((Number) obj2).intValue() & 3;
                Unit unit = Unit.INSTANCE;
                if (changed == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(2100732496);
                    CancelAccountDialog viewModel = this.viewModel;
                    boolean l3 = composer.changedInstance(viewModel);
                    Object g3 = composer.rememberedValue();
                    if (l3 || g3 == androidx.compose.runtime.m_2.a) {
                        // Rebuilt when the dialog instance changes, so the effect does not keep a
                        // replaced dialog.
                        g3 = new CancelAccountLaunchEffect(viewModel, null);
                        composer.updateRememberedValue(g3);
                    }
                    Function2 effect = (Function2) g3;
                    composer.endReplaceGroup();
                    androidx.compose.runtime.N_2.d(composer, unit, effect);
                    // Surface holding the dialog body (mode 0 of this class)
                    M1_2.a(null, CornerHelper.rounded(12), androidx.compose.ui.graphics.s_2.d, 0L, 0.0F, 0.0F, null,
                            androidx.compose.runtime.internal.g.e(1760132616, new CancelOrderDialogContent(viewModel, 0), composer), composer,
                            12583296, 121);
                }
                return unit;
            }
        }
    }
}
