/*
 * Hands content to WeChat in two ways. One launches the WeChat app through its package launch
 * intent. The other builds a mini-program message from a ShareCard and sends it through the API
 * object held by WeChatApiHolder. Neither returns a result: a missing app or a missing API simply
 * does nothing.
 */
package share

import android.content.Intent
import app.util.AppContextHolder
import app.wechat.WeChatApiHolder
import com.belneno.android.ralberix.entity.ShareCard
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject

/** Opening WeChat and sharing the app's mini-program cards to it. */
object CopyHelper {
    /** Opens WeChat (the text was copied to the clipboard before). */
    @JvmStatic
    fun openWeChat(text: String?) {
        val context = AppContextHolder.getContext()
        // getLaunchIntentForPackage returns null when WeChat is not installed, and the method then
        // returns without any error.
        val intent = context.packageManager.getLaunchIntentForPackage("com.tencent.mm") ?: return
        // The context comes from a holder rather than an Activity, and starting an activity from a
        // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Sends the card to a WeChat chat as a mini-program message. */
    @JvmStatic
    fun shareCard(card: ShareCard) {
        val program = WXMiniProgramObject()
        program.webpageUrl = card.webpageUrl
        program.userName = card.userName
        program.path = card.path
        program.miniprogramType = card.miniprogramType
        // Only the text "true", in any case, enables share tickets; null or any other text gives
        // false.
        program.withShareTicket = card.withShareTicket?.toBoolean() ?: false
        val message = WXMediaMessage(program)
        message.title = card.title
        val req = SendMessageToWX.Req()
        // The timestamp makes each request's transaction string distinct per millisecond, for
        // example miniProgram1700000000000.
        req.transaction = "miniProgram" + System.currentTimeMillis()
        req.message = message
        // A scene that is missing or not a Number falls back to WXSceneSession, a single chat.
        req.scene = (card.scene as? Number)?.toInt() ?: SendMessageToWX.Req.WXSceneSession
        // If no API has been set, the request is silently dropped.
        WeChatApiHolder.api?.sendReq(req)
    }
}
