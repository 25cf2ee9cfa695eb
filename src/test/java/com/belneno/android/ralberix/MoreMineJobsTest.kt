/*
 * Exercises more Mine-tab screens against the test server: account cancellation, the profit page
 * and withdrawal details, the tutorial video, and the newcomer quiz. Each test starts signed in,
 * with any dialog left by sign-in dismissed. Afterwards, every dialog still showing is dismissed
 * and settle runs, so no dialog stays open into the next test. Tests seed server.store and either
 * open screens from the 我的 tab or build activities directly from intents. They then read the
 * Compose trees and check both the screen and the store.
 */
package com.belneno.android.ralberix

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.PlayerView
import com.belneno.android.ralberix.activity.AnswerQuestionActivity
import com.belneno.android.ralberix.activity.NewerBenefitActivity
import com.belneno.android.ralberix.activity.OrderWebViewActivity
import com.belneno.android.ralberix.activity.ProfitActivity
import com.belneno.android.ralberix.activity.TutorialVideoActivity
import com.belneno.android.ralberix.activity.WithdrawalDetailsActivity
import com.belneno.android.ralberix.activity.ZhuxiaoActivity
import com.belneno.android.ralberix.dialog.CancelAccountDialog
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PrefsHolder
import standin.server.Order
import standin.server.User
import standin.server.Withdrawal

/** More of the Mine tab's jobs: cancel account, profit page, order web view, tutorial, question answering. */
@RunWith(RobolectricTestRunner::class)
class MoreMineJobsTest : AppTest() {
    /**
     * single, unlike first, also fails if the account appears more than once.
     */
    private val me get() = server.store.users.values.single { it.account == "13800000001" }

    @Before
    fun signIn() {
        PrefsHolder.putBoolean("isAgree", true)
        signInThroughTheLoginPage()
        // Sign-in may leave a dialog showing. Dismissing it keeps the later latest-dialog lookups
        // from finding that dialog.
        ShadowDialog.getLatestDialog()?.dismiss()
    }

    @After
    fun quiet() {
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        settle()
    }

    /** The cancel-account page (ZhuxiaoActivity) as account and security opens it, with the balances loaded; the agreement ticked, 注销 tapped. */
    private fun cancelAccountPage(): ZhuxiaoActivity {
        val account = accountAndSecurityPage()
        await { "注销账号" in ComposeTree(account.window.decorView).texts() }
        ComposeTree(account.window.decorView).click("注销账号")
        val page = startedFrom<ZhuxiaoActivity>(account)
        // ViewModelProvider(page) returns the view model scoped to the page, so this waits for the
        // page's own balance load.
        val model = ViewModelProvider(page)[PhoneLoginViewModel::class.java]
        await { model.beforeZhuxiao.value != null }
        // The trailing space is part of the text matched.
        ComposeTree(page.window.decorView).click("我已阅读并同意 ")
        ComposeTree(page.window.decorView).click("注销")
        return page
    }

    private fun latestDialog() = ComposeTree(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun cancellingTheAccountWithItsSmsAndImageCodesCancelsItOnTheServerAndClosesThePage() {
        val page = cancelAccountPage()
        latestDialog().click("确定") // 一旦注销将无法找回。
        settle()
        // The cast asserts that the dialog shown after the confirmation is a CancelAccountDialog.
        val dialog = ComposeTree((ShadowDialog.getLatestDialog() as CancelAccountDialog).window!!.decorView)
        // The store holds one captcha once the dialog has asked for its image code, and its value
        // is typed into field 0.
        await { server.store.captchas.size == 1 }
        dialog.typeInto(0, server.store.captchas.values.single())
        dialog.click("获取验证码")
        await { server.store.smsCodes["13800000001"] != null }
        // The SMS code appears in the store only after 获取验证码, and it is typed into field 1.
        dialog.typeInto(1, server.store.smsCodes["13800000001"]!!)
        dialog.click("确认注销")
        await { page.isFinishing }
        assertTrue(me.cancelled)
        // Cancelling also clears the session token.
        assertNull(UserSession.tokenState.value)
    }

    @Test
    fun theCancelPageShowsTheBalancesAtTheWithdrawMinimumAndTheyBlockTheCancellation() {
        me.balance = 0.3
        me.inviteBalance = 1.5
        val page = cancelAccountPage()
        assertTrue("您当前账户仍有余额。" in latestDialog().texts())
        assertFalse(me.cancelled)
        val shown = ComposeTree(page.window.decorView).texts()
        // the shop balance, 0, is under the minimum and not listed
        assertEquals(listOf("注销前您需要", "提现返利余额", "¥0.3", "提现平台奖励", "¥1.5"), shown.subList(shown.indexOf("注销前您需要"), shown.indexOf("一旦账户注销：")))
    }

    @Test
    fun theProfitPagesTabsListTheServersRebateInviteAndWithdrawalAndTheDetailsPageTheWithdrawal() {
        val act = server.store.activities.values.first()
        // An order at status 6, a 外卖返利 bill of the activity's rebate, a 1.2 withdrawal with its 提现
        // bill, and a friend invited by me give each tab a row to show.
        Order(server.store.nextId(), me.id, act, server.store.shops[act.shopId]!!, "FIXED").also { it.status = 6; server.store.orders[it.id] = it }
        server.store.bill(me, act.rebateMoney, 2, "BALANCE", "外卖返利")
        val made = Withdrawal(server.store.nextId(), me.id, 1.2, "BALANCE", "WECHAT_PAY", me.nickName).also { server.store.withdrawals[it.id] = it }
        server.store.bill(me, -1.2, 1, "BALANCE", "提现", made.id.toString())
        val friend = User(server.store.nextId(), "13800000002").also { it.inviteUserId = me.id; server.store.users[it.id] = it }
        val mine = openMainScreen("我的")
        ComposeTree(mine.window.decorView).click("收益")
        // The controller is kept so the test can pause and resume the page later.
        val profit = Robolectric.buildActivity(ProfitActivity::class.java, nextPage(mine)).setup()
        val page = profit.get()
        val tree = ComposeTree(page.window.decorView)
        await { "外卖返利" in tree.texts() } // 资金明细, newest first
        // Amounts show a sign and two decimals, so -1.2 appears as -1.20元. The newer 提现 bill comes
        // first.
        assertEquals(listOf("提现", "-1.20元", "外卖返利", "+%.2f元".format(act.rebateMoney)), tree.texts().filter { it == "提现" || it == "外卖返利" || it.endsWith("元") })
        tree.click("返利收益")
        await { "老街面馆" in tree.texts() } // the rebate order
        tree.click("平台奖励")
        await { friend.nickName in tree.texts() } // the invited friend
        tree.click("提现明细")
        await { "待收款" in tree.texts() }
        val shown = tree.texts()
        // Each total's value is the text just before its label in the tree.
        assertEquals("￥%.2f".format(act.rebateMoney), shown[shown.indexOf("累计外卖返利") - 1])
        assertEquals("￥1.20", shown[shown.indexOf("累计提现余额") - 1])
        tree.click("待收款") // the withdrawal's row
        val details = startedFrom<WithdrawalDetailsActivity>(page)
        assertEquals(made.id.toString(), details.intent.getStringExtra("id"))
        await { made.outTradeNo in ComposeTree(details.window.decorView).texts() }
        assertTrue("1.2元" in ComposeTree(details.window.decorView).texts())

        // A second withdrawal of 2.0 raises the total from 1.20 to 3.20, but the page shows it
        // only after resuming loads the totals again.
        Withdrawal(server.store.nextId(), me.id, 2.0, "BALANCE", "WECHAT_PAY", me.nickName).also { server.store.withdrawals[it.id] = it }
        profit.pause().resume() // back from the details page: the totals load again
        await { tree.texts().let { it[it.indexOf("累计提现余额") - 1] } == "￥3.20" }
    }

    @Test
    fun theTutorialVideoPagePlaysItsUrlAndItsButtonOpensTheHomeTab() {
        val url = server.url + "video/tutorial.mp4"
        val mine = openMainScreen("我的")
        ComposeTree(mine.window.decorView).click("新手教程")
        val page = startedFrom<TutorialVideoActivity>(mine)
        settle()
        // Finds the single PlayerView among all views and reads the URI of its current media item.
        assertEquals(url, views(page.window.decorView).filterIsInstance<PlayerView>().single().player?.currentMediaItem?.localConfiguration?.uri.toString())
        ComposeTree(page.window.decorView).click("前往首页下单")
        val next = nextPage(page)!!
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // index 0 asks MainActivity for its first tab, the home tab in this test's name.
        assertEquals(0, next.getIntExtra("index", -1))
        assertTrue(page.isFinishing)
    }

    @Test
    fun answeringTheNewcomerQuizRightClaimsItAndTheBenefitsPageShowsItDone() {
        // Built directly, so the test does not pass through the Mine tab.
        val benefits = Robolectric.buildActivity(NewerBenefitActivity::class.java).setup().get()
        val tasks = ComposeTree(benefits.window.decorView)
        await { "新手答题" in tasks.texts() }
        tasks.click("去完成") // the quiz's row comes before 首次报名活动's
        // The quiz is started for a result. Its intent builds the quiz page and later carries
        // RESULT_OK back to the benefits page by hand.
        val opened = shadowOf(benefits).nextStartedActivityForResult.intent
        val page = Robolectric.buildActivity(AnswerQuestionActivity::class.java, opened).setup().get()
        val quiz = ComposeTree(page.window.decorView)
        await { "报名后多久内需要下单？" in quiz.texts() }
        // Each right answer moves on to the next question, and the second right answer finishes
        // the page.
        quiz.click("2小时")
        await { "上传凭证后由谁审核？" in quiz.texts() }
        quiz.click("商家")
        await { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // After the claim, freshTasksReceived holds only task 2, the quiz.
        assertEquals(setOf(2), me.freshTasksReceived)
        shadowOf(benefits).receiveResult(opened, Activity.RESULT_OK, null)
        await { "已完成" in tasks.texts() }
    }

    @Test
    fun aWrongAnswerInTheNewcomerQuizShowsTheServersRightOne() {
        // as the newcomer task 新手答题 (id 2) opens it
        val page = Robolectric.buildActivity(AnswerQuestionActivity::class.java, Intent().putExtra("id", "2")).setup().get()
        val quiz = ComposeTree(page.window.decorView)
        await { "报名后多久内需要下单？" in quiz.texts() }
        quiz.click("2天")
        settle()
        assertTrue("正确答案：A" in quiz.texts()) // the server's answer is option 0, 2小时
        // Choosing the right answer afterwards removes the 正确答案 hint.
        quiz.click("2小时")
        settle()
        assertFalse(quiz.texts().any { it.startsWith("正确答案") })
    }
}
