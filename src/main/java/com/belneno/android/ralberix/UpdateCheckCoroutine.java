/*
 * A static helper that sets a dialog flag from the settings view model's current version info.
 */
package com.belneno.android.ralberix;

import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.entity.VersionUpdate;
import com.belneno.android.ralberix.viewmodel.SettingViewModel;

import kotlin.Unit;

/**
 * Outlined body of UpdateCheckAction mode 0: refreshes the update dialog's state from the latest
 * version info, so the dialog shows only while that info reports an update.
 */
public final class UpdateCheckCoroutine {
    private UpdateCheckCoroutine() {
    }

    public static Object updateDialogState(SettingViewModel settingViewModel, MutableState mutableState) {
        VersionUpdate versionUpdate = (VersionUpdate) settingViewModel.settingState.getValue();
        // Null version info counts as no update, so the flag stays false until a version reports
        // getNeedUpdate() true.
        mutableState.setValue(versionUpdate != null && versionUpdate.getNeedUpdate());
        return Unit.INSTANCE;
    }
}
