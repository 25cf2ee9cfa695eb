/*
 * Handles view clicks for an activity, chosen by kind. Only kind 9 acts, finishing the activity;
 * other kinds do nothing.
 */
package app.dispatch

import android.app.Activity
import android.view.View

/**
 * Click listener of an activity's views (a shrinker-merged class; [kind] picks the action).
 * Kind 9 is the back button: it closes the activity.
 */
class ActivityClickListener(@JvmField val activity: Activity, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            9 -> activity.finish()
        }
    }
}
