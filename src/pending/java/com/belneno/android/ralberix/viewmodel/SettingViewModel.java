package com.belneno.android.ralberix.viewmodel;

import com.belneno.android.ralberix.APP;
import com.belneno.android.ralberix.activity.ClickActionCallback;

import common.AppHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Settings screen model that runs one request at a time through the tracked launcher.
 */
public final class SettingViewModel extends ApiViewModel {
    public static final int stableFlag = 0;
    public final String settingTag = "$$SettingViewModel$$";
    public final androidx.compose.ui.scrollcapture.n_2 appWrapper;
    public final androidx.compose.runtime.MutableState settingState;

    public SettingViewModel() {
        APP value = AppHelper.getApp();
        this.appWrapper = new androidx.compose.ui.scrollcapture.n_2(value, 24);
        // This state is created and discarded; only settingState is kept.
        androidx.compose.runtime.c_2.o(Boolean.TRUE);
        this.settingState = androidx.compose.runtime.c_2.o(null);
    }

    public final void requestSetting(String type, Function0 onSuccess, Function1 onError) {
        // The error callback is built around onSuccess, not onError.
        launchTracked(new DownloadFileCoroutine(type, this, onSuccess, onError, null),
                new ClickActionCallback(onSuccess, 10));
    }
}
