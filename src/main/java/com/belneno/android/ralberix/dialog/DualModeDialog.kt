/*
 * A dialog with two constructors: a Context with a String callback sets mode 1, and an
 * EventDetailsActivity with a GrievanceSubmitLambda sets mode 0. setupContent then chooses its
 * Compose content by that mode.
 */
package com.belneno.android.ralberix.dialog

import android.content.Context
import dialog.BaseDialog
import com.belneno.android.ralberix.activity.EventDetailsActivity
import com.belneno.android.ralberix.activity.GrievanceSubmitLambda

class DualModeDialog : BaseDialog {
    val mode: Int
    /**
     * Typed as Function<*> so it can hold either callback; calling it needs a cast to the type
     * that matches mode.
     */
    val onAction: Function<*>

    constructor(context: Context, onAction:(String) -> Unit):super(context) {
        mode = 1
        this.onAction = onAction
    }
    constructor(activity: EventDetailsActivity, onAction: GrievanceSubmitLambda):super(activity) {
        mode = 0
        this.onAction = onAction
    }

    override fun setupContent() {

        when(mode){
            0-> {
                setComposeContent {

                }
            }
            else ->  {
                setComposeContent {

                }
            }
        }
    }

}
