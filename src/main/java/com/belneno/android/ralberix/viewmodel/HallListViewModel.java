/*
 * Drives the home page's hall list and the device location it depends on. The constructor starts
 * BannerLoader and SearchLoader through launchTracked, plus the top-menu load, after every field
 * is set. A new position reaches onLocated, which replaces the location state unless APP.sdkReady,
 * refreshes the list, writes the fix to preferences and, for a signed-in user, launches
 * LocationReporter. onLocationUpdated re-reads the saved choice and refreshes only when its
 * coordinates moved. fetch pages the list: it moves filterState to LOADING with compare-and-set,
 * derives the page number and replaces fetchJob, cancelling any load still running.
 */
package com.belneno.android.ralberix.viewmodel;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tencent.map.geolocation.TencentLocation;
import com.belneno.android.ralberix.APP;
import com.belneno.android.ralberix.MainActivity;
import com.belneno.android.ralberix.UserSession;
import com.belneno.android.ralberix.activity.ActivityActionFunction;
import com.belneno.android.ralberix.entity.CurrentLocation;

import app.callbacks2.MultiLambda;
import util.LogUtil2;
import state.LocateState;
import state.LoadState;
import storage.PrefsUtil;

import kotlin.jvm.functions.Function0;

public final class HallListViewModel extends FilterViewModel {
    public static final int stableFlag = 0;

    public final androidx.compose.runtime.MutableIntState selectedHotelIndex;
    /**
     * Writable locating flag, false at start. setLocating changes it, and locatingStateFlow
     * exposes the same flow read-only, so other code can watch it but not set it.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow<Boolean> locatingState;
    public final kotlinx.coroutines.flow.StateFlow<Boolean> locatingStateFlow;
    /**
     * Holds the hall-list load that fetch launched last. A later fetch cancels it while it is
     * incomplete and stores its own job here, so the newer request supersedes it.
     */
    public kotlinx.coroutines.Job fetchJob;
    public final androidx.compose.runtime.snapshots.SnapshotStateList<com.belneno.android.ralberix.entity.Banner> loadedHalls;
    public final androidx.compose.runtime.snapshots.SnapshotStateList<com.belneno.android.ralberix.entity.Banner> searchHistory;
    public final androidx.compose.runtime.snapshots.SnapshotStateList tagItems;
    public final androidx.compose.runtime.snapshots.SnapshotStateList bannerItems;
    public final androidx.compose.runtime.MutableIntState pageIndex;
    /** Top menus of level "1" and "2" (LoadTopMenusContinuation fills them). */
    public final androidx.compose.runtime.snapshots.SnapshotStateList<com.belneno.android.ralberix.entity.HuoDMenu> menuList = new androidx.compose.runtime.snapshots.SnapshotStateList<>();
    public final androidx.compose.runtime.snapshots.SnapshotStateList<com.belneno.android.ralberix.entity.HuoDMenu> secondMenuList = new androidx.compose.runtime.snapshots.SnapshotStateList<>();
    /** The hall list as a load state (HomeContent): filterState mapped by HomeContentMembers.hallDataState. */
    public final kotlinx.coroutines.flow.Flow<com.belneno.android.ralberix.ui.page.DataState<java.util.List<com.belneno.android.ralberix.entity.ShopInfo>>> dataState = com.belneno.android.ralberix.viewmodel.HomeContentMembersKt.hallDataState(this.filterState);

    /**
     * The field initializers have already run by now, including dataState, which is built from the
     * inherited filterState. The three launching calls come last, so the work they start finds
     * every field assigned.
     */
    public HallListViewModel() {
        this.selectedHotelIndex = new androidx.compose.runtime.ParcelableSnapshotMutableIntState(0);
        kotlinx.coroutines.flow.MutableStateFlow locatingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.locatingState = locatingState;
        this.locatingStateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(locatingState);
        this.loadedHalls = new androidx.compose.runtime.snapshots.SnapshotStateList<>();
        this.searchHistory = new androidx.compose.runtime.snapshots.SnapshotStateList<>();
        this.tagItems = new androidx.compose.runtime.snapshots.SnapshotStateList();
        this.bannerItems = new androidx.compose.runtime.snapshots.SnapshotStateList();
        this.pageIndex = new androidx.compose.runtime.ParcelableSnapshotMutableIntState(0);

        initLocation(this);
        initSearch(this);
        loadInitialData();
    }

    public static void initLocation(HallListViewModel vm) {
        // The ActivityActionFunction of kind 15 goes to BannerLoader as its second argument.
        // vm.getClass() throws NullPointerException for a null vm before anything launches.
        ActivityActionFunction tag = new ActivityActionFunction(15);
        vm.getClass();
        vm.launchTracked(new BannerLoader(vm, tag, null), new ErrorToastHandler(10));
    }

    /**
     * Same shape as initLocation, but with SearchLoader and ErrorToastHandler kind 11 instead of
     * 10.
     */
    public static void initSearch(HallListViewModel vm) {
        ActivityActionFunction tag = new ActivityActionFunction(15);
        vm.getClass();
        vm.launchTracked(new SearchLoader(vm, tag, null), new ErrorToastHandler(11));
    }

    /** The loading flag that FlagPulseLambda pulses (FilterViewModel.refreshEvents). */
    public final kotlinx.coroutines.flow.MutableSharedFlow getFlashFlow() {
        return this.refreshEvents;
    }

    public final void setLocating(boolean locating) {
        this.locatingState.setValue(locating);
    }

    /** Home screen, on a change of the signed-in user: the area is re-read from the saved location. */
    public final void getArea() {
        onLocationUpdated();
    }

    /** Home screen, on a change of the signed-in user: the top menus are reloaded. */
    public final void getCityList() {
        loadInitialData();
    }

    /** Home screen, on a change of the signed-in user: the activity list is reloaded. */
    public final void getActivityList() {
        FilterViewModel.refreshAll(this);
    }

    /**
     * Launches LoadTopMenusContinuation through launchWithErrorHandler. It is called by the
     * constructor and again by getCityList, so each call starts another top-menu load.
     */
    public final void loadInitialData() {
        ApiViewModel.launchWithErrorHandler(this, new LoadTopMenusContinuation(this, null));
    }

    /**
     * Handles a fresh position fix. resetLoadState runs first, so the refreshAll further down
     * starts from a reset list state. When APP.sdkReady is false, the location state takes the
     * fix's name, latitude, longitude and city code. When it is true, the state keeps its old
     * place while the list still refreshes and preferences are still written.
     */
    public final void onLocated(TencentLocation location) {
        resetLoadState();
        if (!APP.sdkReady) {
            // current.getClass() below only enforces that getAddress() is non-null. The new
            // LocateState is built entirely from the fix and uses none of current's values.
            LocateState current = getAddress();
            String locName = location.getName();
            Double locLat = location.getLatitude();
            Double locLng = location.getLongitude();
            String locCityCode = location.getCityCode();
            current.getClass();
            LocateState value = new LocateState(locName, locLat, locLng, locCityCode);
            locationState.setValue(value);
        }
        // Logged after the update, so it shows the fix's coordinates when APP.sdkReady is false
        // and the kept coordinates otherwise.
        StringBuilder msgBuilder = new StringBuilder("-----onLocatedAvailbale locateState la is ");
        msgBuilder.append(getAddress().latitude);
        msgBuilder.append(" longtitude is ");
        msgBuilder.append(getAddress().longitude);
        String logMsg = msgBuilder.toString();
        LogUtil2.w(logMsg);
        FilterViewModel.refreshAll(this);
        // The whole TencentLocation is stored as Gson JSON under "location", while "address" gets
        // its name or an empty string.
        String serializedLoc = new Gson().toJson(location);
        msgBuilder = new StringBuilder("------tencentLocationJson is ");
        msgBuilder.append(location);
        logMsg = msgBuilder.toString();
        LogUtil2.w(logMsg);
        PrefsUtil.putString("location", serializedLoc);
        String addr = location.getName();
        PrefsUtil.putString("address", addr != null ? addr : "");
        // CurrentLocation gets the fix's coordinates, with a null name or city code replaced by an
        // empty string. For example, a fix with a null name and a null city code is stored with
        // name "" and cityCode "".
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        String addressStr = location.getName();
        if (addressStr == null) {
            addressStr = "";
        }
        String cityCode = location.getCityCode();
        if (cityCode == null) {
            cityCode = "";
        }
        CurrentLocation cur = new CurrentLocation(lat, lng, addressStr, cityCode);
        String locJson = new Gson().toJson(cur);
        msgBuilder = new StringBuilder("----onLocationAvailable location is ");
        msgBuilder.append(locJson);
        msgBuilder.append(" thread is ");
        msgBuilder.append(Thread.currentThread().getName());
        String sb2 = msgBuilder.toString();
        LogUtil2.w(sb2);
        // "current_location" is overwritten on every fix, but "selected_location" only when
        // APP.sdkReady is false. Otherwise a place picked earlier survives the new fix.
        PrefsUtil.putString("current_location", locJson);
        if (!APP.sdkReady) {
            PrefsUtil.putString("selected_location", locJson);
        }
        // For a signed-in user, the stored selected place is read back with fastjson2 and sent to
        // LocationReporter together with the fresh fix. With APP.sdkReady false both describe the
        // same fix; otherwise the selection may be an earlier pick.
        if (UserSession.isLoggedIn()) {
            SharedPreferences p = PrefsUtil.prefs;
            CurrentLocation selected = com.alibaba.fastjson2.JSONObject.parseObject(p != null ? p.getString("selected_location", "") : null, CurrentLocation.class);
            launchTracked(new LocationReporter(this, selected, cur, null), new ErrorToastHandler(9));
        }
    }

    /**
     * Reacts to a place saved under "selected_location". With no preferences or an empty string
     * nothing happens, and nothing happens either when r_2.i returns null for the stored string.
     */
    public final void onLocationUpdated() {
        SharedPreferences prefs = PrefsUtil.prefs;
        String raw;
        if (prefs != null) {
            raw = prefs.getString("selected_location", "");
        } else {
            raw = null;
        }
        LogUtil2.w("----MainActivity onResume loactionJson is " + raw);
        if (raw != null && raw.length() > 0) {
            CurrentLocation saved = (CurrentLocation) cn.jiguang.ab.r_2.i(CurrentLocation.class, raw);
            if (saved != null) {
                // Uses exact double comparison. When the state's latitude and longitude both equal
                // the saved ones, the method returns with no refresh, e.g. state 30.5/114.3
                // against saved 30.5/114.3. A null coordinate in the state, or any difference,
                // falls through to the update.
                Double oldLat = getAddress().latitude;
                double newLat = saved.getLatitude();
                if (oldLat != null && oldLat.doubleValue() == newLat) {
                    Double oldLng = getAddress().longitude;
                    double newLng = saved.getLongitude();
                    if (oldLng != null && oldLng.doubleValue() == newLng) {
                        System.out.println("-----onLocationUpdated location same.");
                        return;
                    }
                }
                // From here the saved place wins. Its name goes to "address" and the location
                // state is rebuilt from it. Then resetLoadState and refreshAll reload the list, in
                // the same order as in onLocated.
                PrefsUtil.putString("address", saved.getName());
                LocateState current = getAddress();
                String savedName = saved.getName();
                Double savedLat = saved.getLatitude();
                Double savedLng = saved.getLongitude();
                String savedCityCode = saved.getCityCode();
                current.getClass();
                LocateState updated = new LocateState(savedName, savedLat, savedLng, savedCityCode);
                locationState.setValue(updated);
                String finalMsg = "-----onLocationUpdated locateState la is " + getAddress().latitude + " longtitude is " + getAddress().longitude;
                System.out.println(finalMsg);
                resetLoadState();
                FilterViewModel.refreshAll(this);
            }
        }
    }

    @Override
    public final void fetch(boolean update, Function0 extra) {
        // Here selectedHotelIndex is read just for the log line.
        String sb = "----selectedHotelIndex is " + this.selectedHotelIndex.getIntValue();
        LogUtil2.w(sb);
        kotlinx.coroutines.flow.MutableStateFlow flow = this.filterState;
        PullUpListState2 uiState = (PullUpListState2) flow.getValue();
        boolean stateBusy = uiState.loadState != LoadState.IDLE;
        boolean hasMore = uiState.hasMore;
        // Only a non-update request is refused, while a load runs or with no more pages: paging
        // stops at the end, while a refresh (a new filter, a pull) still runs and replaces a
        // running load (cancelled below).
        boolean isBusy = (stateBusy || !hasMore) && !update;
        sb = "------stateBusy is " + stateBusy + "  hasMore is " + hasMore + ", currentState = " + uiState.loadState;
        LogUtil2.w(sb);
        // A latitude of exactly 0.0 refuses every request, update or not, while a null latitude
        // does not. For example, update true at latitude 0.0 still returns early.
        Double latitude = getAddress().latitude;
        boolean isZeroLoc = latitude != null && latitude.doubleValue() == 0.0d;
        if (isZeroLoc || isBusy) {
            sb = "-----inito return---";
            LogUtil2.w(sb);
            // A refused request hands a FlagPulseLambda to B_2.k with J_2.j(this) and returns.
            // filterState, the page and fetchJob stay unchanged.
            kotlinx.coroutines.B_2.k(androidx.lifecycle.J_2.j(this), null, null, new FlagPulseLambda(this, null), 3);
            return;
        }
        // MainActivity.lastLoadTime records the time of accepted requests only.
        MainActivity.lastLoadTime = System.currentTimeMillis();
        // switch the state to LOADING, retrying until the update wins
        Object stateObj;
        // The copy is made from the value just read, and compareAndSet succeeds only while
        // filterState still holds that value. So a concurrent change is never overwritten with
        // stale fields.
        while (!flow.compareAndSet(stateObj = flow.getValue(), PullUpListState2.copy$default((PullUpListState2) stateObj, null, LoadState.LOADING, false, 0, 61))) {
        }
        // The page number uses uiState as read before the loop. update restarts at page 1;
        // otherwise the next page follows, e.g. currentPage 3 gives 4.
        int nextPage = update ? 1 : uiState.currentPage + 1;
        sb = "getHallListByFilter() called with: nextPage = " + nextPage;
        LogUtil2.w(sb);
        launchRefresh(true);
        // cancel a fetch that is still running
        try {
            kotlinx.coroutines.Job running = fetchJob;
            if (running != null && !running.isCompleted()) {
                kotlinx.coroutines.Job previous = fetchJob;
                if (previous != null) {
                    previous.cancel((java.util.concurrent.CancellationException) null);
                }
            }
        } catch (Exception e) {
            // A failure while cancelling is printed and ignored, so the new load below still
            // launches.
            e.printStackTrace();
        }
        // The new job replaces fetchJob. HallListLoadLambda gets the page, the update flag and
        // extra. MultiLambda kind 25 gets this and extra, and goes in as launchTracked's second
        // argument.
        fetchJob = launchTracked(new HallListLoadLambda(this, nextPage, update, extra, null), (kotlin.jvm.functions.Function1) new MultiLambda(25, this, extra));
    }
}
