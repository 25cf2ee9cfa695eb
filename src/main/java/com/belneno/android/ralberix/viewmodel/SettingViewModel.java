/*
 * Holds the latest version info in settingState, which starts as null, and mirrors it as the
 * versionUpdate StateFlow. startDownload sends that info's download URL to requestSetting, and
 * downloadUpdate only forwards to startDownload. requestSetting launches a DownloadFileCoroutine
 * through launchTracked.
 */
package com.belneno.android.ralberix.viewmodel;

import com.belneno.android.ralberix.APP;
import android.content.Context;

import com.belneno.android.ralberix.activity.ClickActionCallback;
import com.belneno.android.ralberix.entity.VersionUpdate;

import pager.PagerPageCountProvider;

import common.AppHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingViewModel extends ApiViewModel {
    public static final int stableFlag = 0;
    public final String settingTag = "$$SettingViewModel$$";
    public final androidx.compose.ui.scrollcapture.n_2 appWrapper;
    public final androidx.compose.runtime.MutableState settingState;
    /** settingState (the latest version info) as a flow, for the screens that collect it. */
    public final kotlinx.coroutines.flow.StateFlow<VersionUpdate> versionUpdate;

    public SettingViewModel() {
        APP value = AppHelper.getApp();
        this.appWrapper = new androidx.compose.ui.scrollcapture.n_2(value, 24);
        androidx.compose.runtime.c_2.o(Boolean.TRUE);
        this.settingState = androidx.compose.runtime.c_2.o(null);
        // snapshotFlow reads settingState inside the lambda, so each new value is emitted. Eagerly
        // starts sharing in viewModelScope at construction, and the flow holds null until the
        // first emission.
        this.versionUpdate = kotlinx.coroutines.flow.FlowKt.stateIn(
                androidx.compose.runtime.SnapshotStateKt.snapshotFlow(() -> (VersionUpdate) settingState.getValue()),
                androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly(), null);
    }

    /** Downloads the update named by the latest version info (as DownloadAction does). */
    public final void startDownload(Context context) {
        VersionUpdate update = (VersionUpdate) settingState.getValue();
        // No version info, or info without a URL, sends an empty string rather than null.
        String url = update != null && update.getDownloadUrl() != null ? update.getDownloadUrl() : "";
        requestSetting(url, new PagerPageCountProvider(15), new PagerPageCountProvider(15));
    }

    public final void downloadUpdate(Context context) {
        startDownload(context);
    }

    public final void requestSetting(String type, Function0 onSuccess, Function1 onError) {
        // onSuccess goes both to the coroutine and to ClickActionCallback kind 10.
        launchTracked(new DownloadFileCoroutine(type, this, onSuccess, onError, null),
                new ClickActionCallback(onSuccess, 10));
    }
}
