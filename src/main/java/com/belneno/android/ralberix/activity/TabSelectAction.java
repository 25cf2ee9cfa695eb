/*
 * Handles a tap on one of three order tabs of EventDetailsActivity. kind is the tab index to
 * select: it is written into the shared MutableIntState, and the orders for the activity's id are
 * then reloaded for that tab.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

// Selects a tab and reloads its list
public final class TabSelectAction implements Function0 {
    public final int kind;
    public final EventDetailsActivity activity;
    public final MutableIntState selectedTab;

    public TabSelectAction(EventDetailsActivity eventDetailsActivity, MutableIntState mutableIntState, int i) {
        this.kind = i;
        this.activity = eventDetailsActivity;
        this.selectedTab = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        EventDetailsActivity eventDetailsActivity = this.activity;
        MutableIntState mutableIntState = this.selectedTab;
        switch (this.kind) {
            case 0:
                int i = EventDetailsActivity.$stable;
                mutableIntState.setIntValue(0);
                // The state is read back after being set, so the second argument is the tab index
                // plus one. Tab 0 loads with 1, tab 1 with 2 and tab 2 with 3.
                eventDetailsActivity.getViewModel().loadOrders(eventDetailsActivity.activityId, mutableIntState.getIntValue() + 1);
                return unit;
            case 1:
                int i2 = EventDetailsActivity.$stable;
                mutableIntState.setIntValue(1);
                eventDetailsActivity.getViewModel().loadOrders(eventDetailsActivity.activityId, mutableIntState.getIntValue() + 1);
                return unit;
            // Every kind other than 0 and 1 selects tab 2.
            default:
                int i3 = EventDetailsActivity.$stable;
                mutableIntState.setIntValue(2);
                eventDetailsActivity.getViewModel().loadOrders(eventDetailsActivity.activityId, mutableIntState.getIntValue() + 1);
                return unit;
        }
    }
}
