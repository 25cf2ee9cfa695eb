/*
 * Shows the submit-result screen by passing this activity into HdSubmitResultContent inside the
 * shared wrapper.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.currentComposer

class HdSubmitResultActivity : BaseEventActivity() {


    override fun initContent() {
        setContent {
            HdSubmitResultContent(this@HdSubmitResultActivity).invoke(currentComposer, 0)
        }
    }
}
