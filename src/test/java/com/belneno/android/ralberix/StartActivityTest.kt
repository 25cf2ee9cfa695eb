/*
 * Checks both ways through the start screen under Robolectric. A first launch, built from the
 * manifest's launcher intent, must show PrivacyDialog; tapping 同意 must close it, store isAgree,
 * start MainActivity and finish the start screen, and MainActivity's tab labels are then checked.
 * A user with isAgree already stored must reach MainActivity with no dialog. The main looper is
 * idled after each step so that posted work has run before the checks.
 */
package com.belneno.android.ralberix

import android.os.Looper
import com.belneno.android.ralberix.activity.StartActivity
import com.belneno.android.ralberix.dialog.PrivacyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PrefsHolder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartActivityTest : AppTest() {

    @Test
    fun agreeingToThePrivacyTermsOpensTheMainScreen() {
        // The launcher activity, as the manifest names it.
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(StartActivity::class.java.name, launch.component?.className)
        val activity = Robolectric.buildActivity(StartActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        assertTrue(dialog.isShowing)

        ComposeTree(dialog.window!!.decorView).click("同意")
        // Advances the main looper's clock by two seconds, so work that the tap posted with a
        // delay of up to that long has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertFalse(dialog.isShowing)
        assertEquals(true, PrefsHolder.get("isAgree", false))
        // Robolectric only records started activities, so MainActivity is built below by hand from
        // this same intent.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ComposeTree(main.window.decorView).texts().containsAll(listOf("首页", "囤券", "推广", "我的")))
    }

    @Test
    fun anAgreedUserGoesStraightToTheMainScreen() {
        // Stored before the build, so it is already set when setup() runs the activity's start-up.
        PrefsHolder.putBoolean("isAgree", true)
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(null, ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
