/*
 * Holds two grievance-screen actions in one Function2, chosen by the constructor that built it.
 * The one-argument form sets mode 0 to submit a grievance. The two-argument form sets mode 1 to
 * draw the title area and ignores its Int.
 */
package com.belneno.android.ralberix.activity

import android.content.SharedPreferences
import androidx.compose.runtime.Composer
import app.callbacks.DispatchLambda
import com.belneno.android.ralberix.viewmodel.GrievanceSubmitCoroutine
import prefs.PrefsHolder

class GrievanceSubmitLambda private constructor(
    val mode: Int,
    val activity: EventDetailsActivity
) : Function2<Any?, Any?, Any?> {

    constructor(activity: EventDetailsActivity) : this(0, activity)

    constructor(activity: EventDetailsActivity, i: Int) : this(1, activity)

    /**
     * Mode 0 expects the grievance text and a list of image Uris. It reads the stored
     * userGrievanceImgUrl, which is null when PrefsHolder.preferences is null, and passes it with
     * the Uris, viewModel, both DismissDialogAction instances and activity.counter into
     * GrievanceSubmitCoroutine for launchRequest.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (mode) {
            0 -> {
                val content = o as String
                val uris = o1 as List<android.net.Uri>
                val viewModel = activity.viewModel
                val counter = activity.counter
                val dismissDialogAction = DismissDialogAction(activity, 0)
                val secondDialogAction = DismissDialogAction(activity, 1)
                val preferences: SharedPreferences? = PrefsHolder.preferences
                val imgUrl = preferences?.getString("userGrievanceImgUrl", "")
                viewModel.launchRequest(
                    GrievanceSubmitCoroutine(uris, imgUrl, viewModel, secondDialogAction, dismissDialogAction, counter, content, null),
                    DispatchLambda(dismissDialogAction, 22)
                )
                return Unit
            }
            else -> {
                val composer = o as Composer
                // Mode 1 casts its first argument to Composer and ignores the second.
                activity.showTitleSubtitle(composer, androidx.compose.runtime.c_2.w(1))
                return Unit
            }
        }
    }
}
