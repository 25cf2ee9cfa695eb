package com.belneno.android.ralberix

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.belneno.android.ralberix.activity.HuoDongDetailActivity
import com.belneno.android.ralberix.activity.SearchActivity
import com.belneno.android.ralberix.activity.LocationActivity
import com.belneno.android.ralberix.entity.CurrentLocation
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import com.belneno.android.ralberix.viewmodel.submitScreenshots
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.PrefsHolder
import java.time.Duration

private val SHOPS = listOf("老街面馆", "一点甜", "阿明烧烤", "小城茶饮", "家常菜馆", "面包工坊")

/** The home tab's jobs: the hall list by location, activity detail and sign-up, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
class HomeJobsTest : AppTest() {

    /** The "device" (the TencentLocationManager stand-in) reports the stand-in server's seed location. */
    @Before
    fun locatedAtTheSeed() {
        PrefsHolder.putBoolean("isAgree", true)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        app.getSharedPreferences("standin_location", Context.MODE_PRIVATE).edit()
            .putString("latitude", "31.2304").putString("longitude", "121.4737").putString("name", "人民广场").commit()
    }

    @Test
    fun aLocationFixListsTheNearbyShopsAndARowOpensItsActivity() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(main.window.decorView) { hallRows(main.window.decorView).size == 6 }
        assertEquals("人民广场", PrefsHolder.getString("address", null))
        assertEquals("老街面馆", main.homeViewModel.filterState.value.items.first().shopName)

        hallRows(main.window.decorView).first().config[SemanticsActions.OnClick].action!!()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(HuoDongDetailActivity::class.java.name, detail.component?.className)
        assertEquals("1001", detail.getStringExtra("shopId"))
        assertEquals("1002", detail.getStringExtra("activityId"))
    }

    @Test
    fun openingAnActivitySignsTheUserUpAndTheOrderListShowsIt() {
        signInThroughTheLoginPage()
        Robolectric.buildActivity(HuoDongDetailActivity::class.java, detailIntent()).setup()
        waitFor { server.store.orders.isNotEmpty() }
        val order = server.store.orders.values.single()
        assertEquals(1002, order.activity.id)
        assertEquals(server.store.users.values.single().id, order.userId)
    }

    @Test
    fun signingUpAgainShowsTheServersRefusal() {
        signInThroughTheLoginPage()
        Robolectric.buildActivity(HuoDongDetailActivity::class.java, detailIntent()).setup()
        waitFor { server.store.orders.isNotEmpty() }
        Robolectric.buildActivity(HuoDongDetailActivity::class.java, detailIntent()).setup()
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "您已报名该活动" }
        assertEquals(1, server.store.orders.size)
    }

    @Test
    fun searchingADiscoveredNameListsThatShop() {
        PrefsHolder.putString("selected_location", """{"latitude":31.2304,"longitude":121.4737,"name":"人民广场","cityCode":""}""")
        val page = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val root = page.window.decorView
        settle(root) { "一点甜" in ComposeTree(root).texts() }

        ComposeTree(root).click("一点甜")
        // The discovery chips give way to the results: the one shop whose name holds the keyword.
        settle(root) { ComposeTree(root).texts().let { "搜索发现" !in it && it.filter(SHOPS::contains) == listOf("一点甜") } }
    }

    @Test
    fun uploadingTheOrderProofSubmitsTheSignUpForReview() {
        signInThroughTheLoginPage()
        val page = Robolectric.buildActivity(HuoDongDetailActivity::class.java, detailIntent()).setup().get()
        waitFor { server.store.orders.isNotEmpty() }
        val order = server.store.orders.values.single()
        val shot = java.io.File(page.cacheDir, "shot.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        var refreshed = false
        page.activityViewModel.submitScreenshots(page, order.id.toLong(), android.net.Uri.fromFile(shot),
            android.net.Uri.fromFile(shot), "certification", "evaluate") { refreshed = true }
        waitFor { refreshed }
        assertEquals(4, order.status)
        assertEquals(2, server.store.files.size)
    }

    @Test
    fun pickingASearchedPlaceMakesItTheLocationTheHomeListUses() {
        val page = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        val tree = ComposeTree(page.window.decorView)
        tree.typeInto(0, "老街")
        settle(page.window.decorView) { "老街面馆" in tree.texts() }
        tree.click("老街面馆")
        waitFor { page.isFinishing }
        val picked = Gson().fromJson(PrefsHolder.getString("selected_location", null), CurrentLocation::class.java)
        assertEquals("老街面馆", picked.name)
        assertEquals(picked, Gson().fromJson(shadowOf(page).resultIntent.getStringExtra("selected_location"), CurrentLocation::class.java))
        assertTrue(APP.sdkReady) // live fixes no longer move the home list away from the pick
    }

    private fun detailIntent() = Intent(RuntimeEnvironment.getApplication(), HuoDongDetailActivity::class.java)
        .putExtra("activityId", "1002").putExtra("shopId", "1001")
        .putExtra("rebateType", "FIXED").putExtra("plateForm", "MEI_TUAN")
}

private fun composeRoots(view: View, out: MutableList<ViewRootForTest> = mutableListOf()): List<ViewRootForTest> {
    if (view is ViewRootForTest) out.add(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) composeRoots(view.getChildAt(i), out)
    return out
}

/** The rows of the home hall list (the children of the scrollable list that holds the halls). */
private fun hallRows(root: View): List<SemanticsNode> {
    val all = mutableListOf<SemanticsNode>()
    fun walk(n: SemanticsNode) { all.add(n); n.children.forEach(::walk) }
    composeRoots(root).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return all.firstOrNull { SemanticsProperties.CollectionInfo in it.config }?.children
        ?.filter { SemanticsActions.OnClick in it.config }.orEmpty()
}

/**
 * waitFor that also lets the main looper's clock run (frames, animations), 100 ms a turn, and lays
 * out the Compose roots under [root]: Robolectric draws nothing, and Compose lays changes out on draw.
 * The first turn runs before waitFor's clock starts (the first composition of a screen is slow).
 */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
private fun settle(root: View, done: () -> Boolean) {
    fun turn() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        composeRoots(root).forEach { it.measureAndLayoutForTest() }
        shadowOf(Looper.getMainLooper()).idle()
    }
    turn()
    waitFor { turn(); done() }
}
