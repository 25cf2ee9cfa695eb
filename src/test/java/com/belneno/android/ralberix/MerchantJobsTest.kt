/*
 * Drives the merchant side of the app under Robolectric against the test server held by AppTest.
 * Each test seeds shops, activities, orders or balances in server.store and signs in through the
 * login page. It then walks the screens by tapping texts found in their Compose semantics trees
 * and asserts on what reached the store. openMerchantActivity and dialogAfter are shared helpers:
 * the first goes from the 我的 tab to the merchant page through startedFrom, and the second waits
 * for a newly shown dialog. Most steps wait with await or waitFor before reading a tree, because
 * the screens fill in from the server later.
 */
package com.belneno.android.ralberix

import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.belneno.android.ralberix.activity.AddShopActivity
import com.belneno.android.ralberix.activity.AddShop2Activity
import com.belneno.android.ralberix.activity.EventDetailsActivity
import com.belneno.android.ralberix.activity.FabuByHandActivity
import com.belneno.android.ralberix.activity.MerchantActivity
import com.belneno.android.ralberix.activity.PublishHuoDongActivity
import com.belneno.android.ralberix.activity.ShopManageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowToast
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.PrefsHolder
import standin.server.Activity
import standin.server.Order
import standin.server.Shop
import org.robolectric.RuntimeEnvironment
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.activity.PayActivity
import com.belneno.android.ralberix.viewmodel.SettingViewModel
import com.belneno.android.ralberix.UpdateCheckAction
import com.belneno.android.ralberix.entity.VersionUpdate
import com.belneno.android.ralberix.activity.ImageViewerActivity
import com.belneno.android.ralberix.activity.WebViewActivity
import android.webkit.WebView
import org.robolectric.shadows.ShadowDialog

/** The merchant page as a shop owner reaches it: the 我的 tab's shopkeeper entry (商家入驻), shown once the page has loaded the account. */
fun AppTest.openMerchantActivity(): MerchantActivity {
    val mine = openMainScreen("我的")
    val tree = ComposeTree(mine.window.decorView)
    // Clicking before the text is in the tree would find no node, so await polls until the tab has
    // rendered the entry.
    await { "商家入驻" in tree.texts() }
    tree.click("商家入驻")
    // The type argument of startedFrom is inferred from the declared return type,
    // MerchantActivity.
    return startedFrom(mine)
}

/** The dialog shown after the [shownBefore] dialogs of this test, read through its semantics tree. */
fun dialogAfter(shownBefore: Int): ComposeTree {
    // Both checks are needed. The count must exceed the dialogs counted before the triggering tap,
    // so an older dialog is never picked up, and the latest dialog must still be showing. For
    // example, with 2 dialogs shown before, it waits for a third one that is open.
    waitFor { ShadowDialog.getShownDialogs().size > shownBefore && ShadowDialog.getLatestDialog().isShowing }
    return ComposeTree(ShadowDialog.getLatestDialog().window!!.decorView)
}

/** Merchant jobs: the merchant page and its tabs, adding shops, the pay dialogs, publishing activities. */
@RunWith(RobolectricTestRunner::class)
class MerchantJobsTest : AppTest() {
    /**
     * This is a getter, so it looks the user up again on each access and sees balance and status
     * changes the server made. first throws if no user has this account.
     */
    private val me get() = server.store.users.values.first { it.account == "13800000001" }

    /**
     * Runs before every test, so each test starts signed in as the user that me finds.
     */
    @Before
    fun signIn() {
        PrefsHolder.putBoolean("isAgree", true)
        signInThroughTheLoginPage()
    }

    /**
     * Registers a shop owned by me under a fresh store id, with fixed coordinates and platform
     * MEI_TUAN, and returns it so tests can attach activities to it.
     */
    private fun ownShop(name: String): Shop =
        Shop(server.store.nextId(), me.id, name, 31.23, 121.47, "MEI_TUAN", 1).also { server.store.shops[it.id] = it }

    /**
     * Creates an activity for the shop with 26.0 and 7.0 as its money figures, status 1 and 10 of
     * 10 places, and stores it. The 活动 tab later shows it as 满26.0返7.0 and 剩余 10/10.
     */
    private fun runningActivity(shop: Shop): Activity =
        Activity(server.store.nextId(), shop.id, "ONLY_DINE", 26.0, 7.0).apply {
            status = 1; totalInventory = 10; currentInventory = 10; server.store.activities[id] = this
        }

    /** The merchant page with its 活动 tab open, once the tab shows [shown]. */
    private fun activityTab(shown: String): Pair<MerchantActivity, ComposeTree> {
        val merchant = openMerchantActivity()
        val tree = ComposeTree(merchant.window.decorView)
        await { "活动" in tree.texts() }
        tree.click("活动")
        // Waiting for the given text, not just for the tab, makes sure the tab's list has loaded
        // before the caller taps into it.
        await { shown in tree.texts() }
        return merchant to tree
    }

    @Test
    fun theActivityTabListsTheShopsActivitiesWhoseStatisticsShowTheProofImagesOfAnOrderUnderReview() {
        // The order is built from the activity and its shop, then given status 4 and one submitted
        // proof image, so the details page has an image to open.
        val act = runningActivity(ownShop("测试小馆"))
        val order = Order(server.store.nextId(), me.id, act, server.store.shops[act.shopId]!!, "FIXED").also {
            it.status = 4 // submitted, waiting for the merchant's review
            it.submitted = listOf(JSONObject.of("imgUrl", "oss/order.png", "shopActivityStepUid", "UPLOAD_CERTIFICATE_ORDER"))
            server.store.orders[it.id] = it
        }
        val page = openMerchantActivity()
        val tree = ComposeTree(page.window.decorView)
        await { "测试小馆" in tree.texts() }
        // The page reports its current route. It is mechant on the shop list and changes to the
        // huodong route with a store argument after the 活动 tap.
        assertEquals("mechant", page.currentPage)

        tree.click("活动")
        await { "剩余 10/10" in tree.texts() }
        assertEquals("huodong/{storeJson}", page.currentPage)
        tree.click("剩余 10/10")
        val details = startedFrom<EventDetailsActivity>(page)
        val detailTree = ComposeTree(details.window.decorView)
        await { "订单号：${order.id}" in detailTree.texts() }

        // Collects every node that has an OnClick action, depth first and parent before children,
        // so the last element is the last clickable in tree order.
        fun clickables(n: SemanticsNode): List<SemanticsNode> =
            (if (n.config.getOrNull(SemanticsActions.OnClick) != null) listOf(n) else emptyList()) + n.children.flatMap(::clickables)
        // Reaches the Compose root by taking the content view's first child and then that view's
        // first child, which must be a ViewRootForTest. It searches the unmerged semantics tree,
        // so clickables nested inside merged nodes are found too.
        fun clickOn(page: android.app.Activity): List<SemanticsNode> = clickables(
            ((page.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest)
                .semanticsOwner.unmergedRootSemanticsNode)
        // Invoking the OnClick action directly clicks a node that carries no text to match.
        clickOn(details).last().config[SemanticsActions.OnClick].action!!() // the proof image
        val viewer = startedFrom<ImageViewerActivity>(details)
        // The viewer receives the stored relative path resolved against server.url.
        assertEquals(server.url + "oss/order.png", viewer.intent.getStringExtra("url"))
        // Advancing the main looper clock by 16 ms lets pending posted work run before the
        // viewer's clickables are collected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // single() also asserts that the viewer has exactly one clickable node.
        clickOn(viewer).single().config[SemanticsActions.OnClick].action!!() // a tap closes the viewer
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun aShopTappedOnTheMerchantPageOpensItsActivitiesAlsoWithAPercentSignInItsName() {
        // The % in the shop name goes into the huodong/ route argument. The test passes only if
        // navigation still lands on that route and shows 剩余 10/10.
        runningActivity(ownShop("100%手工面"))
        val page = openMerchantActivity()
        val tree = ComposeTree(page.window.decorView)
        await { "100%手工面" in tree.texts() }
        tree.click("100%手工面")
        await { "剩余 10/10" in tree.texts() }
        assertTrue(page.currentPage.startsWith("huodong/"))
    }

    @Test
    fun aMeituanLinkSubmittedOnTheAddShopPageReachesTheServer() {
        ownShop("测试小馆")
        val merchant = openMerchantActivity()
        // Each read builds a new ComposeTree over the same decor view.
        await { "添加店铺" in ComposeTree(merchant.window.decorView).texts() }
        ComposeTree(merchant.window.decorView).click("添加店铺")
        val root = startedFrom<AddShopActivity>(merchant).window.decorView
        // typeInto addresses text fields by position, so 0 is the page's first input.
        ComposeTree(root).typeInto(0, "https://dpurl.cn/abc123")
        ComposeTree(root).click("提交")
        await { ShadowDialog.getLatestDialog()?.isShowing == true && "添加成功" in ComposeTree(ShadowDialog.getLatestDialog().window!!.decorView).texts() }
        // single fails if the submission created no shop of me with status 0, or more than one.
        val added = server.store.shops.values.single { it.ownerId == me.id && it.status == 0 }
        assertEquals("MEI_TUAN", added.platformType) // waits for review
    }

    @Test
    fun theCheckInFormOfTheSecondAddShopScreenReachesTheServerAndShowsItUnderReview() {
        ownShop("测试小馆")
        val merchant = openMerchantActivity()
        await { "店铺入驻" in ComposeTree(merchant.window.decorView).texts() }
        ComposeTree(merchant.window.decorView).click("店铺入驻")
        val page = startedFrom<AddShop2Activity>(merchant)
        val tree = ComposeTree(page.window.decorView)
        await { "提交" in tree.texts() }
        // Fields 0, 1 and 2 take the shop name, the contact name and the contact number, in the
        // order the final assertion compares them.
        tree.typeInto(0, "老王快餐")
        tree.typeInto(1, "王五")
        tree.typeInto(2, "13900000009")
        tree.click("提交")

        await { "提交成功！" in tree.texts() }
        // backend tells the shop created by this form apart from the seeded one.
        val shop = server.store.shops.values.single { it.ownerId == me.id && it.backend }
        assertEquals(listOf("老王快餐", "王五", "13900000009"), listOf(shop.name, shop.contactName, shop.contactNumber))
    }

    @Test
    fun aRebateRaiseWithoutShopBalanceGoesFromItsDialogToTheTopUpPageWhosePaymentStaysUnpaid() {
        val act = runningActivity(ownShop("测试小馆"))
        val (merchant, tree) = activityTab("满26.0返7.0")
        // The count is taken before the tap so that dialogAfter ignores dialogs shown earlier in
        // the test.
        val shown = ShadowDialog.getShownDialogs().size
        tree.click("满26.0返7.0") // the card's rebate: no rebate payment pending, so the rebate dialog
        val dialog = dialogAfter(shown)
        // Raising the rebate from 7.0 to 9 costs 2.0 more per place. With 10 places, the top-up
        // page asks for 20.0.
        dialog.typeInto(0, "9")
        dialog.click("确认提升返利")

        val topUp = startedFrom<PayActivity>(merchant) // no shop balance and nothing paid yet
        val payTree = ComposeTree(topUp.window.decorView)
        assertTrue("20.0" in payTree.texts()) // 10 places * 2.0 more
        payTree.click("立即支付") // WeChat, whose stand-in answers unpaid
        // The payment leaves the app through an activity whose class name ends in
        // WXPayEntryActivity. Seeing that activity started shows that the pay request was made.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className?.endsWith("WXPayEntryActivity") == true }
        val order = server.store.payOrders.values.single()
        // targetId holds the activity id as a string, and status 0 is the unpaid state. The rebate
        // stays 7.0 because nothing was paid.
        assertEquals(listOf(act.id.toString(), 20.0, 0), listOf(order.targetId, order.money, order.status))
        assertEquals(7.0, act.rebateMoney, 0.0)
    }

    @Test
    fun moreQuotaForARunningActivityIsPaidFromTheShopBalanceThroughItsDialog() {
        // 100.0 covers the 35.0 that five more places cost at 7.0 each.
        me.shopBalance = 100.0
        val act = runningActivity(ownShop("测试小馆"))
        val (_, tree) = activityTab("补充名额")
        val shown = ShadowDialog.getShownDialogs().size
        tree.click("补充名额") // the status button (DialogActionInvoker): the inventory dialog
        val dialog = dialogAfter(shown)
        dialog.typeInto(0, "5")
        dialog.click("确认补充名额")

        // waitFor polls the store's activity object until the server has raised totalInventory
        // from 10 to 15.
        waitFor { act.totalInventory == 15 }
        assertEquals(65.0, me.shopBalance, 0.001) // 5 places * 7.0
        await { "剩余 15/15" in tree.texts() } // the list is loaded again
    }

    @Test
    fun anUnpaidActivityIsPaidFromTheShopBalanceThroughTheListDialogOfItsPayButton() {
        me.shopBalance = 100.0
        // status 0 makes the activity unpaid, so the tab shows it under 待缴纳 instead of as running.
        val act = runningActivity(ownShop("测试小馆")).apply { status = 0 }
        val (_, tree) = activityTab("待缴纳")
        tree.click("待缴纳")
        await { "立即缴纳" in tree.texts() }
        val shown = ShadowDialog.getShownDialogs().size
        tree.click("立即缴纳") // the unpaid list (PayInfoDialog), nothing pending yet
        dialogAfter(shown).click("缴纳")

        waitFor { act.status == 1 }
        // Paying for all 10 places at 7.0 takes 70.0 from the 100.0 balance.
        assertEquals(30.0, me.shopBalance, 0.001) // 10 places * 7.0
    }

    @Test
    fun aShopPublishedForFromShopManagementOpensTheHandPublishFormWhichSendsWhatItShows() {
        ownShop("测试小馆")
        val merchant = openMerchantActivity()
        await { "管理全部店铺" in ComposeTree(merchant.window.decorView).texts() }
        ComposeTree(merchant.window.decorView).click("管理全部店铺")
        // The merchant page starts shop management for a result. The test builds that activity
        // from the captured intent and later feeds its result back by hand.
        val request = shadowOf(merchant).nextStartedActivityForResult
        val manage = Robolectric.buildActivity(ShopManageActivity::class.java, request.intent).setup().get()
        await { "发布活动" in ComposeTree(manage.window.decorView).texts() }
        ComposeTree(manage.window.decorView).click("发布活动") // the shop has no activity yet
        // The 发布活动 tap finishes the management page with a result instead of starting the form
        // itself.
        assertTrue(manage.isFinishing)
        // The management page's result code and intent are delivered to the merchant page, which
        // then starts PublishHuoDongActivity.
        shadowOf(merchant).receiveResult(request.intent, shadowOf(manage).resultCode, shadowOf(manage).resultIntent)

        val publish = startedFrom<PublishHuoDongActivity>(merchant)
        // The publish page's view model must hold the chosen shop before the hand-publish link is
        // tapped.
        waitFor { publish.firstViewModel.uiStateFlow.value.currentStore?.name == "测试小馆" }
        ComposeTree(publish.window.decorView).click("试试手动发布→")
        val form = startedFrom<FabuByHandActivity>(publish)
        val formTree = ComposeTree(form.window.decorView)
        formTree.click("发布活动")
        // While the agreement is not ticked, 发布活动 only shows this toast and opens no dialog.
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast())
        formTree.click("我已阅读并同意")
        val shown = ShadowDialog.getShownDialogs().size
        formTree.click("发布活动")
        // 确认冻结 confirms the dialog and sends the publish request.
        dialogAfter(shown).click("确认冻结")

        // No platform can be selected (their names are hidden strings), so the request carries no
        // activity, and the server's refusal is shown.
        waitFor { ShadowToast.getTextOfLatestToast() == "请填写活动" }
        // The refusal must leave no activity in the store for any of me's shops, and the form must
        // stay open.
        assertTrue(server.store.activities.values.none { server.store.shops[it.shopId]?.ownerId == me.id })
        assertFalse(form.isFinishing)
    }

    @Test
    fun theWebPageLoadsTheUrlItIsOpenedWith() {
        val app = RuntimeEnvironment.getApplication()
        // start is given the application context, so the started intent is read from the
        // application's shadow and the page is built from it.
        WebViewActivity.start(app, "活动规则", server.url + "rules.html")
        val intent = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // Walks the whole view hierarchy below the given view and collects every WebView, wherever
        // it is nested.
        fun webViews(v: View): List<WebView> = (if (v is WebView) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } } ?: emptyList())
        waitFor { webViews(page.window.decorView).isNotEmpty() }
        // The WebView shadow records the URL passed to loadUrl, so nothing is fetched over the
        // network.
        assertEquals(server.url + "rules.html", shadowOf(webViews(page.window.decorView).single()).lastLoadedUrl)
    }

    @Test
    fun theVersionCheckOfTheSettingsPageStoresTheServersAnswer() {
        val vm = SettingViewModel()
        // The check is invoked directly with a fresh view model and a false state, and it writes
        // its answer into vm.settingState.
        UpdateCheckAction(vm, androidx.compose.runtime.mutableStateOf(false), 1).invoke() // the version row's check
        waitFor { vm.settingState.value != null }
        // The cast fails if the check stored anything other than a VersionUpdate.
        val answer = vm.settingState.value as VersionUpdate
        assertFalse(answer.needUpdate || answer.forceUpdate)
        assertFalse(answer.version.isNullOrEmpty()) // parsed from the answer, not the defaults
    }
}
