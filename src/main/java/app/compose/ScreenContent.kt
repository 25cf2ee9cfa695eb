/*
 * Renders a screen or dialog body chosen by an integer type. It casts the untyped instance to the
 * host object that type expects. Each branch hands off either to that host's own composable or to
 * a shared screen composable fed with the host's view models. Type and instance must match: a
 * mismatched pair throws ClassCastException during composition. Any type not listed falls to the
 * last branch and is treated as a ZhuxiaoActivity, including negative numbers and numbers above
 * 28.
 */
package app.compose
import androidx.compose.ui.graphics.d

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.s_2
import androidx.fragment.app.Fragment
import app.ui.cards.showTitledCard
import com.belneno.android.ralberix.HomeScreen
import com.belneno.android.ralberix.MainActivity
import com.belneno.android.ralberix.activity.AccountAboutActivity
import com.belneno.android.ralberix.activity.AccountLoginActivity
import com.belneno.android.ralberix.activity.AddShop2Activity
import com.belneno.android.ralberix.activity.AddShop2Screen
import com.belneno.android.ralberix.activity.AddShopActivity
import com.belneno.android.ralberix.activity.AliPayInfoActivity
import com.belneno.android.ralberix.activity.AuthActivity
import com.belneno.android.ralberix.activity.BindActivity
import com.belneno.android.ralberix.activity.CouponSearchActivity
import com.belneno.android.ralberix.activity.CustomerTabContent
import com.belneno.android.ralberix.activity.EventDetailsActivity
import com.belneno.android.ralberix.activity.FeedbackActivity
import com.belneno.android.ralberix.activity.KeFuActivity
import com.belneno.android.ralberix.activity.LocationActivity
import com.belneno.android.ralberix.activity.MerchantActivity
import com.belneno.android.ralberix.activity.MessageActivity
import com.belneno.android.ralberix.activity.ModiPhoneNumActivity
import com.belneno.android.ralberix.activity.PayActivity
import com.belneno.android.ralberix.activity.PermissionsActivity
import com.belneno.android.ralberix.activity.PrivacyActivity
import com.belneno.android.ralberix.activity.RankRewardActivity
import com.belneno.android.ralberix.activity.RankRewardPage as RankRewardContent
import com.belneno.android.ralberix.activity.SearchActivity
import com.belneno.android.ralberix.activity.ShopManageActivity
import com.belneno.android.ralberix.activity.TutorialVideoActivity
import com.belneno.android.ralberix.activity.newbieTutorialSection as TutorialVideoPlayer
import com.belneno.android.ralberix.activity.WXInfoActivity
import com.belneno.android.ralberix.activity.WithdrawalDetailsActivity
import com.belneno.android.ralberix.activity.WithdrawalDetailsContent
import com.belneno.android.ralberix.activity.ZhuxiaoActivity
import com.belneno.android.ralberix.ui.page.StoreManagementContent as ShopManagePage
import kotlin.jvm.internal.Ref
import kotlin.text.trim

// 按 type 显示对应页面或弹窗的内容
@Composable
fun ScreenContent(type: Int, instance: Any?) {
    when (type) {
        //提示弹窗
        0 -> {
            (instance as ComposeDialog).run {
                // The MutableState casts hold only for dialogs built with the Context constructor,
                // which is the one that sets type 0. The trailing lambda dismisses the dialog.
                TipDialogContent(
                    title as MutableState<String>,
                    content as MutableState<String>
                ) { dismiss() }
            }
        }
        //主页面
        1 -> {
            (instance as MainActivity).run {
                // Arguments read with .value are unwrapped again on every composition, while the
                // others are passed as they are. onNavigate is remembered with the activity as its
                // key, so the callback identity stays stable across recompositions and route
                // strings are forwarded to updateTab.
                HomeScreen(
                    orderInfoViewModel = permissionViewModel.value,
                    homeViewModel = homeViewModel,
                    tunJuanViewModel = locationViewModel,
                    userViewModel = activityViewModel,
                    promotionViewModel = listViewModel.value,
                    orderViewModel = baomingViewModel,
                    settingViewModel = searchViewModel.value,
                    onNavigate = remember<(String) -> Unit>(this) { { updateTab(it) } }
                )
            }
        }
        //关于我们页面
        2 -> (instance as AccountAboutActivity).init()
        //账号登录页
        3 -> (instance as AccountLoginActivity).ScreenContent()
        //添加店铺页2
        4 -> {
            AddShop2Screen(
                (instance as AddShop2Activity).viewModel.value
            )
        }
        //添加店铺页
        5 -> (instance as AddShopActivity).init()
        //支付宝信息页
        6 -> (instance as AliPayInfoActivity).init()
        //账号验证页
        7 -> (instance as AuthActivity).init()
        //绑定页
        8 -> (instance as BindActivity).ScreenContent()
        //优惠券搜索页
        9 -> (instance as CouponSearchActivity).ScreenContent(null)
        //活动详情
        10 -> (instance as EventDetailsActivity).ScreenContent()
        //意见反馈页
        11 -> (instance as FeedbackActivity).rememberContent()
        //标签页内容
        12 -> CustomerTabContent(
            instance as ArrayList<Fragment?>
        )
        //联系客服页面
        13 -> (instance as KeFuActivity).ScreenContent()
        //定位页
        14 -> {
            // The remembered lambda, keyed on the instance, calls the init overload that takes a
            // String?. The next line passes that lambda to the init that takes a function.
            val update = remember<(String?) -> Unit>(instance) { { (instance as LocationActivity).init(it) } }
            (instance as LocationActivity).init(update)
        }
        //商家页
        15 -> (instance as MerchantActivity).renderTabs(instance.pageIndex)
        //消息页面
        16 -> (instance as MessageActivity).ScreenContent()
        //修改手机号页面
        17 -> (instance as ModiPhoneNumActivity).init()
        //文本标题
        18 -> {
            // A null instance renders nothing, and a non-null string becomes the card title.
            val content = instance as String?
            if (content != null) {
                showTitledCard(
                    title = content
                )
            }
        }
        //支付页面
        19 -> (instance as PayActivity).ScreenContent()
        //权限请求页
        20 -> (instance as PermissionsActivity).init(null)
        //隐私政策页
        21 -> (instance as PrivacyActivity).init()
        //排行奖励页
        22 -> RankRewardContent(
            (instance as RankRewardActivity).userViewModel.value,
            instance.rankViewModel.value
        )
        //带颜色的文本标题
        23 -> {
            // The string is unwrapped from a Ref.ObjectRef. Unlike type 18, there is no null check
            // here, and the card gets an explicit white background.
            val instanceStr = (instance as Ref.ObjectRef<String>).element
            showTitledCard(
                title = instanceStr,
                backgroundColor = androidx.compose.ui.graphics.Color.White
            )
        }
        //搜索页
        24 -> (instance as SearchActivity).init(null)
        //店铺管理页
        25 -> ShopManagePage(
            (instance as ShopManageActivity).shopViewModel.value
        )
        //教程视频页
        26 -> (instance as TutorialVideoActivity).run {
            // A missing extra becomes an empty string, and trim also rejects strings made only of
            // blanks. For example, "  " trims to an empty string and goes to the finish branch.
            val url = intent.getStringExtra("url") ?: ""
            if (url.trim().isEmpty()) {
                Log.i(TAG, "onInit: url can't be null")
                // finish runs during composition, so this pass draws nothing and the activity
                // closes.
                finish()
            } else {
                TutorialVideoPlayer(url)
            }
        }
        //微信信息页
        27 -> (instance as WXInfoActivity).init()
        //提现详情页
        28 -> (instance as WithdrawalDetailsActivity).run {
            val id = intent.getStringExtra("id")
            // This check rejects only null or empty ids. Unlike the url check for type 26, an id
            // made only of spaces passes through to WithdrawalDetailsContent.
            if (!id.isNullOrEmpty()) {
                WithdrawalDetailsContent(id, viewModel)
            } else {
                Log.i(TAG, "onInit: withdrawalDetailsId can't be null")
                finish()
            }
        }
        //注销页
        else -> (instance as ZhuxiaoActivity).ScreenContent(
            null, remember<() -> Unit> { {} }
        )
    }
}
