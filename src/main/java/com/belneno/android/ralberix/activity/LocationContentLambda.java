/*
 * Composable lambda that redraws the location activity's content with the given selection
 * callback; both kinds do the same thing.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocationContentLambda implements Function2 {
    public final int kind;

    public final LocationActivity activity;
    public final Function1 onSelect;

    public LocationContentLambda(LocationActivity activity, Function1 onSelect, int flags, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        kotlin.Unit u = kotlin.Unit.INSTANCE;
        Function1 onSelect = this.onSelect;
        LocationActivity activity = this.activity;

        // The kind tag does not change behaviour. Each branch casts the runtime arguments, reads
        // LocationActivity.permissions (which initializes that class if needed), and calls
        // LocationContent.
        switch (kind) {
            case 0:{
                Composer currentComposer = (Composer) composer;
                Integer changedValue = (Integer) changed;
                String[] permissions = LocationActivity.permissions;
                // LocationContent receives c_2.w(1) whatever the runtime passed as changed. The
                // casts still require composer to be a Composer and changed to be an Integer.
                activity.LocationContent(onSelect, currentComposer, androidx.compose.runtime.c_2.w(1));
                break;
            }
            default:{
                Composer currentComposer = (Composer) composer;
                Integer changedValue = (Integer) changed;
                String[] permissions = LocationActivity.permissions;
                activity.LocationContent(onSelect, currentComposer, androidx.compose.runtime.c_2.w(1));
                break;
            }
        }

        return u;
    }

}
