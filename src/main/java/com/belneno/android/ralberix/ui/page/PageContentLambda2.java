/*
 * Renders PermissionRequestComposables.Content for the captured permission request. The Composer
 * comes from the first argument and the second argument is ignored.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import permissions.PermissionRequestComposables;

public final class PageContentLambda2 implements Function2 {
    public final int kind;
    public final PermissionRequest state;

    public PageContentLambda2(PermissionRequest permissionRequest, int flags, int kind) {
        this.kind = kind;
        this.state = permissionRequest;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int i = this.kind;
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // Kind 1 and every other kind do the same thing. Each passes the constant 9 through c_2.w
        // as the flags, not any stored value.
        switch (i) {
            default: {
                int i2 = androidx.compose.runtime.c_2.w(9);
                PermissionRequestComposables.Content(this.state, composer, i2);
                return Unit.INSTANCE;
            }
            case 1: {
                int i3 = androidx.compose.runtime.c_2.w(9);
                PermissionRequestComposables.Content(this.state, composer, i3);
                return Unit.INSTANCE;
            }
        }
    }
}
