/*
 * Gathers shared helpers under one object name. Context, log, image URLs and no-ripple clicks are
 * forwarded to AppContextHolder, AppLog and ClickableHelper. It also holds two login entry points:
 * spmLogin builds the login screen's action object and runs it at once, and wechatLogin checks
 * that WeChat is available before sending an authorisation request.
 */
package app.util

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import app.wechat.WeChatApiHolder
import com.belneno.android.ralberix.activity.AccountLoginActivity
import com.belneno.android.ralberix.activity.UiActionCallback
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlin.collections.ToastHolder

/** Shared helpers reached through one name: the app context, the log, image URLs, no-ripple clicks. */
object AppGlobals {
    /** The app log ([app.util.AppLog]). */
    @JvmField
    val AppLog = app.util.AppLog

    @JvmStatic
    fun getContext(): Context = AppContextHolder.getContext()

    @JvmStatic
    fun fullImageUrl(path: String?): String = ClickableHelper.imageUrl(path)

    /** Compiled form of [ClickableHelper.clickable]: [modifier] clickable without a ripple. */
    @JvmStatic
    fun clickableNoIndication(modifier: Modifier, onClick: Any, composer: Composer, changed: Int): Modifier =
        ClickableHelper.clickable(modifier, onClick, composer, changed)

    /**
     * Account login from the login screen: runs the screen's login action (MD5 of the password,
     * loading dialog, login request) with the entered account and password; the caller has
     * already checked the agreement box.
     */
    @JvmStatic
    fun spmLogin(account: String, password: String, context: Context) {
        // Six MutableStates pick the constructor (owner, viewModel, scope, state, holder, mode):
        // the agreement flag and the prompt state first, then account and password.
        UiActionCallback(
            context as AccountLoginActivity,
            mutableStateOf(true),
            mutableStateOf(false),
            mutableStateOf(account),
            mutableStateOf(password),
            0,
        ).invoke()
    }

    /** Starts WeChat authorisation; the answer comes back as an EventMsg (MSG_WX_RESULT). */
    @JvmStatic
    fun wechatLogin(context: Context) {
        // The holder creates and registers the API on first access, so this read may perform that
        // setup.
        val api = WeChatApiHolder.api
        if (api == null || !api.isWXAppInstalled) {
            // The held toast is cancelled first so messages do not queue behind one another. The
            // new toast is stored so the next message can cancel it.
            ToastHolder.toast?.cancel()
            val toast = Toast.makeText(context, "微信未安装", Toast.LENGTH_SHORT)
            ToastHolder.toast = toast
            toast.show()
            return
        }
        val req = SendAuth.Req()
        // snsapi_userinfo requests the user-profile scope. The state string comes back with
        // WeChat's answer, which lets the result handler tell this login request apart from other
        // requests.
        req.scope = "snsapi_userinfo"
        req.state = "wechat_login"
        api.sendReq(req)
    }
}
