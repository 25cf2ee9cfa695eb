/*
 * A two-stage callback selected by which. Stage 0 receives a PayInfo and asks the settings view
 * model for data, passing a new stage-1 instance as the follow-up. Stage 1 receives a Userinfo,
 * posts EventMsg(8), sets RESULT_OK and finishes the activity.
 */
package com.belneno.android.ralberix.activity

import android.app.Activity
import com.belneno.android.ralberix.entity.EventMsg
import com.belneno.android.ralberix.entity.PayInfo
import com.belneno.android.ralberix.entity.Userinfo
import app.util.AppLog
import org.greenrobot.eventbus.EventBus

class FabuByHandCallback(val activity: FabuByHandActivity, val which: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        if (which == 0) {
            // Any non-zero which runs the else branch. Each cast throws ClassCastException if the
            // argument does not match its stage.
            p1 as PayInfo
            activity.settingsViewModel.requestData(
                PublishResultAction(activity, 0), FabuByHandCallback(activity, 1)
            )
        } else {
            p1 as Userinfo
            AppLog.log("----setResult ok finish ")
            EventBus.getDefault().post(EventMsg(8, null))
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
