/*
 * Performs two unrelated side effects. confirmTransfer builds a WeChat open-business-view request
 * and passes it to the shared WeChat API holder. copyBitmap writes a bitmap into MediaStore's
 * image collection through the application context's content resolver.
 */
package helper

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.util.AppContextHolder
import app.util.AppLog
import app.wechat.WeChatApiHolder
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView

/** WeChat transfer confirmation and saving captured images to the gallery. */
object CopyHelper {
    /**
     * Opens WeChat's confirm-receipt page of a merchant transfer (WeChat's
     * "requestMerchantTransfer" business view) for the transfer package.
     */
    @JvmStatic
    fun confirmTransfer(mchId: String?, appId: String?, packageInfo: String?) {
        val req = WXOpenBusinessView.Req()
        req.businessType = "requestMerchantTransfer"
        // A null argument becomes an empty value; for example, a null mchId gives
        // "mchId=&appId=...".
        req.query = "mchId=${mchId.orEmpty()}&appId=${appId.orEmpty()}&package=${packageInfo.orEmpty()}"
        // Nothing is sent when the holder has no API instance, and no result comes back to this
        // method.
        WeChatApiHolder.api?.sendReq(req)
    }

    /** Saves the bitmap as a PNG in the gallery's Pictures folder. */
    @JvmStatic
    fun copyBitmap(bitmap: Bitmap) {
        val resolver = AppContextHolder.getContext().contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "ralberix_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // The relative-path column exists only from Android 10 (Q), so it is set only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // insert returns null when no row was created; the method then logs and stops without
        // writing.
        if (uri == null) {
            AppLog.w("copyBitmap: no gallery entry created")
            return
        }
        // use closes the stream even if compress throws. PNG is lossless, so the quality of 100
        // has no effect. A null stream means nothing is written.
        resolver.openOutputStream(uri)?.use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
    }
}
