package com.belneno.android.ralberix

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import com.belneno.android.ralberix.activity.StartActivity
import com.belneno.android.ralberix.dialog.PrivacyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PrefsHolder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    @Test
    fun agreeingToThePrivacyTermsOpensTheMainScreen() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        assertTrue(dialog.isShowing)

        click(dialog.window!!.decorView, "同意")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertFalse(dialog.isShowing)
        assertEquals(true, PrefsHolder.get("isAgree", false))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anAgreedUserGoesStraightToTheMainScreen() {
        PrefsHolder.putBoolean("isAgree", true)
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(null, ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** Clicks the composed element showing [text], through the accessibility tree of the Compose view. */
    private fun click(root: View, text: String) {
        val compose = composeView(root) ?: error("no Compose view")
        val provider = compose.accessibilityNodeProvider ?: error("no accessibility provider")
        for (id in 0..2000) {
            val node = provider.createAccessibilityNodeInfo(id) ?: continue
            if (node.text?.toString() == text || node.contentDescription?.toString() == text) {
                assertTrue(provider.performAction(id, AccessibilityNodeInfo.ACTION_CLICK, null))
                return
            }
        }
        error("no element shows $text")
    }

    private fun composeView(view: View): View? {
        if (view.javaClass.name == "androidx.compose.ui.platform.AndroidComposeView") return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeView(view.getChildAt(i))?.let { return it }
        return null
    }
}
