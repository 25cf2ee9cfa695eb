package com.belneno.android.ralberix

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The resources that aapt builds are the ones the app reads at run time. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appNameComesFromTheBuiltResources() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Ralberix", context.getString(R.string.app_name))
    }
}
