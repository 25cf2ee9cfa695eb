/*
 * Holds the arguments of one search-row or order-detail composable call and replays that call when
 * invoked with a composer and a changed value. A constructor files its arguments into untyped
 * slots; invoke picks the branch, casts each slot back and calls the screen method with the stored
 * flags after setting bit 0. The slot that carries a given argument differs between kinds, so a
 * constructor and its case must change together.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.entity.Order;
import com.belneno.android.ralberix.ui.page.OrderDetailScreens;
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2;
import com.belneno.android.ralberix.viewmodel.SignUpViewModel;

import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each constructor fixes kind, and kind decides how the slots are cast in invoke, so a slot must
 * hold the type its constructor puts there; kinds 0 to 3 target an activity and kind 4 an Order.
 */
public final class SearchRowComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke. Only the constructors set it, each to a fixed value from 0 to
     * 4.
     */
    public final int kind;

    /**
     * The receiver of the replayed call for kinds 0 to 3. For kind 4 it is the Order passed as the
     * first argument.
     */
    public final Object target;
    /**
     * Untyped argument slots whose types depend on kind. For example, second holds a String for
     * kinds 0 and 3 but a Function0 for kind 1.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The lambda argument of the call: a Function1 for kinds 0 to 3 and a Function0 for kind 4.
     */
    public final Function callback;
    /**
     * The changed bits saved with the call. invoke passes them on only after setting bit 0.
     */
    public final int flags;

    //region switch 0
    public SearchRowComposeLambda(CouponSearchActivity target, RowScope first, String second, String third, VisualTransformation fourth, Function1 callback, int flags) {
        // Kind 0 replays CouponSearchActivity.showSearchField. second and third are its two
        // strings, in that order.
        kind = 0;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.callback = callback;
        this.flags = flags;
    }
    //endregion

    //region switch 1
    public SearchRowComposeLambda(CouponSearchActivity target, androidx.compose.runtime.snapshots.SnapshotStateList first, Function1 callback, Function0 second, androidx.compose.runtime.snapshots.SnapshotStateList third, Function1 fourth, int flags) {
        // Kind 1 replays showSearchContent. The Function0 is filed under second and the second
        // list under third.
        kind = 1;
        this.target = target;
        this.first = first;
        this.callback = callback;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }
    //endregion

    //region switch 3
    public SearchRowComposeLambda(SearchActivity target, RowScope first, androidx.compose.runtime.MutableState third, String second, VisualTransformation fourth, Function1 callback, int flags) {
        // Kind 3 replays SearchActivity.searchField. The MutableState is filed under third and the
        // string under second.
        kind = 3;
        this.target = target;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.callback = callback;
        this.flags = flags;
    }
    //endregion

    //region switch 2
    public SearchRowComposeLambda(SearchActivity target, androidx.compose.runtime.snapshots.SnapshotStateList first, androidx.compose.runtime.snapshots.SnapshotStateList second, Function1 callback, Function0 third, Function0 fourth, int flags) {
        // Kind 2 replays searchPanels. The two lists go in first and second and the two actions in
        // third and fourth.
        kind = 2;
        this.target = target;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }
    //endregion

    //region switch 4
    public SearchRowComposeLambda(Order target, String second, String third, OrderListViewModel2 first, SignUpViewModel fourth, Function0 callback, int flags) {
        // Kind 4 replays the order-detail screen. The Order is the target, and the two view models
        // sit in first and fourth.
        kind = 4;
        this.target = target;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.callback = callback;
        this.flags = flags;
    }
    //endregion
    //region impl
    @Override
    public final Object invoke(Object $composer, Object changed) {
        kotlin.Unit u = kotlin.Unit.INSTANCE;
        Object third = this.third;
        Function callback = this.callback;
        Object fourth = this.fourth;
        Object first = this.first;
        Object second = this.second;
        Object target = this.target;
        int flags = this.flags;
        Composer composer;
        // Any kind other than 0 to 3 falls to the order-detail branch, so kind 4 is handled by
        // default.
        switch (kind) {
            case 0: {
                // A composer of the wrong type, or a changed that is null or not an Integer,
                // throws here before anything is drawn.
                composer = (Composer) $composer;
                int ignored = (Integer) changed;
                ignored = CouponSearchActivity.$stable;
                // Setting bit 0 marks the call as forced, so the restarted composable does not
                // skip itself; for example, stored flags of 6 become 7 before w is applied.
                flags = androidx.compose.runtime.c_2.w(flags | 1);

                String text = (String) third;
                VisualTransformation action = (VisualTransformation) fourth;
                Function1 onChange = (Function1) callback;

                ((CouponSearchActivity) target).showSearchField((RowScope) first, (String) second, text, action, onChange, composer, flags, 0);
                break;
            }
            case 1: {
                composer = (Composer) $composer;
                int ignored = (Integer) changed;
                ignored = CouponSearchActivity.$stable;
                // Bit 0 is forced here as in case 0, so the replayed list call never skips itself.
                flags = androidx.compose.runtime.c_2.w(flags | 1);

                androidx.compose.runtime.snapshots.SnapshotStateList list = (androidx.compose.runtime.snapshots.SnapshotStateList) third;
                Function1 onSelect = (Function1) fourth;
                ((CouponSearchActivity) target).showSearchContent((androidx.compose.runtime.snapshots.SnapshotStateList) first, (Function1) callback, (Function0) second, list, onSelect, composer, flags);
                break;
            }
            case 3: {
                composer = (Composer) $composer;
                int ignored = (Integer) changed;
                ignored = SearchActivity.stabilityVersion;
                flags = androidx.compose.runtime.c_2.w(flags | 1);

                String text = (String) second;
                VisualTransformation action = (VisualTransformation) fourth;
                Function1 onChange = (Function1) callback;
                ((SearchActivity) target).searchField((RowScope) first, (androidx.compose.runtime.MutableState) third, text, action, onChange, composer, flags, 0);
                break;
            }
            case 2: {
                composer = (Composer) $composer;
                int ignored = (Integer) changed;
                ignored = SearchActivity.stabilityVersion;
                flags = androidx.compose.runtime.c_2.w(flags | 1);

                Function0 onFirst = (Function0) third;
                Function0 onSecond = (Function0) fourth;
                ((SearchActivity) target).searchPanels((androidx.compose.runtime.snapshots.SnapshotStateList) first, (androidx.compose.runtime.snapshots.SnapshotStateList) second, (Function1) callback, onFirst, onSecond, composer, flags);
                break;
            }
            default: {
                composer = (Composer) $composer;
                int ignored = (Integer) changed;
                flags = androidx.compose.runtime.c_2.w(flags | 1);

                // These casts assume kind 4's slot layout: first and fourth are the two view
                // models and callback is the Function0.
                OrderListViewModel2 orderListViewModel = (OrderListViewModel2) first;
                SignUpViewModel signUpViewModel = (SignUpViewModel) fourth;
                Function0 onAction = (Function0) callback;
                // showOrderDetail is static, so the Order travels as the first argument rather
                // than as a receiver.
                OrderDetailScreens.showOrderDetail((Order) target, (String) second, (String) third, orderListViewModel, signUpViewModel, onAction, composer, flags);
                break;
            }
        }
        // The result is always the shared unit value whichever branch ran.
        return u;
    }
    //endregion
}
