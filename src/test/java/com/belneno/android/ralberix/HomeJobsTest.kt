/*
 * Drives the home tab and the pages it opens under Robolectric, against the test server that
 * AppTest seeds, and checks both what the Compose semantics tree shows and what the server's store
 * holds afterwards. Every test starts agreed and located through located(). Pages opened with
 * start() are torn down by endPages(). Loading runs asynchronously, so checks poll the tree with
 * await instead of asserting at once. The helpers at the end find the shop list as the first
 * collection node whose subtree holds a SHOPS name, and its rows as that node's children holding
 * one. Before loading, shopList is null and shopRows is empty, so the waits keep polling.
 */
package com.belneno.android.ralberix

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.belneno.android.ralberix.activity.HuoDongDetailActivity
import com.belneno.android.ralberix.activity.HuoDongUploadCredentialActivity
import com.belneno.android.ralberix.activity.SearchActivity
import com.belneno.android.ralberix.activity.LocationActivity
import com.belneno.android.ralberix.entity.CurrentLocation
import com.belneno.android.ralberix.entity.ShopInfo
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PrefsHolder

/**
 * These are the seeded shop names, in the order the unfiltered home list gives them, as the reset
 * check in the filter panel test asserts. The list and its rows are located only through these
 * names, so a renamed seed shop leaves shopRows empty and every wait on it times out.
 */
private val SHOPS = listOf("老街面馆", "一点甜", "阿明烧烤", "小城茶饮", "家常菜馆", "面包工坊")

/** The home tab's jobs (shops by location, banners, paging, the activity page with sign-up and proof), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
class HomeJobsTest : AppTest() {

    // Runs before each test. It sets isAgree and then places the device at the seeded location,
    // which the first test reads back as the stored address.
    @Before
    fun located() {
        PrefsHolder.putBoolean("isAgree", true)
        locatedAtTheSeed()
    }

    // Holds the controllers of every page opened through start() in this test, so that endPages()
    // can take each one through pause, stop and destroy.
    private val started = mutableListOf<ActivityController<*>>()

    /** Starts [page] (with [intent]) and ends it after the test, so its requests stop with the test's server. */
    private fun <T : Activity> start(page: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(page, intent).also { started += it }.setup().get()

    @After
    fun endPages() = started.forEach { it.pause().stop().destroy() }

    @Test
    fun theHomeTabListsTheNearbyShopsWithTheirRebates() {
        val root = openMainScreen().window.decorView
        // Each row's texts come out of textsUnder in pre-order, so a row holds its shop name,
        // rebate line and sign-up label together. The failure message prints all the rows.
        await { shopRows(root).isNotEmpty() }
        assertEquals("人民广场", PrefsHolder.getString("address", null))
        val rows = shopRows(root).map(::textsUnder)
        assertTrue(rows.toString(), "老街面馆" in rows.first() && rows.any { "一点甜" in it && "满25返4" in it && "立即报名" in it })
    }

    @Test
    fun theHomeTabShowsTheHomeBanners() {
        val root = openMainScreen().window.decorView
        // The stand-in serves six HOME banners (three running activities, three pages) and two COUPON ones (coupon categories).
        await { ComposeTree(root).nodes().any { SemanticsActions.PageRight in it.config && it.config[SemanticsProperties.CollectionInfo].columnCount == 6 } }
    }

    @Test
    fun scrollingToTheEndOfTheShopListAsksForTheNextPage() {
        val main = openMainScreen()
        val root = main.window.decorView
        await { shopRows(root).isNotEmpty() }
        // Each try scrolls the list down by 10000 pixels and succeeds only once the end-of-list
        // text shows, so the scroll repeats until further loading has run out.
        await { shopList(root)!!.config[SemanticsActions.ScrollBy].action!!(0f, 10_000f); "暂无更多内容，稍后再来吧" in ComposeTree(root).texts() }
        // The end message must arrive with the view model at page 2, meaning exactly one more page
        // was asked for after the first.
        assertEquals(2, main.homeViewModel.filterState.value.currentPage)
    }

    @Test
    fun tappingAShopOpensItsActivityWithTheShopAndTheSignUpButton() {
        signInThroughTheLoginPage()
        val texts = ComposeTree(openTheFirstShopsActivity().window.decorView).texts()
        assertTrue(texts.toString(), "老街面馆" in texts && "示例路1001号" in texts && "立即报名" in texts)
        assertTrue(server.store.orders.isEmpty()) // opening the page signs nobody up
    }

    @Test
    fun signingUpOnTheActivityPageMakesAnOrderAndShowsItsSteps() {
        signInThroughTheLoginPage()
        val page = openTheFirstShopsActivity()
        signUpOn(page)
        // single() fails if the sign-up made no order or more than one. The order must point at
        // activity 1002, the id the first row's intent carried, and at the only user in the store,
        // the one just signed in.
        val order = server.store.orders.values.single()
        assertEquals(1002, order.activity.id)
        assertEquals(server.store.users.values.single().id, order.userId)
    }

    @Test
    fun uploadingTheProofFromTheStepSubmitsTheSignUpForReview() {
        signInThroughTheLoginPage()
        // The upload page picks images, so the permission is granted before any of its pickers
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val page = openTheFirstShopsActivity()
        signUpOn(page)
        ComposeTree(page.window.decorView).click("上传截图")
        // The 上传截图 step starts the upload page for a result. Its intent is kept so that the same
        // result can be handed back to the activity page at the end.
        val upload = shadowOf(page).nextStartedActivityForResult
        val uploadPage = start(HuoDongUploadCredentialActivity::class.java, upload.intent)
        // An 8 by 8 PNG is written into the upload page's cache. Its file URI is the image both
        // pickers return.
        val shot = android.net.Uri.fromFile(java.io.File(uploadPage.cacheDir, "shot.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        })
        await { "立即上传截图" in ComposeTree(uploadPage.window.decorView).texts() }
        for (item in listOf("订单截图", "评价截图")) { // each item's picker, under the item's title
            // The last node with the title is used, and the result fed back answers the picker's
            // own started intent with the PNG's URI.
            tapLast(uploadPage.window.decorView, item)
            shadowOf(uploadPage).receiveResult(shadowOf(uploadPage).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(shot))
        }
        ComposeTree(uploadPage.window.decorView).click("立即上传截图")
        await { uploadPage.isFinishing }
        // The page finishes only after the upload. By then the order must be at status 4, the
        // under-review status, and the store must hold two files, one for each item.
        assertEquals(4, server.store.orders.values.single().status)
        assertEquals(2, server.store.files.size)
        // Back on the activity page, which reloads the sign-up: it is under review now.
        shadowOf(page).receiveResult(upload.intent, Activity.RESULT_OK, null)
        await { "进入首页" in ComposeTree(page.window.decorView).texts() }
    }

    @Test
    fun eachFilterChipNarrowsTheShopListToTheShopsThatMatchIt() {
        // With no daily inventory left, 老街面馆 becomes the one shop the 只看可抢 chip drops.
        server.store.activities.values.single { server.store.shops[it.shopId]!!.name == "老街面馆" }.everydayInventory = 0 // sold out today
        val main = openMainScreen()
        await { shopRows(main.window.decorView).isNotEmpty() }
        // Each chip adds its filter: the stand-in's signable, no-review (ONLY_DINE), quick-rebate and high-rebate shops.
        for ((chip, left) in listOf("只看可抢" to SHOPS - "老街面馆", "无需评价" to setOf("一点甜", "小城茶饮", "面包工坊"),
                "快速返利" to setOf("一点甜", "面包工坊"), "高返利" to setOf("面包工坊"))) {
            ComposeTree(main.window.decorView).click(chip)
            // The view model's items and the rows on screen must both agree, so a list that is
            // filtered in the model but not yet redrawn keeps the wait going.
            await { listed(main).toSet() == left.toSet() && shopRows(main.window.decorView).all { row -> textsUnder(row).any(left::contains) } }
        }
        // A second tap clears the chip's filter: the list widens back, step by step, to every shop.
        for ((chip, left) in listOf("高返利" to setOf("一点甜", "面包工坊"), "快速返利" to setOf("一点甜", "小城茶饮", "面包工坊"),
                "无需评价" to SHOPS - "老街面馆", "只看可抢" to SHOPS)) {
            ComposeTree(main.window.decorView).click(chip)
            await { listed(main).toSet() == left.toSet() }
        }
    }

    @Test
    fun theFilterPanelOfTheHomeTabReloadsTheListWithTheChosenSortAndPlatform() {
        val main = openMainScreen()
        val tree = ComposeTree(main.window.decorView)
        await { shopRows(main.window.decorView).isNotEmpty() }
        tree.click("筛选")
        await { "排序规则" in tree.texts() && "快餐简餐" in tree.texts() } // with the server's shop classes
        tree.click("返利优先")
        tree.click("美团")
        tree.click("确定")
        // The panel shuts and the list holds the 美团 shops, the higher rebate first (the nearer one comes first by distance).
        await { "排序规则" !in tree.texts() && listed(main) == listOf("小城茶饮", "老街面馆") }
        // Reset and confirm must bring back all six shops in the unfiltered order. The last two
        // taps check that 筛选 both opens the panel and shuts it.
        tree.click("筛选")
        await { "重置" in tree.texts() }
        tree.click("重置")
        tree.click("确定")
        await { "排序规则" !in tree.texts() && listed(main) == SHOPS }
        tree.click("筛选")
        await { "排序规则" in tree.texts() }
        tree.click("筛选")
        await { "排序规则" !in tree.texts() }
    }

    @Test
    fun aNameTypedIntoTheHomeSearchShowsInTheFieldAndListsThatShop() {
        val main = openMainScreen()
        await { shopRows(main.window.decorView).isNotEmpty() }
        ComposeTree(main.window.decorView).click("好吃好玩囤好劵")
        // Tapping the search hint starts the search page. nextPage supplies the intent main
        // started, and start() opens the page so that it is ended after the test.
        val page = start(SearchActivity::class.java, nextPage(main))
        val tree = ComposeTree(page.window.decorView)
        await { "一点甜" in tree.texts() } // 搜索发现
        // 换一批 asks the server for the tips again: a shop that it no longer suggests leaves them.
        server.store.shops.values.single { it.name == "阿明烧烤" }.status = 0
        tree.click("换一批")
        await { "阿明烧烤" !in tree.texts() && "一点甜" in tree.texts() }
        tree.typeInto(0, "一点")
        // The field shows the text in place of its hint, and the results give way to the one shop whose name holds it.
        await { tree.texts().let { "搜索附近的美食" !in it && "搜索发现" !in it && it.filter(SHOPS::contains) == listOf("一点甜") } }
        // This reads the field's own editable text rather than the screen's texts, so a result row
        // that contains 一点 cannot satisfy it.
        assertTrue(tree.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "一点" })
        // A second search replaces the first one's results on screen.
        tree.typeInto(0, "面")
        // 面 occurs in two names, and the order of the results is not checked.
        await { tree.texts().filter(SHOPS::contains).toSet() == setOf("老街面馆", "面包工坊") }
    }

    @Test
    fun pickingASearchedPlaceMakesItTheLocationTheHomeListUses() {
        // The location picker is opened on its own, without an intent.
        val page = start(LocationActivity::class.java)
        val tree = ComposeTree(page.window.decorView)
        tree.typeInto(0, "老街")
        await { "老街面馆" in tree.texts() }
        tree.click("老街面馆")
        waitFor { page.isFinishing }
        // The pick must be stored as JSON under selected_location and also be the page's result
        // extra. Both are decoded with Gson and compared.
        val picked = Gson().fromJson(PrefsHolder.getString("selected_location", null), CurrentLocation::class.java)
        assertEquals("老街面馆", picked.name)
        assertEquals(picked, Gson().fromJson(shadowOf(page).resultIntent.getStringExtra("selected_location"), CurrentLocation::class.java))
        assertTrue(APP.sdkReady) // live fixes no longer move the home list away from the pick
    }

    /** Taps the first shop of the home tab (signed in) and opens the activity page it starts. */
    private fun openTheFirstShopsActivity(): HuoDongDetailActivity {
        val main = openMainScreen()
        await { shopRows(main.window.decorView).isNotEmpty() }
        ComposeTree(main.window.decorView).click("老街面馆")
        var opened: Intent? = null
        // The started intent is polled rather than read once, because the tap may start the page
        // only after a load. The activityId extra is a string.
        await { opened = shadowOf(main).nextStartedActivity; opened != null }
        assertEquals("1002", opened!!.getStringExtra("activityId"))
        val page = start(HuoDongDetailActivity::class.java, opened)
        await { ComposeTree(page.window.decorView).texts().containsAll(listOf("老街面馆", "立即报名")) }
        return page
    }

    /** Signs up through the page's button and its dialog; the page then shows the order's steps. */
    private fun signUpOn(page: HuoDongDetailActivity) {
        ComposeTree(page.window.decorView).click("立即报名")
        // The tap shows a confirm dialog. settle() runs before the latest dialog is read so that
        // it is this dialog and not an older one.
        settle()
        ComposeTree(ShadowDialog.getLatestDialog().window!!.decorView).click("确认")
        await { "上传截图" in ComposeTree(page.window.decorView).texts() }
    }
}

/** The names of the shops in the home tab's hall list, in its order. */
private fun listed(main: MainActivity) = main.homeViewModel.filterState.value.items.map { (it as ShopInfo).shopName }

/** Taps the last element that shows [text] (or its nearest clickable parent). */
private fun tapLast(root: View, text: String) =
    generateSequence(ComposeTree(root).nodes().last { textOf(it) == text }) { it.parent }.first { SemanticsActions.OnClick in it.config }
        .config[SemanticsActions.OnClick].action!!()

/**
 * Returns the texts of the subtree in pre-order, with the node's own non-empty text first and then
 * each child's in turn. For example, a row whose name node comes before its rebate node yields the
 * name, then the rebate.
 */
private fun textsUnder(node: SemanticsNode): List<String> =
    listOf(textOf(node)).filter { it.isNotEmpty() } + node.children.flatMap(::textsUnder)

/** The home tab's shop list: the scrollable list that shows the shops' names. */
private fun shopList(root: View): SemanticsNode? =
    ComposeTree(root).nodes().firstOrNull { SemanticsProperties.CollectionInfo in it.config && textsUnder(it).any(SHOPS::contains) }

/** The shop rows of the home tab's list, one card a shop. */
private fun shopRows(root: View): List<SemanticsNode> =
    shopList(root)?.children?.filter { textsUnder(it).any(SHOPS::contains) }.orEmpty()
