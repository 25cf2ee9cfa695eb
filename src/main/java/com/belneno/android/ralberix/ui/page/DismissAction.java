/*
 * Dismiss action for a permission prompt. It hides the prompt by setting visible to false, then
 * reports the list held in items to the request's onPermissionsDenied callback.
 */
package com.belneno.android.ralberix.ui.page;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int kind;
    public final PermissionRequest state;
    public final MutableState visible;
    public final MutableState items;

    public DismissAction(final PermissionRequest state, final MutableState visible, final MutableState items, final int kind) {
        this.kind = kind;
        this.state = state;
        this.visible = visible;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // Kind 1 and every other kind run the same steps, so kind has no effect on the result.
        switch (this.kind) {
            default: {
                // Visibility is cleared before the callback runs, so a handler that reads visible
                // already sees false.
                this.visible.setValue(false);
                final PermissionRequest state = this.state;
                // The list is read when the action runs, not when it is built, so the callback
                // gets the latest value in items. The cast assumes that state holds a List of
                // permission names.
                final List<String> permissions = (List<String>)this.items.getValue();
                ((Function1) state.onPermissionsDenied).invoke((Object)permissions);
                return Unit.INSTANCE;
            }
            case 1: {
                this.visible.setValue(false);
                final PermissionRequest state2 = this.state;
                final List<String> permissions2 = (List<String>)this.items.getValue();
                ((Function1) state2.onPermissionsDenied).invoke((Object)permissions2);
                return Unit.INSTANCE;
            }
        }
    }

}
