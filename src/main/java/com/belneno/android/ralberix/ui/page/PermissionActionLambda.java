/*
 * Zero-argument action whose behaviour is chosen by kind, using one stored callback object and the
 * granted flag. Kinds 0 and 1 pass the negated or the raw flag to a Function1. Kinds 2 and 3 hand
 * both the flag and the callback to ViewModelFactoryC and return its result. Any other kind either
 * shows a toast when granted is true, or opens the app's system settings page through a
 * SettingActivity when it is false.
 */
package com.belneno.android.ralberix.ui.page;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.belneno.android.ralberix.APP;
import com.belneno.android.ralberix.activity.SettingActivity;
import com.belneno.android.ralberix.viewmodel.ViewModelFactoryC;

import kotlin.Unit;
import kotlin.collections.A_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.util.AppContextHolder;

public final class PermissionActionLambda implements Function0 {
    public final int kind;
    public final Object callback;
    public final boolean granted;

    /**
     * The two constructors differ in argument order and in that the second accepts any Object as
     * callback. The default kind needs that, because there callback is a SettingActivity.
     */
    public PermissionActionLambda(final int kind, final Function1 callback, final boolean granted) {
        this.kind = kind;
        this.callback = callback;
        this.granted = granted;
    }

    public PermissionActionLambda(final Object callback, final int kind, final boolean granted) {
        this.kind = kind;
        this.granted = granted;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        final Unit instance = Unit.INSTANCE;
        final Object callback = this.callback;
        final boolean granted = this.granted;
        switch (this.kind) {
            case 0: {
                ((Function1)callback).invoke((Object)(granted ^ true));
                return instance;
            }
            case 1: {
                ((Function1)callback).invoke((Object)granted);
                return instance;
            }
            case 2: {
                return ViewModelFactoryC.handleCheck(granted, (Function1)callback);
            }
            case 3: {
                return ViewModelFactoryC.handleSwitch(granted, (Function1)callback);
            }
            default: {
                if (granted) {
                    // The toast kept in A_2.d is cancelled first, and the new toast is stored back
                    // there. Repeated taps therefore replace the message instead of queueing one
                    // toast after another.
                    final Toast toast = A_2.d;
                    if (toast != null) {
                        toast.cancel();
                    }
                    final APP app = APP.instance;
                    // Duration 0 is Toast.LENGTH_SHORT.
                    final Toast makeText = Toast.makeText(AppContextHolder.getContext(), (CharSequence)"\u60a8\u5df2\u6388\u4e88\u70b9\u56e2\u5e2e\u901a\u77e5\u6743\u9650\uff0c\u82e5\u8981\u5173\u95ed\uff0c\u53ef\u524d\u5f80\u8bbe\u7f6e\u754c\u9762\u5173\u95ed", 0);
                    A_2.d = makeText;
                    if (makeText != null) {
                        makeText.show();
                    }
                }
                else {
                    // When granted is false, callback must be a SettingActivity or the cast
                    // throws. The getClass call dereferences it, so a null callback fails here
                    // with NullPointerException.
                    final SettingActivity mBaseActivity = (SettingActivity)callback;
                    mBaseActivity.getClass();
                    // The application-details settings screen is aimed at this app through a
                    // package URI built from the activity's own package name.
                    final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", mBaseActivity.getPackageName(), (String)null));
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000).
                    intent.setFlags(268435456);
                    mBaseActivity.startActivity(intent);
                }
                return instance;
            }
        }
    }

}
