/*
 * Rechecks runtime permissions each time the observed lifecycle resumes, and drives a small state
 * machine over four MutableState flags. If every permission in the request is held, it sets
 * granted, calls onPermissionsGranted if requested is still false, and then sets requested to
 * true. If any permission is missing, it clears requested. It then launches the system permission
 * dialog through the launcher, unless rationaleShown or denied is already true.
 */
package com.belneno.android.ralberix.ui.page;

import android.content.Context;
import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Collection;
import java.util.List;

public final class PermissionLifecycleObserver implements LifecycleEventObserver {
    public final PermissionRequest viewState;
    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;
    public final Context context;
    public final MutableState granted;
    public final MutableState requested;
    public final MutableState rationaleShown;
    public final MutableState denied;

    public PermissionLifecycleObserver(final PermissionRequest viewState, final androidx.activity.compose.ManagedActivityResultLauncher launcher, final Context context, final MutableState granted, final MutableState requested, final MutableState rationaleShown, final MutableState denied) {
        this.viewState = viewState;
        this.launcher = launcher;
        this.context = context;
        this.granted = granted;
        this.requested = requested;
        this.rationaleShown = rationaleShown;
        this.denied = denied;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        // Every event other than ON_RESUME, ON_PAUSE included, is ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            final List<String> permissions = this.viewState.permissions;
            Iterable iterable = (Iterable) permissions;
            // l starts true, so an empty permission list counts as all granted. The
            // empty-collection check jumps straight past the loop.
            boolean l = true;
            checkAll: {
                checkEach: {
                    if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                        break checkEach;
                    }
                    for (Object next : iterable) {
                        Log.i("TAG", "PermissionRequester: ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED" + (androidx.core.content.ContextCompat.checkSelfPermission(this.context, (String) next) == 0) + ",name = " + next);
                        // The first permission whose check is not 0 (PERMISSION_GRANTED) sets l to
                        // false and leaves both labelled blocks at once, so later permissions are
                        // not checked.
                        if (androidx.core.content.ContextCompat.checkSelfPermission(this.context, (String) next) != 0) {
                            l = false;
                            break checkAll;
                        }
                    }
                    break checkEach;
                }
            }
            this.granted.setValue(l);
            if (l) {
                // requested stays true after the callback, so further resumes while everything is
                // still granted do not call onPermissionsGranted again. It is reset only when a
                // permission is found missing.
                if (!(boolean) this.requested.getValue()) {
                    this.viewState.onPermissionsGranted.invoke();
                    this.requested.setValue(true);
                    return;
                }
            }
            else {
                this.requested.setValue(false);
                if (!(boolean) this.rationaleShown.getValue() && !(boolean) this.denied.getValue()) {
                    // All requested permissions go to the launcher together as one array.
                    // rationaleShown is set right after, so a later resume with permissions still
                    // missing does not launch the dialog again.
                    this.launcher.launch(((Collection) permissions).toArray(new String[0]));
                    this.rationaleShown.setValue(true);
                }
            }
        }
    }
}
