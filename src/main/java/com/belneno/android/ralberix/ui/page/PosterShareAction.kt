/*
 * One click-action class serves two uses through two constructors: the state constructor closes a
 * dialog, and the capture constructor shares a poster. invoke branches on kind, and each branch
 * uses only the fields its constructor set, asserting them non-null, so a kind has to be paired
 * with the matching constructor. Sharing finds the first checked poster, captures its view on the
 * given scope, and sends the bitmap as an image message to the WeChat timeline.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.asAndroidBitmap
import app.util.AppContextHolder
import app.wechat.WeChatApiHolder
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import dev.shreyaspatil.capturable.controller.CaptureController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** SaveImagesAction under the name ShareSheetContent's download button uses (same arguments). */
typealias SavePosterAction = SaveImagesAction

/**
 * Merged click action of the share sheets. Kind 1 (ChiefApplyContent) closes the invite dialog;
 * kind 20 (ShareSheetContent's "朋友圈") captures the first selected poster and shares it to the
 * WeChat timeline.
 */
class PosterShareAction private constructor(
    @JvmField val kind: Int,
    @JvmField val state: MutableState<Boolean>?,
    @JvmField val context: Context?,
    @JvmField val checkedStates: SnapshotStateList<Boolean>?,
    @JvmField val scope: CoroutineScope?,
    @JvmField val captureControllers: ArrayList<CaptureController>?,
) : () -> Unit {

    constructor(state: MutableState<Boolean>, kind: Int) : this(kind, state, null, null, null, null)

    constructor(
        context: Context,
        checkedStates: SnapshotStateList<Boolean>,
        scope: CoroutineScope,
        captureControllers: ArrayList<CaptureController>,
        kind: Int,
    ) : this(kind, null, context, checkedStates, scope, captureControllers)

    override fun invoke() {
        when (kind) {
            // Any kind other than 1 shares, so kind 20 and every other value go to
            // shareToTimeline.
            1 -> state!!.value = false
            else -> shareToTimeline()
        }
    }

    private fun shareToTimeline() {
        // checkedStates and captureControllers line up by index. For example, if the first true is
        // at index 2, controller 2 is captured.
        val index = checkedStates!!.indexOfFirst { it }
        // When no poster is checked, a prompt toast is shown and the method returns without
        // capturing or sending anything.
        if (index < 0) {
            // Replace any toast still on screen
            kotlin.collections.A_2.d?.cancel()
            val toast = Toast.makeText(AppContextHolder.getAppContext(), "请选择要分享的图片", Toast.LENGTH_SHORT)
            kotlin.collections.A_2.d = toast
            toast.show()
            return
        }
        val controller = captureControllers!![index]
        // The capture runs in the caller's scope, so cancelling that scope drops a share still in
        // progress. await suspends until the bitmap is ready.
        scope!!.launch {
            val bitmap: Bitmap = controller.captureAsync().await().asAndroidBitmap()
            val message = WXMediaMessage(WXImageObject(bitmap))
            val req = SendMessageToWX.Req()
            // The transaction is "img" followed by the current milliseconds, for example
            // img123456, which gives each request its own tag.
            req.transaction = "img" + System.currentTimeMillis()
            req.message = message
            // WXSceneTimeline sends to the timeline rather than to a chat.
            req.scene = SendMessageToWX.Req.WXSceneTimeline
            // When WeChatApiHolder holds no api, the ?. call skips sending and nothing reports it.
            WeChatApiHolder.api?.sendReq(req)
        }
    }
}
