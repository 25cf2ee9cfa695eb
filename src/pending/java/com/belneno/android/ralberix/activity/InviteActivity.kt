package com.belneno.android.ralberix.activity

class InviteActivity : BaseEventActivity() {
    override fun setupContent() {
        // No extras are read here; the screen is built only from InviteContent.
        setComposeContent { InviteContent() }
    }
}
