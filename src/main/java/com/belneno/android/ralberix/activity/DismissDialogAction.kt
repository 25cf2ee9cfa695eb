/*
 * Wraps dismissing the activity's mDialog as a no-argument function object, and both caseId
 * branches dismiss it the same way.
 */
package com.belneno.android.ralberix.activity

class DismissDialogAction(val activity: EventDetailsActivity,val caseId: Int) : () -> Unit {
    override fun invoke(): Unit {
        return  when(caseId){
            0->{
                activity.mDialog.dismiss()
            }
            else -> {
                activity.mDialog.dismiss()
            }
        }
    }
}
