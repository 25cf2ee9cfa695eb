/*
 * Adapts many different composable calls to one two-argument function of a Composer and an
 * Integer, so each can be handed around as a Function2. A constructor stores the call's receiver
 * or leading argument in owner, up to four more arguments in param1 to param4, and an int in
 * changed. invoke later casts those fields back according to $opcode, makes the one matching call
 * and always returns Unit. The Integer argument is only type-checked, and most branches derive
 * their last int from changed.
 */
package app.ui.compose;

import android.net.Uri;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.VisualTransformation;

import app.util.IntentLauncher;

import com.belneno.android.ralberix.activity.AccountLoginActivity;
import com.belneno.android.ralberix.activity.CouponSearchActivity;
import com.belneno.android.ralberix.activity.PayActivity;
import com.belneno.android.ralberix.activity.SearchActivity;
import com.belneno.android.ralberix.dialog.DishDialogUi;
import com.belneno.android.ralberix.dialog.PlanDetailDialog;
import com.belneno.android.ralberix.entity.PayInfo;
import com.belneno.android.ralberix.entity.ShopActivity;
import com.belneno.android.ralberix.entity.ShopInfo;
import com.belneno.android.ralberix.entity.Step;
import com.belneno.android.ralberix.ui.dialog.ActivityDialogsKt;
import com.belneno.android.ralberix.ui.page.ActivityPagesKt;
import com.belneno.android.ralberix.ui.page.HomeComposables;
import com.belneno.android.ralberix.viewmodel.CouponViewModel;
import com.belneno.android.ralberix.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeLambdaDispatcher implements Function2 {
    // selects which composable invoke() calls
    public final int $opcode;

    /**
     * Type varies by branch: a Function2 callback in cases 0, 6 and 8, a String in cases 3 and 7,
     * a view model in cases 2 and 4.
     */
    public final Object param3;

    public final Object param2;

    /**
     * Either the object whose method is called, such as an activity or dialog, or the first
     * argument of a static call, such as a Modifier, PayInfo or Step.
     */
    public final Object owner;

    /**
     * Usually ORed with 1 and passed through c_2.w; case 1, case 10 and the default branch instead
     * use a fixed constant there and pass changed on as a plain argument.
     */
    public final int changed;

    public final Object param4;

    public final Object param1;

    /**
     * General constructor: the caller must store values whose runtime types match what the chosen
     * opcode's branch casts them to, or invoke throws ClassCastException.
     */
    public ComposeLambdaDispatcher(Object owner, Object param1, Object param2, Object param3, Object param4, int changed,
                                   int opcode) {
        this.$opcode = opcode;
        this.owner = owner;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.changed = changed;
    }

    /**
     * Always selects case 10 whatever opcode is passed; the Modifier in owner and the int in
     * changed become ClickableStatCard's first two arguments.
     */
    public ComposeLambdaDispatcher(Modifier owner, int changed, String param1, String param2, Modifier param3, Function0 param4, int opcode) {
        this.$opcode = 10;
        this.owner = owner;
        this.changed = changed;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
    }

    /**
     * Selects case 1; the next-to-last int is discarded and only the last one is kept, as changed.
     */
    public ComposeLambdaDispatcher(AccountLoginActivity owner, String param1, MutableState param2, VisualTransformation param3,
                                   androidx.compose.runtime.internal.ComposableLambda param4, int ignored, int changed) {
        this.$opcode = 1;
        this.owner = owner;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.changed = changed;
    }

    /**
     * Selects case 8; param4 comes before param3 in this argument list, so the second Function0
     * lands in param4 and the Function2 in param3.
     */
    public ComposeLambdaDispatcher(PayInfo owner, ArrayList param1, Function0 param2, Function0 param4, Function2 param3, int changed) {
        this.$opcode = 8;
        this.owner = owner;
        this.param1 = param1;
        this.param2 = param2;
        this.param4 = param4;
        this.param3 = param3;
        this.changed = changed;
    }

    /**
     * Selects case 6; the list becomes DishPicker's first argument and owner its second.
     */
    public ComposeLambdaDispatcher(List param1, Modifier owner, Modifier param2, Function2 param3,
                                   androidx.compose.runtime.internal.ComposableLambda param4, int changed) {
        this.$opcode = 6;
        this.param1 = param1;
        this.owner = owner;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.changed = changed;
    }

    /**
     * Stores opcode 11, which no case names, so invoke takes the default branch; the trailing int
     * is discarded.
     */
    public ComposeLambdaDispatcher(Function0 param1, androidx.compose.runtime.internal.ComposableLambda param2, Modifier owner,
                                   org.jaaksi.coordinatorlayout.f param3, int changed, androidx.compose.runtime.internal.ComposableLambda param4,
                                   int ignored) {
        this.$opcode = 11;
        this.param1 = param1;
        this.param2 = param2;
        this.owner = owner;
        this.param3 = param3;
        this.changed = changed;
        this.param4 = param4;
    }

    @Override
    public final Object invoke(Object composer, Object arg) {
        // Opcodes 0, 2, 3, 4, 5, 7 and 9 have no dedicated constructor and are reachable only
        // through the general one.
        switch (this.$opcode) {
            case 0: {
                Composer it = (Composer) composer;
                ((Integer) arg).getClass();
                // The OR sets the lowest bit of changed before c_2.w, so for example a changed of
                // 6 becomes 7.
                int v = c_2.w(this.changed | 1);
                ShopInfo info = (ShopInfo) this.param1;
                ShopActivity activity = (ShopActivity) this.param2;
                Function2 callback1 = (Function2) this.param3;
                Function2 callback2 = (Function2) this.param4;
                // Here owner holds the Modifier and goes first, followed by param1 to param4 in
                // order.
                ShopComposables.shopItem(((Modifier) this.owner), info, activity, callback1, callback2, it, v);
                break;
            }
            case 1: {
                Composer it = (Composer) composer;
                ((Integer) arg).getClass();
                int stabilityFlag = AccountLoginActivity.$stable;
                // Uses the constant 55 rather than changed, which is passed instead as
                // InputField's last argument.
                int v = c_2.w(55);
                // Stored as a ComposableLambda but handed to InputField cast to Function3.
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.param4;
                int v2 = this.changed;
                ((AccountLoginActivity) this.owner).InputField(((String) this.param1), ((MutableState) this.param2), ((VisualTransformation) this.param3), (kotlin.jvm.functions.Function3) content, it, v, v2);
                break;
            }
            case 2: {
                Composer it = (Composer) composer;
                ((Integer) arg).getClass();
                int defaultValue = CouponSearchActivity.$stable;
                int v = c_2.w(this.changed | 1);
                com.belneno.android.ralberix.viewmodel.CouponSearchViewModel vm = (com.belneno.android.ralberix.viewmodel.CouponSearchViewModel) this.param3;
                // The trailing 0 after the flags is a fixed argument, not taken from any field.
                Function1 callback = (Function1) this.param4;
                ((CouponSearchActivity) this.owner).showHeaderBanner(((RowScope) this.param1), ((String) this.param2), vm, callback, it, v, 0);
                break;
            }
            case 3: {
                Composer it = (Composer) composer;
                ((Integer) arg).getClass();
                int defaultFlag = PayActivity.DEFAULT_FLAG;
                int v = c_2.w(this.changed | 1);
                String p1 = (String) this.param1;
                String p2 = (String) this.param2;
                String p3 = (String) this.param3;
                ((PayActivity) this.owner).drawAmountCard(p1, p2, p3, (String) this.param4, it, v);
                break;
            }
            case 4: {
                Composer it = (Composer) composer;
                ((Integer) arg).getClass();
                int stabilityVersion = SearchActivity.stabilityVersion;
                int v = c_2.w(this.changed | 1);
                SearchViewModel vm = (SearchViewModel) this.param3;
                // As in case 2, the trailing 0 after the flags is fixed.
                Function1 callback = (Function1) this.param4;
                ((SearchActivity) this.owner).nearbyRow(((RowScope) this.param1), ((String) this.param2), vm, callback, it, v, 0);
                break;
            }
            case 5: {
                Composer it = (Composer) composer;
                ((Integer) arg).getClass();
                int stabilityVersion = SearchActivity.stabilityVersion;
                int v = c_2.w(this.changed | 1);
                // param1 is the state list and param2 its Function1; param3 and param4 follow as a
                // callback and a second state list, matching recommendList's order.
                Function0 callback = (Function0) this.param3;
                SnapshotStateList state = (SnapshotStateList) this.param4;
                ((SearchActivity) this.owner).recommendList(((SnapshotStateList) this.param1),
                        ((Function1) this.param2), callback, state, it, v);
                break;
            }
            case 6: {
                Composer c = (Composer) composer;
                ((Integer) arg).getClass();
                int v = c_2.w(this.changed | 1);
                // Handed to DishPicker's last content slot cast to Function3.
                androidx.compose.runtime.internal.ComposableLambda dialog = (androidx.compose.runtime.internal.ComposableLambda) this.param4;
                DishDialogUi.DishPicker((List) this.param1, (Modifier) this.owner, (Modifier) this.param2,
                        (Function2) this.param3, (kotlin.jvm.functions.Function3) dialog, c, v);
                break;
            }
            case 7: {
                Composer it = (Composer) composer;
                ((Integer) arg).intValue();
                // Calls a method on the PlanDetailDialog in owner with four strings.
                int v = c_2.w(this.changed | 1);
                ((PlanDetailDialog) this.owner).renderDiscountRow((String) this.param1, (String) this.param2, (String) this.param3, (String) this.param4, it, v);
                break;
            }
            case 8: {
                Composer c = (Composer) composer;
                ((Integer) arg).getClass();
                int v = c_2.w(this.changed | 1);
                Function0 onConfirm = (Function0) this.param4;
                Function2 callback = (Function2) this.param3;
                // param2 is the first Function0 and param4 the second, matching how the PayInfo
                // constructor stored them.
                ActivityDialogsKt.PayInfoDialog((PayInfo) this.owner, (ArrayList) this.param1, (Function0) this.param2, onConfirm, callback, c, v);
                break;
            }
            case 9: {
                Composer c = (Composer) composer;
                ((Integer) arg).getClass();
                int v = c_2.w(this.changed | 1);
                Function1 cb1 = (Function1) this.param3;
                Function1 cb2 = (Function1) this.param4;
                // owner is the Step and param1 the Uri, followed by a String and two callbacks.
                ActivityPagesKt.StepUploadRow((Step) this.owner, (Uri) this.param1, (String) this.param2, cb1, cb2, c, v);
                break;
            }
            case 10: {
                Composer c = (Composer) composer;
                ((Integer) arg).getClass();
                // Fixed flags 28033 replace changed, which is forwarded as the int argument right
                // after the Modifier.
                int v = c_2.w(28033);
                String p1 = (String) this.param1;
                String p2 = (String) this.param2;
                Modifier p3 = (Modifier) this.param3;
                Function0 callback = (Function0) this.param4;
                HomeComposables.ClickableStatCard((Modifier) this.owner, this.changed, p1, p2, p3, callback, c, v);
                break;
            }
            default: {
                Composer c = (Composer) composer;
                ((Integer) arg).getClass();
                // Reached for opcode 11 and any value outside 0 to 10; uses fixed flags 197041 and
                // forwards changed as a plain int.
                int v = c_2.w(197041);
                androidx.compose.runtime.internal.ComposableLambda dialog = (androidx.compose.runtime.internal.ComposableLambda) this.param2;
                org.jaaksi.coordinatorlayout.f header = (org.jaaksi.coordinatorlayout.f) this.param3;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.param4;
                app.util.CoordinatorScreens.INSTANCE.CoordinatorLayout((Function0) this.param1, dialog, (Modifier) this.owner, header, this.changed, content, c, v);
                break;
            }
        }
        // Every branch falls through to here, so callers always get Unit back.
        return Unit.INSTANCE;
    }
}
