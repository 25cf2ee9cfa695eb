/*
 * Holds a filterable, paged list screen's state. That state covers a location read from saved
 * preferences, two refresh-event flows, a paged list state flow, and a filter holder seeded with
 * four sort rules and three platform rules. Subclasses supply fetch, which the static refresh
 * helpers call with a fixed callback. The filter getters read the holder on every call and turn
 * selected indexes into values or ids, while applyFilter and toggleFilterPop replace the held
 * FilterState with edited copies instead of mutating it. resetLoadState returns the list flow to
 * IDLE with the same CAS loop the list view models use.
 */
package com.belneno.android.ralberix.viewmodel;

import android.content.SharedPreferences;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.J_2;

import kotlinx.coroutines.channels.BufferOverflow;

import com.belneno.android.ralberix.activity.ActivityActionFunction;
import com.belneno.android.ralberix.entity.SortRule;
import com.belneno.android.ralberix.entity.StoreClassify;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import kotlinx.collections.immutable.PersistentList;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.coroutines.B_2;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import state.FilterState;
import state.LocateState;
import prefs.PrefsUtil;
import state.LoadState;

public abstract class FilterViewModel extends ApiViewModel {

    public static final int version = 0;
    /**
     * Holds the current LocateState; getAddress casts its value.
     */
    public final MutableState locationState;
    /**
     * No replay and one buffer slot with DROP_OLDEST, so an emit never suspends and only the
     * newest unread event is kept.
     */
    public final MutableSharedFlow refreshEvents;
    /**
     * Read-only view of refreshEventsFlow, the replaying flow, not of refreshEvents.
     */
    public final SharedFlow refreshEventsReadonly;
    /**
     * Replay 1 means a collector that subscribes late still gets the latest event; with buffer 1
     * and DROP_OLDEST, an emit never waits.
     */
    public final MutableSharedFlow refreshEventsFlow;
    /**
     * Paged list state that starts at page 0, IDLE, with an empty list and true; resetLoadState
     * updates it.
     */
    public final MutableStateFlow<PullUpListState2<com.belneno.android.ralberix.entity.ShopInfo>> filterState;
    public final StateFlow filterStateReadonly;
    /**
     * Holds the FilterState; applyFilter and toggleFilterPop replace the whole value.
     */
    public final MutableState filterHolder;
    public boolean firstLoad;
    public boolean locating;
    public boolean loaded;
    public boolean refreshing;
    /** Set once the store classes (pin list) have loaded; HomeStoreClassLoader reads it as storeClassLoaded. */
    public boolean pinLoaded;
    public final MutableIntState counter = new androidx.compose.runtime.ParcelableSnapshotMutableIntState(0);

    public boolean refreshRequested;
    /** Hall-list filter flags sent as highRebate, immediatelyRebate, shopActivityType ONLY_DINE and permitSign. */
    public boolean bookable;
    public boolean reservable;
    public boolean dineOnly;
    public boolean discounted;

    public FilterViewModel() {
        SharedPreferences sharedPreferences = PrefsUtil.preferences;
        // With no preferences loaded the address is null; with preferences but no saved "address",
        // the escaped default string is used.
        String address = sharedPreferences != null ? sharedPreferences.getString("address", "\u5f85\u5b9a\u4f4d") : null;
        // Coordinates start at 0.0 whatever address was read.
        this.locationState = c_2.o(new LocateState(address, 0.0, 0.0, null));
        this.refreshEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        FlowKt.asSharedFlow(this.refreshEvents);
        this.refreshEventsFlow = SharedFlowKt.MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST);
        this.refreshEventsReadonly = FlowKt.asSharedFlow(this.refreshEventsFlow);
        this.filterState = StateFlowKt.MutableStateFlow(new PullUpListState2(0, LoadState.IDLE, null, kotlin.collections.EmptyList.INSTANCE, true));
        this.filterStateReadonly = FlowKt.asStateFlow(this.filterState);
        // Four sort rules, each built from a label only.
        PersistentList persistentListOf = ExtensionsKt.persistentListOf().addAll((Collection)ArraysKt.asList(new SortRule[]{new SortRule("\u7efc\u5408\u6392\u5e8f", null, 2, null), new SortRule("\u5386\u53f2\u8ba2\u5355", null, 2, null), new SortRule("\u8ddd\u79bb\u6700\u8fd1", null, 2, null), new SortRule("\u8fd4\u5229\u4f18\u5148", null, 2, null)}));
        // Three platform rules, each with a label and a value key; getSelectedSortValues reads
        // their getValue().
        PersistentList persistentListOf2 = ExtensionsKt.persistentListOf().addAll((Collection)ArraysKt.asList(new SortRule[]{new SortRule("\u7f8e\u56e2", "MEI_TUAN"), new SortRule("\u6dd8\u5b9d\u95ea\u8d2d", "ELE"), new SortRule("\u4eac\u4e1c", "JD")}));
        // Starts with showPop false, zero indexes and empty lists, apart from the sort and
        // platform rules.
        this.filterHolder = c_2.o(new FilterState(false, persistentListOf, persistentListOf2, ExtensionsKt.persistentListOf(), 0, ExtensionsKt.persistentListOf(), ExtensionsKt.persistentListOf(), "", 0, ExtensionsKt.persistentListOf()));
    }

    /**
     * Passes the flag to fetch with a new ActivityActionFunction(13) callback; refreshAll makes
     * the same call with true.
     */
    public static void refreshWithFlag( FilterViewModel viewModel,boolean z) {
        viewModel.fetch(z, new ActivityActionFunction(13));
    }

    public static void refreshAll( FilterViewModel viewModel) {
        viewModel.fetch(true, new ActivityActionFunction(13));
    }

    /**
     * sortKeyOf(2) returns "DISTANCE". Out-of-range input such as 4 or -1 gives "RECOMMEND" rather
     * than failing.
     */
    public static String sortKeyOf(int index) {
        return switch (index) {
            case 0 -> "RECOMMEND";
            case 1 -> "HISTORY_ORDER";
            case 2 -> "DISTANCE";
            case 3 -> "REBATE_MONEY";
            default -> "RECOMMEND";
        };
    }

    public static void applyFilter( FilterViewModel viewModel) {
        // Copies the current filter with showPop false, built from initSortRuleIndex and
        // initStoreClassifyIndexList.
        FilterState uiState = FilterState.copy$default(viewModel.getFilter(), false, null, viewModel.getFilter().initSortRuleIndex, viewModel.getFilter().initStoreClassifyIndexList, null, null, 0, null, 974);
        viewModel.filterHolder.setValue(uiState);
    }

    /**
     * Subclasses run the load; the flag and the completion function come straight from the refresh
     * helpers.
     */
    public abstract void fetch(boolean z,Function0<kotlin.Unit> fn);

    /**
     * Reads the holder fresh on each call, so two calls can see different states if the value is
     * replaced between them.
     */
    public final FilterState getFilter() {
        Object thisObj = this.filterHolder.getValue();
        return (FilterState)thisObj;
    }

    public final LocateState getAddress() {
        Object thisObj = this.locationState.getValue();
        return (LocateState)thisObj;
    }

    public final ArrayList<String> getSelectedSortValues() {
        ArrayList<String> values = new ArrayList<>();
        // Each selected index is looked up in platforms, and an index past the list's end throws
        // IndexOutOfBoundsException. An empty selection gives an empty list. For example,
        // selection [0, 2] yields the values of platforms 0 and 2, in that order.
        Iterator iterator = this.getFilter().selectedPlatformIndexList.iterator();
        while (iterator.hasNext()) {
            int index = ((Number) iterator.next()).intValue();
            // getFilter() is read again for each item, so each value comes from the state held at
            // that moment.
            values.add(((SortRule) this.getFilter().platforms.get(index)).getValue());
        }
        return values;
    }

    public final ArrayList<String> getSelectedStoreClassifyIds() {
        ArrayList<String> ids = new ArrayList<>();
        Iterator iterator = this.getFilter().selectedStoreClassifyIndexList.iterator();
        while (iterator.hasNext()) {
            int index = ((Number) iterator.next()).intValue();
            // Ids are stringified, so an id of 12 becomes "12"; each index is also printed to
            // stdout.
            ids.add(String.valueOf(((StoreClassify) this.getFilter().storeClassify.get(index)).getId()));
            System.out.println("----selectedStoreClassifyIndexList is " + index);
        }
        return ids;
    }

    /**
     * Runs the work in a SendHeadLoadingAction that carries force and this view model.
     */
    public final void launchLoad(boolean force) {
        B_2.k(J_2.j(this), null, null, new SendHeadLoadingAction(force, this, null), 3);
    }

    /**
     * Same pattern as launchLoad, with SendLoadingStatus as the work.
     */
    public final void launchRefresh(boolean force) {
        B_2.k(J_2.j(this), null, null, new SendLoadingStatus(force, this, null), 3);
    }

    public final void resetLoadState() {
        kotlinx.coroutines.flow.MutableStateFlow $this$update$iv;
        Object value;
        // Same CAS retry as resetState, on filterState: the copy carries LoadState.IDLE and true.
        do {
            $this$update$iv = this.filterState;
        } while (!$this$update$iv.compareAndSet(value = $this$update$iv.getValue(), PullUpListState2.copy$default((PullUpListState2)value, null, LoadState.IDLE, true, 0, 41)));
    }

    public final void toggleFilterPop() {
        // Read once so the log and the new value agree; false becomes true and true becomes false.
        boolean showPop = this.getFilter().showPop;
        String msg = "-----showOrHideFilterPop showPop is " + this.getFilter().showPop;
        System.out.println(msg);
        // Only showPop flips, and the held object is replaced, not changed in place.
        FilterState uiState =  FilterState.copy$default(this.getFilter(), !showPop, null, 0, null, null, null, 0, null, 1022);
        this.filterHolder.setValue(uiState);
    }
}
