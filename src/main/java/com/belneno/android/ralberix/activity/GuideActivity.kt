/*
 * Sets GuideComposables.content as the screen content whenever the base class calls initContent.
 */
package com.belneno.android.ralberix.activity

class GuideActivity : BaseEventActivity() {
    override fun initContent() {
        setContent(GuideComposables.content)
    }
}
