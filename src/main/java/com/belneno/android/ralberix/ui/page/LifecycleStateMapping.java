/*
 * Maps each Lifecycle.Event ordinal to a small switch index. Events that are not listed keep the
 * value 0.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleStateMapping {
    // Switch indices for lifecycle events: ON_RESUME is 1, ON_PAUSE is 2.
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
