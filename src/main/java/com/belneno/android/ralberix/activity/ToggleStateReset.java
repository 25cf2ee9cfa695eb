/*
 * Writes a fixed Boolean into the captured MutableState each time it is invoked, with the value
 * chosen by mode. Modes 2, 4, 16, 19, 23 and 24 write true. Every other mode writes false,
 * including 0, 1, 3, the remaining numbers up to 28 and any value outside that range. Invoking it
 * again writes the same value, so it sets rather than toggles.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateReset implements Function0 {

    /**
     * mode has no range check; negative or large values reach the default branch.
     */
    public final int mode;

    public final MutableState flagState;

    public ToggleStateReset(MutableState flagState, int mode) {
       this.mode = mode;
       this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
          Unit unit = Unit.INSTANCE;
          MutableState flagState = this.flagState;
          // Every branch writes to the same flagState, so one instance controls exactly one state.
          switch (this.mode) {
             // Modes 0 and 1 both write false, so instances built with either behave identically.
             case 0:
                flagState.setValue(Boolean.FALSE);
                return unit;
             case 1:
                flagState.setValue(Boolean.FALSE);
                return unit;
             // Mode 2 is the only mode below 4 that writes true.
             case 2:
                flagState.setValue(Boolean.TRUE);
                return unit;
             case 3:
                flagState.setValue(Boolean.FALSE);
                return unit;
             // From here on, the cases differ only in the value written, so changing one case
             // affects only callers that pass that number.
             case 4: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.TRUE);
                return unit;
             }
             case 5: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.FALSE);
                return unit;
             }
             case 6: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.FALSE);
                return unit;
             }
             case 7: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.FALSE);
                return unit;
             }
             case 8: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.FALSE);
                return unit;
             }
             case 9: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.FALSE);
                return unit;
             }
             case 10: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.FALSE);
                return unit;
             }
             case 11: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.FALSE);
                return unit;
             }
             case 12: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.FALSE);
                return unit;
             }
             case 13: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.FALSE);
                return unit;
             }
             case 14: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.FALSE);
                return unit;
             }
             case 15: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.FALSE);
                return unit;
             }
             case 16: {
                // Mode 16 writes true, breaking the run of false values from 5 to 15.
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.TRUE);
                return unit;
             }
             case 17: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.FALSE);
                return unit;
             }
             case 18: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.FALSE);
                return unit;
             }
             case 19: {
                // Mode 19 writes true, while its neighbours 17, 18 and 20 to 22 write false.
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.TRUE);
                return unit;
             }
             case 20: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.FALSE);
                return unit;
             }
             case 21: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.FALSE);
                return unit;
             }
             case 22: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.FALSE);
                return unit;
             }
             // Modes 23 and 24 both write true; 25 to 28 return to false.
             case 23: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.TRUE);
                return unit;
             }
             case 24: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.TRUE);
                return unit;
             }
             case 25: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.FALSE);
                return unit;
             }
             case 26: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.FALSE);
                return unit;
             }
             case 27: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.FALSE);
                return unit;
             }
             case 28: {
                int defaultState = SettingActivity.$stable;
                flagState.setValue(Boolean.FALSE);
                return unit;
             }
             // Any mode above 28 or below 0 ends here and writes false.
             default: {
                int defaultValue = ShopManage2Activity.$stable;
                flagState.setValue(Boolean.FALSE);
                return unit;
             }
          }
       }
    }
