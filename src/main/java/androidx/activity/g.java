/*
 * Lifecycle observer that runs one of four reactions chosen by a kind code, using two stored
 * objects whose types depend on that kind. Kind 0 hands the activity's back-invoked dispatcher to
 * a back-pressed dispatcher on creation. Kind 1 updates a state with whether notifications are
 * enabled on each resume. Kind 2 calls one function on resume and the other on pause. Any other
 * kind refreshes invite data and reloads shops on resume.
 */
package androidx.activity;

import android.content.Context;
import android.window.OnBackInvokedDispatcher;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.belneno.android.ralberix.activity.SettingActivity;
import com.belneno.android.ralberix.viewmodel.InviteViewModel;
import com.belneno.android.ralberix.viewmodel.ShopDetailViewModel;

import kotlin.jvm.functions.Function0;

public final class g implements LifecycleEventObserver {
    public final int d;
    public final Object e;
    public final Object f;

    public g(int kind, Object target, Object dependency) {
        this.d = kind;
        this.e = target;
        this.f = dependency;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (d) {
            case 0:
                if (event == Lifecycle.Event.ON_CREATE) {
                    // The casts only run on ON_CREATE, so for kind 0 f must be the activity and e
                    // the back-pressed dispatcher, or a ClassCastException follows.
                    OnBackInvokedDispatcher backInvokedDispatcher = ((ComponentActivity) f).getOnBackInvokedDispatcher();
                    OnBackPressedDispatcher callback = (OnBackPressedDispatcher) e;
                    callback.setOnBackInvokedDispatcher(backInvokedDispatcher);
                    return;
                }
                return;
            case 1:
                int myfrag = SettingActivity.$stable;
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Reading again on every resume picks up a change the user made in system
                    // settings while the screen was in the background.
                    Boolean valueOf = Boolean.valueOf(androidx.core.app.NotificationManagerCompat.from((Context) e).areNotificationsEnabled());
                    ((MutableState) f).setValue(valueOf);
                    return;
                }
                return;
            case 2:
                // Every other event, including ON_START and ON_STOP, is ignored for kind 2.
                switch (event) {
                    case ON_RESUME:
                        ((Function0) e).invoke();
                        return;
                    case ON_PAUSE:
                        ((Function0) f).invoke();
                        return;
                    default:
                        return;
                }
            default:
                if (event == Lifecycle.Event.ON_RESUME) {
                    ((InviteViewModel) e).refreshAll();
                    ShopDetailViewModel shopDetailViewModel = (ShopDetailViewModel) f;
                    // The UI state is reset before loadShops is called with true, so the reload
                    // starts from the reset state.
                    shopDetailViewModel.resetUiState();
                    ShopDetailViewModel.loadShops(shopDetailViewModel, true);
                    return;
                }
                return;
        }
    }
}
