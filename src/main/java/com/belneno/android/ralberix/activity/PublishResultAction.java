/*
 * Kotlin callback for FabuByHandActivity with two behaviours chosen by kind. Kind 0 posts an
 * EventMsg with code 8 on the default EventBus, sets the activity result to RESULT_OK and finishes
 * the activity. Any other kind asks the activity's view model to refresh and then sets its loading
 * flag to false.
 */
package com.belneno.android.ralberix.activity;

import android.app.Activity;

import com.belneno.android.ralberix.entity.EventMsg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

import app.util.AppLog;

public final class PublishResultAction implements Function0 {
    public final FabuByHandActivity activity;
    public final int kind;

    public PublishResultAction(FabuByHandActivity fabuByHandActivity, int i) {
        this.kind = i;
        this.activity = fabuByHandActivity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                AppLog.w("----setResult ok finish ");
                EventBus.getDefault().post(
                        new EventMsg(8, null));
                Activity activity = this.activity;
                // -1 is Activity.RESULT_OK; the event is posted before finish, so it goes out
                // while the activity is still open.
                activity.setResult(-1);
                activity.finish();
                return Unit.INSTANCE;
            default:
                FabuByHandActivity fabuByHandActivity = this.activity;
                fabuByHandActivity.getFabuViewModel().refresh();
                fabuByHandActivity.getFabuViewModel().setLoading(false);
                return Unit.INSTANCE;
        }
    }
}
