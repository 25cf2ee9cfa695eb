/*
 * Screen that shows ImageViewerContent and passes this activity to it.
 */
package com.belneno.android.ralberix.activity

class ImageViewerActivity : BaseEventActivity() {
    override fun initContent() {
        setContent { ImageViewerContent(activity = this) }
    }
}
