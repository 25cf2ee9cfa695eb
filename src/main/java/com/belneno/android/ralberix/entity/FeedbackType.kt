/*
 * A list type fixed to FeedbackTypeItem entries; size just returns ArrayList's own count.
 */
package com.belneno.android.ralberix.entity

class FeedbackType: ArrayList<FeedbackTypeItem>(){
    override val size: Int
        get() = super.size

}
