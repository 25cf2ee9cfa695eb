/*
 * Captures the arguments of SettingActivity.SettingRow so Compose can draw the row again with the
 * Composer it supplies. The arguments are the title, the value, a color packed as a long, the
 * arrow flag, the size, the click callback and the inner content.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingActivityContent implements Function2 {
    public final SettingActivity activity;
    public final String title;
    public final String value;
    public final long color;
    public final boolean showArrow;
    public final float size;
    public final Function0 onClick;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int changed;
    public final int defaults;

    public SettingActivityContent(SettingActivity settingActivity, String str, String str2, long j, boolean z, float size, Function0 function0, androidx.compose.runtime.internal.ComposableLambda content, int i, int i2) {
        this.activity = settingActivity;
        this.title = str;
        this.value = str2;
        this.color = j;
        this.showArrow = z;
        this.size = size;
        this.onClick = function0;
        this.content = content;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = SettingActivity.$stable;
        // The content lambda is cast to Function2 for SettingRow. changed gets bit 1 set before
        // c_2.w, and defaults passes through as it is.
        this.activity.SettingRow(this.title, this.value, this.color, this.showArrow, this.size, this.onClick, (Function2) this.content, (Composer) obj, androidx.compose.runtime.c_2.w(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
