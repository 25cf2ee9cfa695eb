/*
 * Lifecycle observer for a component activity with two behaviours picked by a kind code. Kind 0
 * cancels pending input events on the decor view when the activity stops. Any other kind, on
 * destroy, sets a nested field to null, clears the view model store unless the activity is
 * changing configuration, and removes a j_2 object from the decor view's callbacks and draw
 * listeners.
 */
package androidx.activity;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class d_2 implements LifecycleEventObserver {
    public final int d;
    public final ComponentActivity e;

    public d_2(ComponentActivity activity, int kind) {
        this.d = kind;
        this.e = activity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (d) {
            case 0:
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = e.getWindow();
                    // peekDecorView never creates the decor view, so the window and the decor may
                    // each be absent and both are checked.
                    if (window == null) {
                        return;
                    }
                    View decor = window.peekDecorView();
                    if (decor != null) {
                        decor.cancelPendingInputEvents();
                        return;
                    }
                    return;
                }
                return;
            default:
                ComponentActivity owner = e;
                if (event == Lifecycle.Event.ON_DESTROY) {
                    owner.e.e = null;
                    // Keeping the store across a configuration change lets the view models survive
                    // into the recreated activity.
                    if (!owner.isChangingConfigurations()) {
                        owner.getViewModelStore().clear();
                    }
                    j_2 executor = owner.i;
                    Activity activity2 = executor.g;
                    activity2.getWindow().getDecorView().removeCallbacks(executor);
                    activity2.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(executor);
                    return;
                }
                return;
        }
    }
}
