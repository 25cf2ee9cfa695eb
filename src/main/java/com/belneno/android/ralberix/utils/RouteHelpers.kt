/*
 * Four helpers: a clipboard copy, a WeChat mini program launch, a single-toast display and a
 * coroutine step that saves a bitmap into the shared Pictures collection. copyToClipboard and
 * every other user of showToast share one slot, kotlin.collections.A_2.d, which holds the toast
 * now on screen. SaveBitmapSuspend is a suspend (CoroutineScope) -> Unit object, so it can be
 * passed as a coroutine block; its disk work runs on whatever dispatcher runs it.
 */
package com.belneno.android.ralberix.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import app.util.AppContextHolder
import app.wechat.WeChatApiHolder
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import kotlinx.coroutines.CoroutineScope

// Helpers that RouteUtils calls unqualified (its compiled members that no file holds).

/** Puts [text] on the clipboard under [label] and shows [toast]. */
fun copyToClipboard(context: Context, text: String, label: String, toast: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // label becomes the clip's description and text its only item; the previous clip is replaced.
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    // Goes through showToast, so this message replaces any toast the app is showing.
    showToast(toast)
}

/** Opens the WeChat mini program [userName] at [path] (release build), as StepActionLambda does. */
fun launchMiniProgram(userName: String?, path: String?) {
    val req = WXLaunchMiniProgram.Req()
    req.userName = userName
    req.path = path
    req.miniprogramType = 0
    // If WeChatApiHolder.api is null, no request is sent and nothing tells the caller; sendReq's
    // result is not checked either.
    WeChatApiHolder.api?.sendReq(req)
}

/** Shows [text] as the app's current toast (kotlin.collections.A_2.d), cancelling the previous one. */
fun showToast(text: String) {
    // Cancelling first means quick repeated calls show only the newest text instead of queuing one
    // after another.
    kotlin.collections.A_2.d?.cancel()
    // Uses the context from AppContextHolder, so callers need no context of their own.
    val toast = Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_SHORT)
    // Stored before show, so the next call can cancel this toast.
    kotlin.collections.A_2.d = toast
    toast.show()
}

/**
 * The IO block of RouteUtils.saveBitmapAsync: writes [bitmap] as [mimeType] named [fileName] into the
 * Pictures collection (marked pending until written); below Android 10 nothing is saved.
 */
class SaveBitmapSuspend(
    private val context: Context,
    private val fileName: String,
    private val mimeType: String,
    private val bitmap: Bitmap,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // RELATIVE_PATH and IS_PENDING exist only from Android 10 (Q), so older versions return at
        // once and nothing is written.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            // IS_PENDING = 1 hides the new row from other apps until it is cleared after the bytes
            // are written.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        val resolver = context.contentResolver
        // insert returns null when the row can't be created; then nothing is written and there is
        // nothing to clean up.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        try {
            // use closes the stream even if compress throws, before the catch below deletes the
            // row.
            resolver.openOutputStream(uri)?.use { out ->
                val format = if (mimeType == "image/png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                // Quality 100 is the highest; PNG ignores the value because it is lossless.
                bitmap.compress(format, 100, out)
            }
            // The values are cleared so the update changes only IS_PENDING and does not rewrite
            // the name, type or path.
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            // Clearing IS_PENDING makes the image visible to the gallery and other apps.
            resolver.update(uri, values, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure the half-written row is removed, so no partial image stays in the
            // collection.
            resolver.delete(uri, null, null)
        }
    }
}
