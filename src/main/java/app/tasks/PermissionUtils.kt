package app.tasks

import android.app.Activity

/** The activity a permission step belongs to (TaskRunnable kind 0 finishes it). */
class PermissionUtils(@JvmField val activity: Activity)
