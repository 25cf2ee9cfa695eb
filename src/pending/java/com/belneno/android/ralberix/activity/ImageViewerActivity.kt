package com.belneno.android.ralberix.activity

class ImageViewerActivity : BaseEventActivity() {
    override fun setupContent() {
        // Hands the activity itself to the content, which can use it for activity-level actions.
        setComposeContent { ImageViewerContent(activity = this) }
    }
}
