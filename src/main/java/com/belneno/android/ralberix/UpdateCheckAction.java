/*
 * Settings-screen actions around the version check, sharing one SettingViewModel and the
 * MutableState that shows the update dialog. Mode 1 launches the check and hands a mode-2 instance
 * of this class into the CheckVersionBlock. Mode 2 opens the dialog only when the latest
 * VersionUpdate says an update is needed, and shows a toast otherwise. Mode 0 passes both to
 * UpdateCheckCoroutine.updateDialogState.
 */
package com.belneno.android.ralberix;

import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.activity.ActivityActionFunction;
import com.belneno.android.ralberix.activity.ClickActionCallback;
import com.belneno.android.ralberix.activity.SettingActivity;
import com.belneno.android.ralberix.entity.VersionUpdate;
import com.belneno.android.ralberix.viewmodel.CheckVersionBlock;
import com.belneno.android.ralberix.viewmodel.SettingViewModel;

import kotlin.jvm.functions.Function0;

import app.util.AppContextHolder;
import kotlin.Unit;

public final class UpdateCheckAction implements Function0<Object> {
    public final int mode;
    public final MutableState dialogState;
    public final SettingViewModel viewModel;

    public UpdateCheckAction(SettingViewModel settingViewModel, MutableState mutableState, int i) {
        this.mode = i;
        this.viewModel = settingViewModel;
        this.dialogState = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.dialogState;
        SettingViewModel settingViewModel = this.viewModel;
        switch (this.mode) {
            case 0:
                // Mode 0 returns whatever updateDialogState returns rather than Unit.
                return UpdateCheckCoroutine.updateDialogState(settingViewModel, mutableState);
            case 1:
                int flag = SettingActivity.$stable;
                ActivityActionFunction action = new ActivityActionFunction(0);
                // Captures the same view model and dialog state, so running it later updates the
                // dialog this action was built for.
                UpdateCheckAction retryAction = new UpdateCheckAction(settingViewModel, mutableState, 2);
                settingViewModel.getClass();
                // The same ActivityActionFunction(0) instance goes into the version-check block
                // and, wrapped in ClickActionCallback mode 9, into launchRequest's second
                // argument.
                settingViewModel.launchRequest(new CheckVersionBlock(settingViewModel, action, retryAction, null), new ClickActionCallback(action, 9));
                return unit;
            default:
                int i = SettingActivity.$stable;
                boolean z = false;
                // z stays false when settingState is empty and becomes true only if
                // getNeedUpdate() returns true; needUpdate false, or no data, leaves the dialog
                // hidden.
                VersionUpdate versionUpdate = (VersionUpdate) settingViewModel.settingState.getValue();
                if (versionUpdate != null) {
                    boolean z2 = true;
                    boolean need = versionUpdate.getNeedUpdate();
                    boolean needUpdate = z2;
                    if (need == needUpdate) {
                        z = z2;
                    }
                }
                mutableState.setValue(z);
                // Reads back the state just written, so the toast appears exactly when z was
                // false.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    Toast toast = kotlin.collections.A_2.d;
                    if (toast != null) {
                        toast.cancel();
                    }
                    APP app = APP.instance;
                    // Any toast held in the shared static field is cancelled first, so repeated
                    // checks show a single message.
                    Toast makeText = Toast.makeText(AppContextHolder.getAppContext(), "暂时没有发现新版本", 0);
                    kotlin.collections.A_2.d = makeText;
                    if (makeText != null) {
                        makeText.show();
                    }
                }
                return unit;
        }
    }
}
