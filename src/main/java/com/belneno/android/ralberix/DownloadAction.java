/*
 * Click handler that starts the app update download from the settings screen. It closes the dialog
 * whose visibility the shared MutableState holds, shows a toast warning not to leave during the
 * download, and calls SettingViewModel.requestSetting with the download URL from the current
 * VersionUpdate. The two modes run the same steps and differ only in the second and third
 * callbacks handed to requestSetting.
 */
package com.belneno.android.ralberix;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.activity.ActivityActionFunction;
import com.belneno.android.ralberix.activity.SettingActivity;
import com.belneno.android.ralberix.entity.VersionUpdate;
import com.belneno.android.ralberix.viewmodel.SettingViewModel;

import kotlin.jvm.functions.Function0;

import app.util.AppContextHolder;
import kotlin.Unit;
import pager.PagerPageCountProvider;

public final class DownloadAction implements Function0 {
    public final MutableState dialogState;
    public final Context context;
    public final SettingViewModel viewModel;
    /**
     * 0 selects PagerPageCountProvider(15) with NavigationActionHandler mode 0; any other value
     * selects ActivityActionFunction(2) with NavigationActionHandler mode 4.
     */
    public final int mode;

    public DownloadAction(SettingViewModel settingViewModel, MutableState mutableState, Context context, int i) {
        this.mode = i;
        this.viewModel = settingViewModel;
        this.dialogState = mutableState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        // Stays empty when settingState holds no VersionUpdate or its download URL is null, so
        // requestSetting is still called, with an empty string.
        String str = "";
        SettingViewModel settingViewModel = this.viewModel;
        MutableState mutableState = this.dialogState;
        int i = this.mode;
        switch (i) {
            case 0:
                // The dialog is hidden first, so it is already closed when the request starts.
                mutableState.setValue(Boolean.FALSE);
                // Any toast kept in the shared static field is cancelled and replaced by the new
                // one, so repeated taps show one message instead of queuing several.
                Toast toast = kotlin.collections.A_2.d;
                if (toast != null) {
                    toast.cancel();
                }
                APP app = APP.instance;
                // Built from the application context rather than the captured one, with duration 0
                // (Toast.LENGTH_SHORT).
                Toast makeText = Toast.makeText(AppContextHolder.getAppContext(), "下载过程中请勿退出", 0);
                kotlin.collections.A_2.d = makeText;
                if (makeText != null) {
                    makeText.show();
                }
                VersionUpdate versionUpdate = (VersionUpdate) settingViewModel.settingState.getValue();
                if (versionUpdate != null) {
                    String downloadUrl = versionUpdate.getDownloadUrl();
                    if (downloadUrl != null) {
                        str = downloadUrl;
                    }
                }
                // The captured context is used only here, as the first argument of
                // NavigationActionHandler.
                settingViewModel.requestSetting(str, new PagerPageCountProvider(15), new NavigationActionHandler(context, 0));
                return unit;
            default:
                int i3 = SettingActivity.$stable;
                mutableState.setValue(Boolean.FALSE);
                Toast toast2 = kotlin.collections.A_2.d;
                if (toast2 != null) {
                    toast2.cancel();
                }
                APP app2 = APP.instance;
                Toast makeText2 = Toast.makeText(AppContextHolder.getAppContext(), "下载过程中请勿退出", 0);
                kotlin.collections.A_2.d = makeText2;
                if (makeText2 != null) {
                    makeText2.show();
                }
                VersionUpdate versionUpdate2 = (VersionUpdate) settingViewModel.settingState.getValue();
                if (versionUpdate2 != null) {
                    String downloadUrl2 = versionUpdate2.getDownloadUrl();
                    if (downloadUrl2 != null) {
                        str = downloadUrl2;
                    }
                }
                settingViewModel.requestSetting(str, new ActivityActionFunction(2), new NavigationActionHandler(context, 4));
                return unit;
        }
    }
}
