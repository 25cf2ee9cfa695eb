/*
 * Checks that the built resources match what the app reads at run time. The ids pinned in
 * public.xml are parsed into a map from id to type and name. One test scans the source tree for
 * resource ids written as decimal literals and requires each to be pinned; another resolves every
 * pinned id and, for images and raw files, checks the data can actually be read.
 */
package com.belneno.android.ralberix

import android.graphics.BitmapFactory
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The resources that aapt builds are the ones the app reads at run time, ids used by number included. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The parent of the working directory, from which src/main/res and src are resolved.
     */
    private val top = File(System.getProperty("user.dir")).parentFile
    private val pinned = Regex("""<public type="(\w+)" name="(\w+)" id="0x([0-9a-f]{8})"/>""")
        .findAll(File(top, "src/main/res/values/public.xml").readText())
        .associate { it.groupValues[3].toLong(16).toInt() to (it.groupValues[1] to it.groupValues[2]) }

    @Test
    fun appNameComesFromTheBuiltResources() {
        assertEquals("Ralberix", context.getString(R.string.app_name))
    }

    @Test
    fun everyIdTheCodeUsesByNumberIsPinned() {
        // Resource ids are 0x7fTTNNNN; negative literals of that size are Compose group keys.
        val used = File(top, "src").walk().filter { it.extension == "kt" || it.extension == "java" }
            .flatMap { Regex("""(?<![-\w])(21[0-9]{8})(?!\w)""").findAll(it.readText()).map { m -> m.value.toLong() } }
            .filter { it in 0x7f000000L until Int.MAX_VALUE.toLong() }
            .map { it.toInt() }.toSet()
        assertTrue(used.isNotEmpty())
        // An empty difference means every id found in the code is pinned.
        assertEquals(emptySet<Int>(), used - pinned.keys)
    }

    @Test
    fun eachPinnedIdResolvesToAResourceOfItsType() {
        val resources = context.resources
        for ((id, typeAndName) in pinned) {
            val (type, name) = typeAndName
            assertEquals(type, resources.getResourceTypeName(id))
            assertEquals(name, resources.getResourceEntryName(id))
            when (type) {
                "mipmap", "drawable" -> assertNotNull(name, BitmapFactory.decodeResource(resources, id))
                "raw" -> assertTrue(name, resources.openRawResource(id).use { it.read() } >= 0)
            }
        }
    }
}
