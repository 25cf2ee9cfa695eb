/*
 * Turns a RouteItem into navigation based on its type string. The targets are an in-app web page,
 * an activity loaded by class name, a view intent for an external URL or an installed package, or
 * a launchMiniProgram call. Toasts report missing apps or pages. handleRouteClick handles every
 * type but needs a non-empty routeUrl, while launchRoute handles only the two app-launching types
 * and passes the rest to showToast. Both call openThirdPartyApp with routeUrl as the page data and
 * routeParam as the package name. The object also checks a clock-time window, writes bitmaps to
 * MediaStore and shares plain text.
 */
package com.belneno.android.ralberix.utils

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.RequiresApi
import app.util.AppGlobals
import com.belneno.android.ralberix.activity.WebViewActivity
import com.belneno.android.ralberix.entity.RouteItem
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RouteUtils {
    @SuppressLint("QueryPermissionsNeeded")
    @JvmStatic
    fun handleRouteClick(context: Context, shopName: String?, route: RouteItem) {
        // This check does not end the method: a COPY_SHOP_NAME route that also has a routeUrl goes
        // on into the type dispatch below, and a null shopName is copied as the text "null".
        if ("COPY_SHOP_NAME" == route.routeUid) {
            // upon this type, to copy shop's name
            copyToClipboard(context, shopName.toString(), "shopName", "复制成功")
        }
        if (!route.routeUrl.isNullOrEmpty()) {
            // Unlisted types, and any route with a null or empty routeUrl, do nothing.
            when (route.type) {
                "INTERNAL_WEB" -> {
                    WebViewActivity.start(context, "", route.routeUrl.toString())
                }

                "INTERNAL_TEMPLATE" -> {
                    val route_url = route.routeUrl.toString()
                    try {
                        // For INTERNAL_TEMPLATE, routeUrl must be a fully qualified activity class
                        // name. A name absent from this build shows the update-app toast, while
                        // any other start failure is only logged.
                        val myClass = Class.forName(route_url)
                        val intent = Intent(context, myClass)
                        context.startActivity(intent)
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                        Toast.makeText(context, "跳转的页面不存在，请更新app至最新版本", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                "EXTERNAL_APP" -> {
                    // A null routeParam reaches openThirdPartyApp as the string "null", because
                    // toString is called on the nullable value.
                    openThirdPartyApp(
                        context,
                        route.routeUrl.toString(),
                        route.routeParam.toString()
                    )
                }

                "EXTERNAL_WEB" -> {
                    // An EXTERNAL_WEB URL that no installed app can handle throws here, and the
                    // exception is caught and logged.
                    try {
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(route.routeUrl.toString()))
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


                "WE_CHAT_APP" -> {
                    launchMiniProgram(
                        route.routeUrl.toString(),
                        route.routeParam.toString()
                    )
                }
            }
        }
    }

    /**
     * Splits on one hyphen and compares the current local time inclusively at both ends, so
     * "09:00-18:00" is true at 09:00 and at 18:00. A range crossing midnight, such as
     * "22:00-02:00", is never true, because no time is both at or after 22:00 and at or before
     * 02:00. Spaces around the hyphen, a part count other than two, or unparsable text all give
     * false.
     */
    fun isInTimeRange(targetRange: String): Boolean {
        try {
            val timeParts = targetRange.split("-")
            if (timeParts.size == 2) {
                val startTime = LocalTime.parse(timeParts[0])
                val endTime = LocalTime.parse(timeParts[1])
                val currentTime = LocalTime.now()
                return (currentTime.isAfter(startTime) || currentTime == startTime) && (currentTime.isBefore(
                    endTime
                ) || currentTime == endTime)
            } else {
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Opens [storeInfo] in the app identified by [packageName], showing a toast when the app
     * is missing or the page cannot be opened.
     */
    fun openThirdPartyApp(context: Context, storeInfo: String?, packageName: String?) {
        AppGlobals.AppLog.v(arrayOf("|=======to openMeituan"))
        // Checks whether the target app is installed
        try {
            // getPackageInfo throws when the package is not installed, and that is the only
            // install check. The toast text then depends on which of three known package names was
            // given.
            context.packageManager.getPackageInfo(packageName.toString(), 0)
        } catch (e: Exception) {
            val toast = when (packageName) {
                "com.sankuai.meituan" -> "请先安装美团APP"
                "me.ele" -> "请先安装淘宝闪购APP"
                "com.jingdong.app.mall" -> "请先安装京东APP"
                else -> "目标app未安装"
            }
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            return
        }

        AppGlobals.AppLog.v(arrayOf("-----meituan installed--storeInfo is $storeInfo"))
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // A null or empty storeInfo leaves the intent without data, so it relies on the
            // package handling a bare ACTION_VIEW. If nothing matches, the start throws and the
            // second toast is shown.
            if (storeInfo?.isNotEmpty() == true)
                intent.data = Uri.parse(storeInfo.toString())
            intent.setPackage(packageName)
            // NEW_TASK lets this start from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            val toast = when (packageName) {
                "com.sankuai.meituan" -> "无法打开美团店铺页面"
                "me.ele" -> "无法打开淘宝闪购店铺页面"
                "com.jingdong.app.mall" -> "无法打开京东店铺页面"
                else -> "无法打开目标app页面"
            }
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun launchRoute(context: Context, route: RouteItem) {
        // Unlike handleRouteClick, this does not check routeUrl and passes the nullable fields on
        // unchanged.
        when (route.type) {
            "WE_CHAT_APP" -> {
                launchMiniProgram(route.routeUrl, route.routeParam)
            }

            "EXTERNAL_APP" -> {
                openThirdPartyApp(
                    context,
                    route.routeUrl,
                    route.routeParam
                )
            }

            else -> {
                showToast("不支持")
            }
        }
    }

    /**
     * Saves [bitmap] as a PNG named [fileName] on the IO dispatcher.
     */
    @JvmStatic
    suspend fun saveBitmapAsync(context: Context, bitmap: Bitmap, fileName: String) {
        // SaveBitmapSuspend is the withContext block, so its work runs on the IO dispatcher while
        // the caller suspends until it finishes, always with image/png as the MIME type.
        return withContext(
            context = Dispatchers.IO, block = SaveBitmapSuspend(
                context,
                fileName,
                "image/png",
                bitmap
            )
        )
    }

    /**
     * Saves a JPEG bitmap to the device's Pictures gallery.
     * Nothing is saved below Android 10.
     *
     * @param bitmap The Bitmap object to save.
     * @param displayName The desired file name for the image in the gallery (e.g., "MyPhoto.jpg").
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    @SuppressLint("WrongThread")
    fun saveJpegToGallery(context: Context, bitmap: Bitmap, displayName: String) {
        // RELATIVE_PATH places the file in a subfolder of Pictures. IS_PENDING=1 keeps the entry
        // hidden from other apps while bytes are written.
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Set the relative path so it appears in the Pictures folder
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/dian_tuan_bang"
                )
                // Mark as pending until write completes
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }
        // Below Android 10 this returns after building values but before touching the resolver.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        val resolver = context.contentResolver
        var imageUri: Uri? = null
        try {
            imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            imageUri ?: return // If the insert failed, exit
            // If the stream is null, nothing is written, but the entry is still un-pended below.
            resolver.openOutputStream(imageUri).use { out ->
                if (out != null) {
                    // Compress the bitmap to the output stream
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Clearing values first makes the update change only IS_PENDING, which publishes
                // the finished image.
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(imageUri, values, null, null)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // imageUri is non-null only after a successful insert, so a failure while writing or
            // updating removes the partial entry.
            imageUri?.let { resolver.delete(it, null, null) }
        }
    }

    @JvmStatic
    fun shareText(context: Context, text: String) {
        // Only a zero-length string counts as empty, so whitespace-only text is still shared.
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(context, "内容不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        try {
            // The intent targets one fixed component in another app's package and is wrapped in a
            // chooser. Any exception while starting it shows the failure toast.
            val intent = Intent()
            val cmp =
                ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
            intent.setComponent(cmp)
            intent.setAction(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.setType("text/plain")
            context.startActivity(Intent.createChooser(intent, "分享"))
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show()
        }
    }

}
