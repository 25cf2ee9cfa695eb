/*
 * Robolectric tests that sign in before each test and then drive the coupons tab, the coupon
 * search, the promotion tab and the pages opened from the home menu and banners. They check drawn
 * texts, the intents pages start, view model state and the server's store. Pages are built through
 * start or startedFrom, which record each controller, so the After hook can pause, stop and
 * destroy all of them. Friends and shops are added to the store before a screen opens, so the
 * screen loads them.
 */
package com.belneno.android.ralberix

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import com.belneno.android.ralberix.activity.ChiefApplyActivity
import com.belneno.android.ralberix.activity.CouponSearchActivity
import com.belneno.android.ralberix.activity.HdSubmitResultActivity
import com.belneno.android.ralberix.activity.ImageActivity
import com.belneno.android.ralberix.activity.InviteActivity
import com.belneno.android.ralberix.activity.MeiTuanH5Activity
import com.belneno.android.ralberix.activity.NewerBenefitActivity
import com.belneno.android.ralberix.activity.RankRewardActivity
import com.belneno.android.ralberix.entity.Coupon
import com.belneno.android.ralberix.entity.CouponData
import com.belneno.android.ralberix.entity.CouponSearchUiState
import com.belneno.android.ralberix.viewmodel.CouponSearchViewModel
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel
import com.belneno.android.ralberix.viewmodel.handleSearchInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.PrefsHolder
import standin.server.User

/** The coupons tab (囤券: coupon list, search, newcomer benefits) and the promotion tab (推广). */
@RunWith(RobolectricTestRunner::class)
class CouponsPromotionTest : AppTest() {
    /**
     * This is looked up on each read because sign-in creates the user; single fails unless exactly
     * one user has that phone.
     */
    private val me get() = server.store.users.values.single { it.phone == "13800000001" }
    /**
     * Filled by start and startedFrom; JUnit makes a new instance for each test, so the list
     * starts empty every time.
     */
    private val started = mutableListOf<ActivityController<*>>()

    /** Starts [T] as the app does and ends it after the test, so its requests stop with the test's server. */
    private inline fun <reified T : Activity> start(): T =
        Robolectric.buildActivity(T::class.java).also { started += it }.setup().get()

    @After
    fun endActivities() = started.forEach { it.pause().stop().destroy() }

    @Before
    fun signedIn() {
        PrefsHolder.putBoolean("isAgree", true)
        // The location is set before the login page runs, so it is in place when the main screen
        // opens.
        locatedAtTheSeed()
        signInThroughTheLoginPage()
    }

    @Test
    fun theCouponsTabShowsTheFirstCategorysCouponsAndACouponOpensItsPlatformPage() {
        val main = openMainScreen("囤券")
        val tab = ComposeTree(main.window.decorView)
        // The coupon list loads after the tab is drawn, so the test waits for a coupon title
        // first.
        await { "老街面馆20.00元套餐" in tab.texts() }
        assertTrue(tab.texts().containsAll(listOf("外卖霸王餐", "活动", "立省3.00元", "马上抢券")))

        tab.click("马上抢券")
        // peek does not remove the intent, so the next line still receives it.
        await { shadowOf(main).peekNextStartedActivity() != null }
        val page = shadowOf(main).nextStartedActivity
        assertEquals(MeiTuanH5Activity::class.java.name, page.component?.className)
        // The url extra is the server's base url plus the coupon path and the coupon's commodity
        // id.
        assertEquals("${server.url}coupon?commodityId=C1002", page.getStringExtra("url"))

        // The second category has no coupons here.
        tab.click("活动")
        // The empty-list message is a single text that contains a line break.
        await { "暂时没有活动\n先看看其他的吧~" in tab.texts() }
    }

    @Test
    fun searchingCouponsFindsTheMatchesAndKeepsTheQueryInTheHistory() {
        val page = start<CouponSearchActivity>()
        val search = ViewModelProvider(page)[CouponSearchViewModel::class.java]
        // The search is driven through the view model rather than by typing into the page.
        search.handleSearchInput("老街")
        waitFor { search.uiState.value is CouponSearchUiState.Success }
        // The cast is safe only because the wait above ended on Success.
        assertEquals(listOf("老街面馆"), (search.uiState.value as CouponSearchUiState.Success).results.map { it.shopName })
        // The query is kept in the history exactly as it was entered.
        assertEquals(listOf("老街"), search.searchHistory.toList())
    }

    /** Taps the home menu [name] the stand-in sends, as drawn in the home tab's menu panel, and builds the page it opens. */
    private fun tapHomeMenu(main: MainActivity, name: String): Activity {
        val tree = ComposeTree(main.window.decorView)
        // Menu names come from the server, so the test waits for the name to be drawn before
        // tapping it.
        await { name in tree.texts() }
        tree.click(name)
        return startedFrom(main)
    }

    /** Taps the home banner [title] the stand-in sends (its page of the banner pager) and builds the page it opens. */
    private fun tapHomeBanner(main: MainActivity, title: String): Activity {
        val tree = ComposeTree(main.window.decorView)
        // Both the loaded banner and a pager that can page right must exist before paging.
        await { main.homeViewModel.loadedHalls.any { it.title == title } && tree.nodes().any { SemanticsActions.PageRight in it.config } }
        // The page index is the banner's position in the loaded list; the wait above ensures it is
        // found.
        tree.tapPage(main.homeViewModel.loadedHalls.indexOfFirst { it.title == title })
        return startedFrom(main)
    }

    /** The activity [from] started last, created from its intent as the system would, ended after the test. */
    private fun startedFrom(from: Activity): Activity {
        // (a permission request the page's base class starts comes first)
        val intent = generateSequence { shadowOf(from).nextStartedActivity }.first { it.component != null }
        @Suppress("UNCHECKED_CAST")
        val page = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(page, intent).also { started += it }.setup().get()
    }

    private fun invitedFriends(count: Int) = repeat(count) {
        // Each friend gets a new id and points at the signed-in user through inviteUserId; a count
        // of 10 makes friend0 to friend9.
        User(server.store.nextId(), "friend$it").also { f -> f.inviteUserId = me.id; server.store.users[f.id] = f }
    }

    @Test
    fun thePromotionTabShowsTheInvitePageWithTheFriendsList() {
        invitedFriends(1)
        val tab = ComposeTree(openMainScreen("推广").window.decorView)
        // The count in the title is the number of friends added, here one.
        await { "我的好友列表（1人）" in tab.texts() }
        // the invite banner's rule tab, the list's title above it and the list's own header
        assertEquals(listOf("规则", "我的好友列表（1人）", "我的好友列表（1人）"), tab.texts().take(3))
    }

    @Test
    fun theInviteBannersQrButtonOpensTheRulePopupAndItsFriendButtonTheShareChannelsAndPosters() {
        val main = openMainScreen("推广")
        val tab = ComposeTree(main.window.decorView)
        tab.clickBeside("规则", 1) // the QR image
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val popup = ComposeTree(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue("活动规则" in popup.texts())
        val invite = ViewModelProvider(main)[InviteRewardViewModel::class.java].rewardStateFlow
        // The rule text is checked in the view model's state, which may load after the popup is
        // already showing.
        waitFor { invite.value.promotionRule?.ruleText?.contains("规则") == true }
        popup.click("我知道了")
        tab.clickBeside("规则", 2) // the friend button
        await { ShadowDialog.getLatestDialog()?.isShowing == true && "选择邀请渠道" in ComposeTree(ShadowDialog.getLatestDialog().window!!.decorView).texts() }
        // Tapping the poster channel opens another sheet over the channel sheet.
        ComposeTree(ShadowDialog.getLatestDialog().window!!.decorView).click("海报")
        // the posters sheet, over the channels
        await { "下载图片" in ComposeTree(ShadowDialog.getLatestDialog().window!!.decorView).texts() }
    }

    @Test
    fun theInviteMenuOpensTheInvitePageWithTheUsersInviteLink() {
        val page = tapHomeMenu(openMainScreen(), "邀请好友") as InviteActivity
        val invite = ViewModelProvider(page)[InviteRewardViewModel::class.java].rewardStateFlow
        waitFor { invite.value.shareUrl != null }
        // The share link must carry the signed-in user's id.
        assertEquals("${server.url}invite?uid=${me.id}", invite.value.shareUrl?.shareLink)
        assertTrue("我的团员列表" in ComposeTree(page.window.decorView).texts())
    }

    @Test
    fun aNewcomerTaskThatIsDonePaysAndTheQuizTaskOpensTheQuiz() {
        val page = tapHomeMenu(openMainScreen(), "新人福利") as NewerBenefitActivity
        val screen = ComposeTree(page.window.decorView)
        await { "绑定手机号" in screen.texts() }
        screen.click("去领取") // 绑定手机号, done at sign-in with the phone
        // The reward is paid to the store's user; waitFor polls until the balance is exactly 1.0.
        waitFor { me.balance == 1.0 }
        screen.click("去完成") // 新手答题
        val quiz = ComposeTree(startedFrom(page).window.decorView)
        await { "报名后多久内需要下单？" in quiz.texts() }
    }

    @Test
    fun theLeaderPageCountsDownToItsDeadlineAndAppliesOnceTheTargetIsReached() {
        invitedFriends(10)
        val page = tapHomeMenu(openMainScreen(), "合伙人") as ChiefApplyActivity
        val screen = ComposeTree(page.window.decorView)
        // the countdown to the stand-in's invalidTime, 30 days ahead at 23:59:59
        await { screen.texts().let { it.getOrNull(it.indexOf("天") - 1) in listOf("30", "31") } }
        screen.click("条件达成，点击成为合伙人")
        // The flag on the store's user shows that the application reached the server.
        waitFor { me.leaderApplied }
        await { "合伙人福利" in screen.texts() }
    }

    @Test
    fun theLeaderPageShowsItsBenefitsAlsoWhenTheServerSendsNoLeaderTerms() {
        invitedFriends(10)
        val main = openMainScreen()
        await { PrefsHolder.getString("key_invite_reward", null) != null }
        // The stored invite config is overwritten after the main screen has saved it, so the
        // leader page reads a config without leader terms.
        PrefsHolder.saveString("key_invite_reward", "{}") // an invite config without sectLeaderRewardRule
        val page = tapHomeMenu(main, "合伙人") as ChiefApplyActivity
        val screen = ComposeTree(page.window.decorView)
        await { "条件达成，点击成为合伙人" in screen.texts() }
        screen.click("条件达成，点击成为合伙人")
        await { "合伙人福利" in screen.texts() }
    }

    @Test
    fun theRankRewardsListTheRungsAndAnUnreachedOneIsRefused() {
        val page = tapHomeMenu(openMainScreen(), "排位奖励") as RankRewardActivity
        // All three rungs must be loaded before the first rung's icon is tapped.
        waitFor { page.userViewModel.value.rankRewardStateFlow.value.ranList?.size == 3 }
        ComposeTree(page.window.decorView).clickBeside("先拿阶梯奖励3527元  后期佣金躺赚", 1) // the first rung's gift icon
        waitFor { ShadowToast.getTextOfLatestToast() == "未达成条件" }
        // With delta 0.0, the invite balance must stay exactly zero after the refusal.
        assertEquals(0.0, me.inviteBalance, 0.0)
    }

    @Test
    fun theWeChatInfoBannerOpensThePageThatSavesANewNickname() {
        val page = ComposeTree(tapHomeBanner(openMainScreen(), "微信昵称头像").window.decorView)
        page.typeInto(0, "小明")
        page.click("保存")
        // The nickname counts as saved once the store's user has it.
        waitFor { me.nickName == "小明" }
    }

    @Test
    fun theSubmitResultAndPictureBannersOpenTheirPages() {
        val main = openMainScreen()
        val result = tapHomeBanner(main, "提交结果") as HdSubmitResultActivity
        assertTrue("提交成功" in ComposeTree(result.window.decorView).texts())
        ComposeTree(result.window.decorView).click("返回")
        // The back button finishes the result page at once.
        assertTrue(result.isFinishing)
        // RouteUtils hands no platform to the picture page, so it shows no pictures
        assertTrue(tapHomeBanner(main, "优惠图集") is ImageActivity)
    }
}
