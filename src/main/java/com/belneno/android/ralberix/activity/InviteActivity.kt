/*
 * Screen whose whole content is the InviteContent composable.
 */
package com.belneno.android.ralberix.activity

class InviteActivity : BaseEventActivity() {
    override fun initContent() {
        setContent { InviteContent() }
    }
}
