/*
 * Runs as the launch activity. It sets a start background and a transparent navigation bar, then
 * reads a stored privacy flag. When the flag is true, it starts startMainAfterDelay in the
 * lifecycle scope. Otherwise it shows a privacy dialog and keeps a reference to it, which
 * onDestroy dismisses. The finish and onNewIntent overrides only add logging.
 */
package com.belneno.android.ralberix.activity
import prefs.PrefsHolder
import app.ui.cards.ActionDispatcher

import android.content.Intent
import android.graphics.Color
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.dialog.PrivacyDialog
import kotlinx.coroutines.launch

class StartActivity : BaseActivity() {
    /**
     * Stays null when the flag was already set, so the dismiss call in onDestroy is then skipped.
     */
    private var agreeDialog: PrivacyDialog? = null
    override fun finish() {
        super.finish()
        Log.i(TAG, "finish: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        agreeDialog?.dismiss()
        Log.i(TAG, "onDestroy: ")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.i(TAG, "onNewIntent: ")
    }

    override fun initContent() {
        window.setBackgroundDrawableResource(R.drawable.fg_start)
        window.navigationBarColor = Color.TRANSPARENT
        val isAgreePrivacy = PrefsHolder.get("isAgree", false)
        Log.i(TAG, "onInit: --agree is $isAgreePrivacy ")
        // Compared with == true, so false or any other result falls through to the dialog.
        if (isAgreePrivacy == true) {
            // Because it runs in lifecycleScope, the coroutine is cancelled if the activity is
            // destroyed before it completes.
            lifecycleScope.launch {
                startMainAfterDelay()
            }
            return
        }
        val privacyCallback = ActionDispatcher(this, 20)
        // The dispatcher given as callback is built with this activity and the value 20.
        agreeDialog = PrivacyDialog(activity = this, callback = privacyCallback)
        agreeDialog?.show()
    }

}
